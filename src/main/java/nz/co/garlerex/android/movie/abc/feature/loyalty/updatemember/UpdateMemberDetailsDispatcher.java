package nz.co.garlerex.android.movie.abc.feature.loyalty.updatemember;

import io.reactivex.functions.Function;
import unnamed.OneArgFunction;
import io.reactivex.functions.Consumer;

// Forwards to the wrapped lambda body; the selector names whose lambda it is.
public final class UpdateMemberDetailsDispatcher implements Function, Consumer {

    /**
     * Fixed at construction; accept numbers 0 to 6 and apply numbers 0 to 2 are separate tables.
     */
    public final int selector;

    public final OneArgFunction arguments;

    public UpdateMemberDetailsDispatcher(OneArgFunction arg, int sel) {
        this.selector = sel;
        this.arguments = arg;
    }

    /**
     * Any selector outside 0 to 5 ends up in the default, not only 6; it runs the wrapped function
     * as every case does.
     */
    @Override
    public void accept(Object obj) {
        switch (selector) {
            case 0: arguments.invoke(obj); return; // in the view model's loadForm lambda
            case 1: arguments.invoke(obj); return; // the fragment's onResume
            case 2: arguments.invoke(obj); return; // the fragment's onResume
            case 3: arguments.invoke(obj); return; // the fragment's onResume
            case 4: arguments.invoke(obj); return; // the fragment's onResume
            case 5: arguments.invoke(obj); return; // the view model's deleteMember
            default: /* case 6 */ arguments.invoke(obj); return; // the view model's deleteMember
        }
    }

    /**
     * Any selector other than 0 and 1 reaches the default; every case returns what the wrapped
     * function returns.
     */
    @Override
    public Object apply(Object obj) {
        switch (selector) {
            case 0: return arguments.invoke(obj); // in the view model's loadForm lambda
            case 1: return arguments.invoke(obj); // the view model's submitForm
            default: /* case 2 */ return arguments.invoke(obj); // the view model's submitForm
        }
    }
}
