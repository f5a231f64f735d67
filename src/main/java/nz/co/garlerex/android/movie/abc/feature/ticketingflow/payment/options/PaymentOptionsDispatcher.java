package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options;

import io.reactivex.functions.Function;
import unnamed.OneArgFunction;
import io.reactivex.functions.Consumer;

/**
 * One class serving as both Consumer and Function; both hand the value to the wrapped lambda,
 * arg. The same kind value names unrelated lambdas in accept() and apply(). For example, kind 1
 * means the Braintree onNext callback in accept() but the drop-in mapping in apply(). An instance
 * is therefore only meaningful through the one method its creator meant, and a kind must be
 * looked up in the right switch.
 */
public final class PaymentOptionsDispatcher implements Function, Consumer {


    // Names which handler arg is; accept() and apply() forward to arg whatever the kind.
    public final int kind;
    public final OneArgFunction arg;

    public PaymentOptionsDispatcher(OneArgFunction arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    /**
     * Any kind of 10 or more, or negative, names the loyalty result handler. Kinds 2 to 5 each
     * handle a different credit card field and must stay distinct.
     */
    @Override
    public void accept(Object arg1) {
        switch (this.kind) {
            case 0:
                this.arg.invoke(arg1);
                return;
            case 1:
                this.arg.invoke(arg1);
                return;
            case 2:
                this.arg.invoke(arg1);
                return;
            case 3:
                this.arg.invoke(arg1);
                return;
            case 4:
                this.arg.invoke(arg1);
                return;
            case 5:
                this.arg.invoke(arg1);
                return;
            case 6:
                this.arg.invoke(arg1);
                return;
            case 7:
                this.arg.invoke(arg1);
                return;
            case 8:
                this.arg.invoke(arg1);
                return;
            case 9:
                this.arg.invoke(arg1);
                return;
            default:
                this.arg.invoke(arg1);
                return;
        }
    }

    /**
     * Any kind of 25 or more, or negative, names the enabled payment methods lookup. Kinds 4 to
     * 6 form the Qantas points proceed chain: slider result, partial payment, then payment result.
     * Kinds 16 to 20 cover the OCBC result, delay, retry and web steps.
     */
    @Override
    public Object apply(Object arg1) {
        switch (this.kind) {
            case 0:
                    return this.arg.invoke(arg1);
            case 1:
                return this.arg.invoke(arg1);
            case 2:
                return this.arg.invoke(arg1);
            case 3:
                return this.arg.invoke(arg1);
            case 4:
                return this.arg.invoke(arg1);
            case 5:
                return this.arg.invoke(arg1);
            case 6:
                return this.arg.invoke(arg1);
            case 7:
                return this.arg.invoke(arg1);
            case 8:
                return this.arg.invoke(arg1);
            case 9:
                return this.arg.invoke(arg1);
            case 10:
                return this.arg.invoke(arg1);
            case 11:
                return this.arg.invoke(arg1);
            case 12:
                return this.arg.invoke(arg1);
            case 13:
                return this.arg.invoke(arg1);
            case 14:
                return this.arg.invoke(arg1);
            case 15:
                return this.arg.invoke(arg1);
            case 16:
                return this.arg.invoke(arg1);
            case 17:
                return this.arg.invoke(arg1);
            case 18:
                return this.arg.invoke(arg1);
            case 19:
                return this.arg.invoke(arg1);
            case 20:
                return this.arg.invoke(arg1);
            case 21:
                return this.arg.invoke(arg1);
            case 22:
                return this.arg.invoke(arg1);
            case 23:
                return this.arg.invoke(arg1);
            case 24:
                return this.arg.invoke(arg1);
            default:
                return this.arg.invoke(arg1);
        }
    }
}
