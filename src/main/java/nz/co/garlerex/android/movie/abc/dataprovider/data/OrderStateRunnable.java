/*
 * Wraps one of several event posts as a Runnable so the post can be scheduled, choosing which post
 * to make by an integer action code.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.data;

public final class OrderStateRunnable implements Runnable {
    public final int action;
    public final Object target;

    public OrderStateRunnable(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.action;
        Object obj = this.target;
        // Codes 0, 1 and 2 post the concessions-changed, order-state-changed and total-changed
        // events for an OrderStateImpl. Any other code casts the target to OrderStateImpl$1, so
        // each target must match the type that its code casts to.
        switch (i) {
            case 0:
                OrderStateImpl.postConcessionsChangedEvent((OrderStateImpl) obj);
                return;
            case 1:
                OrderStateImpl.postOrderStateChangedEvent((OrderStateImpl) obj);
                return;
            case 2:
                OrderStateImpl.postTotalChangedEvents((OrderStateImpl) obj);
                return;
            default:
                OrderStateImpl$1.postStateChangedEvent((OrderStateImpl$1) obj);
                return;
        }
    }
}
