/*
 * Routes a jdeferred done result to one of six static continuations spread across booking, cinema,
 * ticketing, invite and pickup code. The integer kind picks the target. The two stored arguments
 * plus the resolved value become that target's parameters, cast to the types each target needs.
 * The three-argument constructor accepts any kind, and the two-argument one fixes kind 3.
 */
package unnamed;

import java.util.List;

import nz.co.garlerex.android.framework.service.responses.AddTicketsResponse;
import nz.co.garlerex.android.movie.abc.appservice.BookingServiceImpl;
import nz.co.garlerex.android.movie.abc.appservice.DefaultCinemaService;
import nz.co.garlerex.android.movie.abc.appservice.TicketingServiceImpl;
import nz.co.garlerex.android.movie.abc.feature.splash.impl.InviteFriendHandlingServiceImpl;
import nz.co.garlerex.android.movie.abc.models.Booking;
import nz.co.garlerex.android.movie.abc.models.BookingCollectionStatus;
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.BookingInfoFragment;
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.PickupViewModelImpl;

import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;
import org.jdeferred.impl.DeferredObject;
import io.reactivex.SingleEmitter;

public final class DoneDispatcher2 implements DoneCallback {
    public final Object firstArg;
    /**
     * Kind selects the target in onDone: 0 tag info, 1 cinemas, 2 add-tickets, 3 invite sessions,
     * 4 booking info. Any other value, such as 5, goes to the pickup collection-status handler.
     */
    public final int kind;
    /**
     * The types held by firstArg and secondArg depend on kind. A mismatch only shows up in onDone
     * as a ClassCastException, not at construction.
     */
    public final Object secondArg;

    public DoneDispatcher2(final int kind, final Object firstArg, final Object secondArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void onDone(final Object result) {
        switch (this.kind) {
            default: {
                PickupViewModelImpl.applyCollectionStatus((Booking) this.firstArg, (PickupViewModelImpl) this.secondArg, (BookingCollectionStatus) result);
                return;
            }
            case 4: {
                BookingInfoFragment.handleBookingResult((BookingInfoFragment) this.firstArg, (Booking) this.secondArg, (Boolean) result);
                return;
            }
            case 3: {
                // This case reads secondArg as the SingleEmitter and firstArg as the String, the
                // reverse of the usual order. The two-argument constructor stores them to match.
                InviteFriendHandlingServiceImpl.onSessionsLoaded((SingleEmitter) this.secondArg, (String) this.firstArg, (List) result);
                return;
            }
            case 2: {
                TicketingServiceImpl.onAddTicketsResponse((TicketingServiceImpl) this.firstArg, (Deferred) this.secondArg, (AddTicketsResponse) result);
                return;
            }
            case 1: {
                DefaultCinemaService.onCinemasLoaded((DeferredObject) this.firstArg, (DefaultCinemaService) this.secondArg, (List) result);
                return;
            }
            case 0: {
                BookingServiceImpl.resolveTagInfo((String) this.firstArg, (Deferred) this.secondArg, (List) result);
                return;
            }
        }
    }

    /**
     * Shortcut for kind 3 that places the emitter in secondArg and the string in firstArg, lining
     * up with the casts in onDone.
     */
    public DoneDispatcher2(final SingleEmitter emitter, final String firstArg) {
        this.kind = 3; // InviteFriendHandlingServiceImpl
        this.secondArg = emitter;
        this.firstArg = firstArg;
    }
}
