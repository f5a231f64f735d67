/*
 * A guard that passes on the order's isOrderDeliverable answer unchanged; it keeps no state of its
 * own beyond the order.
 */
package nz.co.garlerex.android.movie.abc.statemachine.transitions;

import androidx.annotation.NonNull;

import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState;
import nz.co.garlerex.android.movie.abc.statemachine.Progress;
import nz.co.garlerex.android.movie.abc.utils.Promises;

import org.jdeferred.Promise;

/**
 * Allowed when the order's food and drink could be delivered to its seats, so the user has to
 * choose between delivery and pickup.
 */
public class RequiresPickupOrDeliverySelectionTransition implements Transition {

    private final OrderState orderState;

    public RequiresPickupOrDeliverySelectionTransition(OrderState orderState) {
        this.orderState = orderState;
    }

    @NonNull
    @Override
    public Promise<Boolean, String, Progress> isAllowed() {
        // Read on every call, so the answer follows the order as it is at the moment of the move,
        // not when the guard was built.
        return Promises.resolve(orderState.isOrderDeliverable());
    }

    @Override
    public String toString() {
        return "RequiresPickupOrDeliverySelection";
    }
}
