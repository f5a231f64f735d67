/*
 * A guard that compares the order's concession delivery mode with the pickup constant each time it
 * is asked.
 */
package nz.co.garlerex.android.movie.abc.statemachine.transitions;

import androidx.annotation.NonNull;

import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState;
import nz.co.garlerex.android.movie.abc.statemachine.Progress;
import nz.co.garlerex.android.movie.abc.utils.Promises;

import org.jdeferred.Promise;

/**
 * Allowed when the user chose to pick the food and drink up at the counter (delivery mode 2).
 */
public class IsConcessionListOptionPickUpSelected implements Transition {

    private static final int DELIVERY_MODE_PICKUP = 2;

    private final OrderState orderState;

    public IsConcessionListOptionPickUpSelected(OrderState orderState) {
        this.orderState = orderState;
    }

    @NonNull
    @Override
    public Promise<Boolean, String, Progress> isAllowed() {
        // Only an exact match resolves true; every other mode value resolves false, and the order
        // is read at call time, not at construction.
        return Promises.resolve(orderState.getConcessionDeliveryMode() == DELIVERY_MODE_PICKUP);
    }

    @Override
    public String toString() {
        return "IsConcessionListOptionPickUpSelected";
    }
}
