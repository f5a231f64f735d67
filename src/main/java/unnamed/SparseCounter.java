/*
 * Pairs a Play services availability checker with an initially empty int-to-int sparse map. The
 * no-argument constructor uses the shared GoogleApiAvailability instance.
 */
package unnamed;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.internal.Preconditions;

public final class SparseCounter {

    public final GoogleApiAvailabilityLight checker;

    public final SparseIntArray counts;

    public SparseCounter() {
        this(GoogleApiAvailability.getInstance());
    }

    public SparseCounter(@NonNull GoogleApiAvailabilityLight checker) {
        this.counts = new SparseIntArray();
        // This check runs before the checker field is set, so a null checker fails construction
        // instead of surfacing later.
        Preconditions.checkNotNull(checker);
        this.checker = checker;
    }
}
