/*
 * One class serves two callbacks, and target decides which one can run: onRefresh casts it to
 * BookingListComponent and reloads its bookings, while onAnimationSuccessful casts it to
 * CompletableEmitter and completes it.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.CompletableEmitter;

import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.BookingListComponent;
import nz.co.garlerex.android.movie.abc.utils.TickAnimationPaymentSuccessfulUtils;

/**
 * Reloads a booking list when it is pulled down, or completes the payment success animation's
 * Completable when the animation ends.
 */
public final class PaymentSuccessAction implements SwipeRefreshLayout.OnRefreshListener,
        TickAnimationPaymentSuccessfulUtils.PaymentAnimationCallback {

    /**
     * Must match the callback the instance is registered for, since the other method's cast throws
     * ClassCastException.
     */
    public final Object target;

    public PaymentSuccessAction(Object target) {
        this.target = target;
    }

    @Override
    public void onRefresh() {
        BookingListComponent.refreshBookings((BookingListComponent) target);
    }

    @Override
    public void onAnimationSuccessful() {
        ((CompletableEmitter) target).onComplete();
    }
}
