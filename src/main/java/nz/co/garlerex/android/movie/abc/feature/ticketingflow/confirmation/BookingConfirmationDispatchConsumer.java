package nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation;

import unnamed.OneArgFunction;
import io.reactivex.functions.Consumer;

/**
 * Consumer that forwards a result to one confirmation or order handler chosen by kind. It
 * returns nothing, so a handler's effect is only what it does with the value and the
 * OneArgFunction.
 */
public final class BookingConfirmationDispatchConsumer implements Consumer {

    // Selects which handler accept() forwards to.
    public final int kind;
    public final OneArgFunction arg;

    public BookingConfirmationDispatchConsumer(OneArgFunction arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    /**
     * Kinds 3 and 4 are different calls, a label update and a label, and must not be merged. Any
     * kind outside 0 to 4 ends in OrderServiceImpl, not a button bar handler.
     */
    @Override
    public final void accept(Object param) {
        switch(this.kind) {
            case 0:
                BookingConfirmationButtonBarViewModel$setupMenuBarButtons$1$3.forwardTappedResult(param, this.arg);
                return;
            case 1:
                BookingConfirmationButtonBarViewModel.forwardMenuBarResult(param, this.arg);
                return;
            case 2:
                BookingConfirmationButtonBarViewModel.forwardMenuBarButtons(param, this.arg);
                return;
            case 3:
                BookingConfirmationButtonBarViewModel.forwardRateVisitLabelUpdate(param, this.arg);
                return;
            case 4:
                BookingConfirmationButtonBarViewModel.forwardRateVisitLabel(param, this.arg);
                return;
            default:
                OrderServiceImpl.invokeCallback(param, this.arg);
                return;
        }
    }
}
