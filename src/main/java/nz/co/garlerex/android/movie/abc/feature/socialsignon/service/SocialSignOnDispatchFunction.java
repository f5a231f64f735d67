package nz.co.garlerex.android.movie.abc.feature.socialsignon.service;

import io.reactivex.functions.Function;
import unnamed.OneArgFunction;

/**
 * Shared Function for the social sign-on pipeline steps. Each instance is fixed to one step by
 * kind at construction, and the field is final, so it cannot be retargeted.
 */
public final class SocialSignOnDispatchFunction implements Function {

    // Selects which step apply() forwards to.
    public final int kind;
    public final OneArgFunction arg;

    public SocialSignOnDispatchFunction(OneArgFunction arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    /**
     * Cases 1 and 2 are two separate steps of the same signup flow and must stay distinct. Every
     * value of 12 or more, and any negative kind, runs the sign-in method login step, so adding a
     * new step needs a new case before default. Otherwise it silently performs login.
     */
    @Override
    public final Object apply(Object arg) {
        switch (this.kind) {
            case 0:
                return SocialSignOnServiceImpl$getIncludedLoyaltyCinemas$1.applyCinemaFilter(arg, this.arg);
            case 1:
                return SocialSignOnServiceImpl$validateFormElementsAndAttemptToSignup$1.applyFirstSignupStep(arg, this.arg);
            case 2:
                return SocialSignOnServiceImpl$validateFormElementsAndAttemptToSignup$1.applySecondSignupStep(arg, this.arg);
            case 3:
                return SocialSignOnServiceImpl.applyValidationStates(arg, this.arg);
            case 4:
                return SocialSignOnServiceImpl.applyValidateFormElements(arg, this.arg);
            case 5:
                return SocialSignOnServiceImpl.applyExternalIssuerMemberCreation(arg, this.arg);
            case 6:
                return SocialSignOnServiceImpl.applyCreateNewMemberAndLogin(arg, this.arg);
            case 7:
                return SocialSignOnServiceImpl.applyAvailableExternalSignInMethods(arg, this.arg);
            case 8:
                return SocialSignOnServiceImpl.applyOktaClubsLookup(arg, this.arg);
            case 9:
                return SocialSignOnServiceImpl.applyOktaMemberCreation(arg, this.arg);
            case 10:
                return SocialSignOnServiceImpl.applyOktaMemberLogin(arg, this.arg);
            case 11:
                return SocialSignOnServiceImpl.applyGetIncludedLoyaltyCinemas(arg, this.arg);
            default:
                return SocialSignOnServiceImpl.applyLoginWithSignInMethod(arg, this.arg);
        }
    }
}
