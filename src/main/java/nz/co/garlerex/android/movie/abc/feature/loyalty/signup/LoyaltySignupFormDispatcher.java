package nz.co.garlerex.android.movie.abc.feature.loyalty.signup;

import io.reactivex.functions.Function;
import unnamed.OneArgFunction;
import io.reactivex.functions.Consumer;

// Forwards to the wrapped lambda body; the selector names whose lambda it is.
public final class LoyaltySignupFormDispatcher implements Function, Consumer {

    /**
     * Names whose lambda the wrapped function is, in both accept and apply; the two switches number
     * their callers independently.
     */
    public final int selector;

    public final OneArgFunction arguments;

    public LoyaltySignupFormDispatcher(OneArgFunction arg, int sel) {
        this.selector = sel;
        this.arguments = arg;
    }

    /**
     * Values 1 and 2 name the fragment's lambdas and the rest the view model's; any unlisted value
     * reaches the default. Every case runs the wrapped function.
     */
    @Override
    public void accept(Object obj) {
        switch (selector) {
            case 0: arguments.invoke(obj); return; // in the view model's loadForm lambda
            case 1: arguments.invoke(obj); return; // the fragment's onResume
            case 2: arguments.invoke(obj); return; // the fragment's onResume
            case 3: arguments.invoke(obj); return; // the view model's configure
            default/*4*/: arguments.invoke(obj); return; // the view model's configure
        }
    }

    /**
     * Only 0 to 2 are matched explicitly, so any other selector reaches the default; every case
     * returns what the wrapped function returns.
     */
    @Override
    public Object apply(Object obj) {
        switch (selector) {
            case 0: return arguments.invoke(obj); // in the view model's loadForm lambda
            case 1: return arguments.invoke(obj); // in the view model's loadForm lambda
            case 2: return arguments.invoke(obj); // the view model's submitForm
            default/*3*/: return arguments.invoke(obj); // the view model's submitForm
        }
    }
}
