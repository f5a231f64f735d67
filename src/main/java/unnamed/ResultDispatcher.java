package unnamed;

import nz.co.garlerex.android.framework.service.responses.MarkCollectedResponse;
import nz.co.garlerex.android.movie.abc.appservice.BookingCollectionService;

import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;

/**
 * Hands the reply to a booking collection request back to the collection service. The state
 * machine that shared this callback now passes a lambda, so only the collection case is left.
 */
public final class ResultDispatcher implements DoneCallback {

    public final int kind;
    public final Object target;
    public final Deferred deferred;
    public final Object argument1;
    public final Object argument2;

    public ResultDispatcher(Object target, Deferred deferred, Object argument1, Object argument2, int kind) {
        this.kind = kind;
        this.target = target;
        this.deferred = deferred;
        this.argument1 = argument1;
        this.argument2 = argument2;
    }

    @Override
    public final void onDone(final Object result) {
        // The casts require target, argument1, argument2 and result to match these types.
        BookingCollectionService.handleRequestStartResponse((BookingCollectionService) this.target, this.deferred,
                (String) this.argument1, (String) this.argument2, (MarkCollectedResponse) result);
    }
}
