/*
 * A predicate over a stored matcher whose meaning depends on kind. Kind 0 tests a ComponentName
 * for equality with the stored one. Any other kind tests a Uri against the stored UriMatcher
 * through the compat helper.
 */
package unnamed;

import android.content.ComponentName;
import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.content.UriMatcherCompat;
import androidx.core.util.Predicate;

public final class MatcherPredicate implements Predicate {
    public final Object matcher;
    public final int kind;

    public MatcherPredicate(Object matcher, int kind) {
        this.kind = kind;
        this.matcher = matcher;
    }

    @Override
    public final boolean test(Object container) {
        switch (this.kind) {
            case 0:
                // The casts assume the constructor got a matching object for the kind. A mismatch
                // throws ClassCastException when test runs, not at construction.
                ComponentName componentName = (ComponentName) this.matcher;
                ComponentName componentName2 = (ComponentName) container;
                return componentName.equals(componentName2);
            default:
                UriMatcher uriMatcher = (UriMatcher) this.matcher;
                Uri uri = (Uri) container;
                return UriMatcherCompat.a(uriMatcher, uri);
        }
    }
}
