/*
 * Partially clears the basket through the shared order state: the 3D-glasses prompt flag is reset,
 * the order timeout is removed and the tickets are cleared.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.data;

import com.google.inject.Inject;

public class BasketManager implements IBasketManager {
    private final OrderState orderState;

    @Inject
    public BasketManager(OrderState orderState) {

        this.orderState = orderState;
    }

    @Override
    public void clearBasketPartial() {

        orderState.setPrompted3dGlassesAlready(false);

        orderState.setOrderTimeOutDateTime(null);

        orderState.clearTickets();
    }
}
