/*
 * Holds a read-only view of a set, refusing a null set at construction.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class UnmodifiableSet
{
    public final Set values;

    public UnmodifiableSet(final Set set) {
        // Throws NullPointerException on a null set.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(set);
        // The view blocks changes through values, but changes made to the original set still show
        // through it.
        this.values = Collections.unmodifiableSet(set);
    }
}
