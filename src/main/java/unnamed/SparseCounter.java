package unnamed;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;

public final class SparseCounter {

    public final AvailabilityChecker checker;

    public final SparseIntArray counts;

    public SparseCounter() {
        this(DefaultAvailabilityChecker.instance);
    }

    /**
     * Fails on a null checker before the instance can be used.
     */
    public SparseCounter(@NonNull AvailabilityChecker checker) {
        this.counts = new SparseIntArray();
        ArgumentChecks.checkNotNull(checker);
        this.checker = checker;
    }
}
