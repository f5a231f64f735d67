package nz.co.garlerex.android.movie.abc.feature.loyalty.signup;

import io.reactivex.functions.Function;
import unnamed.OneArgFunction;
import io.reactivex.functions.Consumer;

// Forwards to the lambda body picked by the selector.
public final class LoyaltySignupFormDispatcher implements Function, Consumer {

    /**
     * Chooses the target in both accept and apply; the two switches number their targets
     * independently.
     */
    public final int selector;

    public final OneArgFunction arguments;

    public LoyaltySignupFormDispatcher(OneArgFunction arg, int sel) {
        this.selector = sel;
        this.arguments = arg;
    }

    /**
     * Values 1 and 2 go to the fragment and the rest to the view model; any unlisted value runs
     * the configure-state callback.
     */
    @Override
    public void accept(Object obj) {
        switch (selector) {
            case 0: LoyaltySignupFormViewModelImpl$loadForm$2.acceptResult(obj, arguments); return;
            case 1: LoyaltySignupFormFragment.acceptFirstResume(obj, arguments); return;
            case 2: LoyaltySignupFormFragment.acceptSecondResume(obj, arguments); return;
            case 3: LoyaltySignupFormViewModelImpl.acceptConfigureAction(obj, arguments); return;
            default/*4*/: LoyaltySignupFormViewModelImpl.acceptConfigureState(obj, arguments); return;
        }
    }

    /**
     * Only 0 to 2 are matched explicitly, so any other selector maps through applyToSingle.
     */
    @Override
    public Object apply(Object obj) {
        switch (selector) {
            case 0: return LoyaltySignupFormViewModelImpl$loadForm$2.applyMapper(obj, arguments);
            case 1: return LoyaltySignupFormViewModelImpl$loadForm$2.applyMapperSecond(obj, arguments);
            case 2: return LoyaltySignupFormViewModelImpl.applyToArray(obj, arguments);
            default/*3*/: return LoyaltySignupFormViewModelImpl.applyToSingle(obj, arguments);
        }
    }
}
