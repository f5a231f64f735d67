package nz.co.garlerex.android.movie.abc.feature.splash.impl;

import io.reactivex.functions.Function;
import unnamed.OneArgFunction;

/**
 * Function wrapping the lambda of one invite friend tag handling step; kind names which step.
 */
public final class InviteFriendDispatchFunction implements Function {

    // Names which step's lambda arg is; apply() forwards to arg whatever the kind.
    public final int kind;
    public final OneArgFunction arg;

    public InviteFriendDispatchFunction(OneArgFunction arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    /**
     * Kinds 1 to 3 all belong to the same handleTag stage but do different work: session flat map,
     * cinema and film flat map, and tag pair mapping. Any kind of 10 or more, or negative, runs
     * the cinema list mapper. Each case hands the value to the wrapped lambda, arg, and returns
     * what it returns.
     */
    @Override
    public final Object apply(Object arg) {
        switch (this.kind) {
            case 0:
                return this.arg.invoke(arg);
            case 1:
                return this.arg.invoke(arg);
            case 2:
                return this.arg.invoke(arg);
            case 3:
                return this.arg.invoke(arg);
            case 4:
                return this.arg.invoke(arg);
            case 5:
                return this.arg.invoke(arg);
            case 6:
                return this.arg.invoke(arg);
            case 7:
                return this.arg.invoke(arg);
            case 8:
                return this.arg.invoke(arg);
            case 9:
                return this.arg.invoke(arg);
            default:
                return this.arg.invoke(arg);
        }
    }
}
