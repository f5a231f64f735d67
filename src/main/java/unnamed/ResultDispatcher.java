package unnamed;

import nz.co.garlerex.android.framework.service.responses.MarkCollectedResponse;
import nz.co.garlerex.android.movie.abc.appservice.BookingCollectionService;
import nz.co.garlerex.android.movie.abc.statemachine.Action;
import nz.co.garlerex.android.movie.abc.statemachine.State;
import nz.co.garlerex.android.movie.abc.statemachine.StateMachineImpl;

import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;

/**
 * Routes a completed promise to one of two targets chosen by kind.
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
        // kind 0 means a booking collection reply; every other value is treated as a state-machine
        // transition check, so field types must match the kind.
        switch (this.kind) {
            default: {
                final StateMachineImpl stateMachineImpl =  (StateMachineImpl) this.target;
                final Deferred deferred = this.deferred;
                final Action action = (Action) this.argument1;
                final State state = (State) this.argument2;
                // The result must be a Boolean here or the cast fails.
                final Boolean b = (Boolean)result;
                StateMachineImpl.resolveAllowedTransition( stateMachineImpl,  deferred,  action,  state,  b);
                return;
            }
            case 0: {
                final BookingCollectionService bookingCollectionService =  (BookingCollectionService) this.target;
                final Deferred deferred2 = this.deferred;
                final String s = (String) this.argument1;

                final String s2 = (String) this.argument2;
                // The casts require target, argument1, argument2 and result to match these types.
                final MarkCollectedResponse markCollectedResponse = (MarkCollectedResponse)result;
                BookingCollectionService.handleRequestStartResponse(bookingCollectionService,deferred2,s,s2,markCollectedResponse);
            }
        }
    }
}
