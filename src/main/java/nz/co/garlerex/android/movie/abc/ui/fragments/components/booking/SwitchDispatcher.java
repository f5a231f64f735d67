package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking;

import io.reactivex.functions.Function;
import unnamed.OneArgFunction;
import io.reactivex.functions.Consumer;

// Wraps one caller's callback lambda, named by the selector index, and hands each value to it
public final class SwitchDispatcher implements Consumer, Function {

    public final int selector;
    public final OneArgFunction arg;

    public SwitchDispatcher(OneArgFunction arg, int selector) {
        this.selector = selector;
        this.arg = arg;
    }

    @Override
    public void accept(Object p0) {
        // Selectors 0 to 19 name a handler; any other value, negative included, names the share
        // error handler. Every case passes the value to the wrapped function.
        switch (selector) {
            case 0:
                arg.invoke(p0);
                break;
            case 1:
                arg.invoke(p0);
                break;
            case 2:
                arg.invoke(p0);
                break;
            case 3:
                arg.invoke(p0);
                break;
            case 4:
                arg.invoke(p0);
                break;
            case 5:
                arg.invoke(p0);
                break;
            case 6:
                arg.invoke(p0);
                break;
            case 7:
                arg.invoke(p0);
                break;
            case 8:
                arg.invoke(p0);
                break;
            case 9:
                arg.invoke(p0);
                break;
            case 10:
                arg.invoke(p0);
                break;
            case 11:
                arg.invoke(p0);
                break;
            case 12:
                arg.invoke(p0);
                break;
            case 13:
                arg.invoke(p0);
                break;
            case 14:
                arg.invoke(p0);
                break;
            case 15:
                arg.invoke(p0);
                break;
            case 16:
                arg.invoke(p0);
                break;
            case 17:
                arg.invoke(p0);
                break;
            case 18:
                arg.invoke(p0);
                break;
            case 19:
                arg.invoke(p0);
                break;
            default:
                arg.invoke(p0);
                break;
        }
    }

    @Override
    public Object apply(Object p0) {
        // Selectors 0 to 3 name a mapper; every other value names the booking result mapper. Every
        // case returns what the wrapped function returns.
        switch (selector) {
            case 0:
                return arg.invoke(p0);
            case 1:
                return arg.invoke(p0);
            case 2:
                return arg.invoke(p0);
            case 3:
                return arg.invoke(p0);
            default:
                return arg.invoke(p0);
        }
    }
}
