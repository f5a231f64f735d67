package nz.co.garlerex.android.movie.abc.feature.loyalty.services;

import io.reactivex.functions.Function;
import unnamed.OneArgFunction;

// Forwards to the lambda body picked by the selector.
public final class LoyaltyMemberDetailsDispatcher implements Function {

    public final int selector;

    public final OneArgFunction arguments;

    public LoyaltyMemberDetailsDispatcher(OneArgFunction arg, int sel) {
        this.selector = sel;
        this.arguments = arg;
    }

    /**
     * Selector 0 is the only one routed to the nested body; any value other than 0 or 1 lands on
     * the included-cinemas body.
     */
    @Override
    public final Object apply(Object obj) {
        switch (selector) {
            case 0: return LoyaltyMemberDetailsServiceImpl$getIncludedLoyaltyCinemas$1.applyInvokeResult(obj, arguments);
            case 1: return LoyaltyMemberDetailsServiceImpl.applyDeleteLoyaltyMember(obj, arguments);
            default/*2*/: return LoyaltyMemberDetailsServiceImpl.applyIncludedLoyaltyCinemas(obj, arguments);
        }
    }
}
