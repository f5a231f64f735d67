/*
 * Single-method mapping from one ValueHolder.Value to another; annotations mark both as non-null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@FunctionalInterface
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface ResultTransformer<T> {

    @NonNull
    ValueHolder.Value transform(@NonNull ValueHolder.Value value);
}
