package nz.co.garlerex.android.movie.abc.feature.socialsignon.service;

import io.reactivex.functions.Function;
import unnamed.OneArgFunction;

/**
 * Shared Function for the social sign-on pipeline steps. Each instance is fixed to one step by
 * kind at construction, and the field is final, so it cannot be retargeted.
 */
public final class SocialSignOnDispatchFunction implements Function {

    // Names which step's lambda the wrapped function is; apply() forwards to it.
    public final int kind;
    public final OneArgFunction arg;

    public SocialSignOnDispatchFunction(OneArgFunction arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    /**
     * Cases 1 and 2 name two separate steps of the same signup flow. Every value of 12 or more, and
     * any negative kind, reaches the default, which names the sign-in method login step; every
     * case returns what the wrapped function returns.
     */
    @Override
    public final Object apply(Object arg) {
        switch (this.kind) {
            case 0:
                return this.arg.invoke(arg); // in getIncludedLoyaltyCinemas's lambda
            case 1:
                return this.arg.invoke(arg); // in validateFormElementsAndAttemptToSignup's lambda
            case 2:
                return this.arg.invoke(arg); // in validateFormElementsAndAttemptToSignup's lambda
            case 3:
                return this.arg.invoke(arg); // validateFormElementsAndAttemptToSignup
            case 4:
                return this.arg.invoke(arg); // validateFormElementsAndAttemptToSignup
            case 5:
                return this.arg.invoke(arg); // tryCreateMemberUsingExternalIssuerDetails
            case 6:
                return this.arg.invoke(arg); // createNewMemberAndLogin
            case 7:
                return this.arg.invoke(arg); // availableExternalSignInMethods
            case 8:
                return this.arg.invoke(arg); // tryCreateMemberUsingOkta
            case 9:
                return this.arg.invoke(arg); // tryCreateMemberUsingOkta
            case 10:
                return this.arg.invoke(arg); // tryCreateMemberUsingOkta
            case 11:
                return this.arg.invoke(arg); // getIncludedLoyaltyCinemas
            default:
                return this.arg.invoke(arg); // loginLoyaltyWithSignInMethod
        }
    }
}
