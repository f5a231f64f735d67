package unnamed;

import java.util.Collections;
import java.util.Set;

public final class UnmodifiableSet
{
    public final Set values;

    /**
     * Read-only view: later changes to the passed set still show through.
     */
    public UnmodifiableSet(final Set set) {
        Preconditions3.checkNotNull(set);
        this.values = Collections.unmodifiableSet(set);
    }
}
