/*
 * Immutable pair of a string key and a string value, limited to use within the library group.
 */
package unnamed;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class KeyValuePair2 {

    public final String key;

    public final String value;

    public KeyValuePair2(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
