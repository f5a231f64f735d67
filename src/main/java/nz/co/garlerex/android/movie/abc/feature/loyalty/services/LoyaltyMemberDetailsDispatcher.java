package nz.co.garlerex.android.movie.abc.feature.loyalty.services;

import io.reactivex.functions.Function;
import unnamed.OneArgFunction;

// Forwards to the wrapped lambda body; the selector names whose lambda it is.
public final class LoyaltyMemberDetailsDispatcher implements Function {

    public final int selector;

    public final OneArgFunction arguments;

    public LoyaltyMemberDetailsDispatcher(OneArgFunction arg, int sel) {
        this.selector = sel;
        this.arguments = arg;
    }

    /**
     * Selector 0 names the nested lambda of getIncludedLoyaltyCinemas; any value other than 0 or 1
     * lands on the default. Every case returns what the wrapped function returns.
     */
    @Override
    public final Object apply(Object obj) {
        switch (selector) {
            case 0: return arguments.invoke(obj); // in getIncludedLoyaltyCinemas's lambda
            case 1: return arguments.invoke(obj); // deleteLoyaltyMember
            default/*2*/: return arguments.invoke(obj); // getIncludedLoyaltyCinemas
        }
    }
}
