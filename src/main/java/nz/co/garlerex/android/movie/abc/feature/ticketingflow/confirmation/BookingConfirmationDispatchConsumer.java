package nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation;

import unnamed.OneArgFunction;
import io.reactivex.functions.Consumer;

/**
 * Consumer that wraps one confirmation or order handler lambda, arg, which kind names, and
 * forwards each result to it. It returns nothing, so a handler's effect is only what the
 * OneArgFunction does with the value.
 */
public final class BookingConfirmationDispatchConsumer implements Consumer {

    // Names which handler arg is; accept() forwards to arg whatever the kind.
    public final int kind;
    public final OneArgFunction arg;

    public BookingConfirmationDispatchConsumer(OneArgFunction arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    /**
     * Kinds 3 and 4 are different lambdas, a label update and a label, and must not be merged. Any
     * kind outside 0 to 4 names OrderServiceImpl's, not a button bar handler.
     */
    @Override
    public final void accept(Object param) {
        switch(this.kind) {
            case 0:
                this.arg.invoke(param);
                return;
            case 1:
                this.arg.invoke(param);
                return;
            case 2:
                this.arg.invoke(param);
                return;
            case 3:
                this.arg.invoke(param);
                return;
            case 4:
                this.arg.invoke(param);
                return;
            default:
                this.arg.invoke(param);
                return;
        }
    }
}
