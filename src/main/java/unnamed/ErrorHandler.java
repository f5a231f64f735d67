package unnamed;

import io.reactivex.functions.Consumer;
import nz.co.garlerex.android.movie.abc.appservice.BookingServiceImpl;
import timber.log.Timber;

/**
 * The quiet callbacks of two background streams, picked by kind: 0 and 1 take the result and the
 * error of the loyalty refresh after a booking is stored, 20 logs an error of the booking list.
 * (The shrunk app merged these with many library callbacks into one class; only the cases the
 * app's own code builds are kept here.)
 */
public final class ErrorHandler implements Consumer {
    /**
     * Fixed at construction, so an instance keeps one behaviour for its lifetime.
     */
    public final int switching_field;

    public ErrorHandler(final int switching_field) {
        this.switching_field = switching_field;
    }

    @Override
    public void accept(final Object o) {
        switch (this.switching_field) {
            case 0: {
                BookingServiceImpl.ignoreLoyaltyRefresh((LoyaltyMember) o);
                return;
            }
            case 1: {
                BookingServiceImpl.ignoreError((Throwable) o);
                return;
            }
            default: {
                Timber.d((Throwable) o);
                return;
            }
        }
    }
}
