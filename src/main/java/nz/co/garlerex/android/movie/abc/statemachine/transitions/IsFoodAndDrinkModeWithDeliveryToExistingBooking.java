/*
 * Resolves true when the order carries a linked booking id that is neither null nor empty, and
 * false otherwise. The promise is already settled when it is returned.
 */
package nz.co.garlerex.android.movie.abc.statemachine.transitions;

import androidx.annotation.NonNull;

import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState;
import nz.co.garlerex.android.movie.abc.statemachine.Progress;
import nz.co.garlerex.android.movie.abc.utils.Promises;

import org.jdeferred.Promise;

import unnamed.StringChecks;

public class IsFoodAndDrinkModeWithDeliveryToExistingBooking implements Transition {

    private final OrderState orderState;


    public IsFoodAndDrinkModeWithDeliveryToExistingBooking(OrderState orderState) {
        this.orderState = orderState;
    }

    @NonNull
    @Override
    public Promise<Boolean, String, Progress> isAllowed() {
        return Promises.resolve(!StringChecks.isNullOrEmpty(orderState.getLinkedBookingId()));
    }
}
