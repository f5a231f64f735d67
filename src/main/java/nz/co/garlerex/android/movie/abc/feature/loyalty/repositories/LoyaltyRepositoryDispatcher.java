package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories;

import io.reactivex.functions.Function;
import unnamed.OneArgFunction;
import io.reactivex.functions.Consumer;

// Forwards to the wrapped lambda body; the selector names whose lambda it is.
public final class LoyaltyRepositoryDispatcher implements Function, Consumer {

    /**
     * Names which caller's lambda the wrapped function is (the comment on each case); it never
     * changes after construction.
     */
    public final int selector;

    /**
     * The wrapped lambda body; every case hands the value to it, whichever selector is chosen.
     */
    public final OneArgFunction arguments;

    public LoyaltyRepositoryDispatcher(OneArgFunction args, int sel) {
        this.selector = sel;
        this.arguments = args;
    }

    /**
     * Any selector not listed, including a negative one, falls to the default, which runs the
     * wrapped function as every case does.
     */
    @Override
    public void accept(Object obj) {
        // The numbers in accept and apply are separate tables: selector 0 means one thing here and
        // another in apply, so the same instance only makes sense through one of the two
        // interfaces.
        switch (selector) {
            case 0: arguments.invoke(obj); return; // in loginV2's lambda
            case 1: arguments.invoke(obj); return; // in loginV2's lambda
            case 2: arguments.invoke(obj); return; // in refreshCurrentLoyaltyMemberDetails's nested lambda
            case 3: arguments.invoke(obj); return; // getLoyaltyTokenAndRefreshIfNeeded
            case 4: arguments.invoke(obj); return; // deleteLoyaltyMember
            case 5: arguments.invoke(obj); return; // setUserSessionId
            case 6: arguments.invoke(obj); return; // setUserSessionId
            case 7: arguments.invoke(obj); return; // validateSavedMember
            case 8: arguments.invoke(obj); return; // setMemberPushToken
            case 9: arguments.invoke(obj); return; // loginV1
            default/*10*/: {
                arguments.invoke(obj); // updateLoyaltyMember
                return;
            }
        }
    }

    /**
     * Values above 28 or below 0 all reach the default, which returns what the wrapped function
     * returns, as every case does.
     */
    @Override
    public Object apply(Object obj) {
        switch (selector) {
            case 0: return arguments.invoke(obj); // in login's first lambda
            case 1: return arguments.invoke(obj); // in login's first lambda
            case 2: return arguments.invoke(obj); // in login's second lambda
            case 3: return arguments.invoke(obj); // in loginV1's lambda
            case 4: return arguments.invoke(obj); // in loginV2's lambda
            case 5: return arguments.invoke(obj); // in loginV2's nested lambda
            case 6: return arguments.invoke(obj); // in refreshCurrentLoyaltyMemberDetails's lambda
            case 7: return arguments.invoke(obj); // in refreshCurrentLoyaltyMemberDetails's nested lambda
            case 8: return arguments.invoke(obj); // in refreshCurrentLoyaltyMemberDetails's second lambda
            case 9: return arguments.invoke(obj); // in validateSavedMember's lambda
            case 10: return arguments.invoke(obj); // in validateSavedMember's lambda
            case 11: return arguments.invoke(obj); // in validateSavedMember's nested lambda
            case 12: return arguments.invoke(obj); // in validateSavedMember's nested lambda
            case 13: return arguments.invoke(obj); // in validateSavedMember's nested lambda
            case 14: return arguments.invoke(obj); // LoyaltyMemberDetailsRepositoryImpl.getLoyaltyCinemas
            case 15: return arguments.invoke(obj); // LoyaltyMemberDetailsRepositoryImpl.getLoyaltyClubs
            case 16: return arguments.invoke(obj); // LoyaltyMemberDetailsRepositoryImpl.getLoyaltyMemberFieldSettings
            case 17: return arguments.invoke(obj); // attemptLoginForCreatedMember
            case 18: return arguments.invoke(obj); // getLoyaltyMessages
            case 19: return arguments.invoke(obj); // deleteLoyaltyMember
            case 20: return arguments.invoke(obj); // deleteLoyaltyMember
            case 21: return arguments.invoke(obj); // revalidateLoyaltyMemberV1
            case 22: return arguments.invoke(obj); // a map step of LoyaltyRepositoryImpl
            case 23: return arguments.invoke(obj); // refreshCurrentLoyaltyMemberDetails
            case 24: return arguments.invoke(obj); // revalidateLoyaltyMemberV2
            case 25: return arguments.invoke(obj); // revalidateLoyaltyMemberV2
            case 26: return arguments.invoke(obj); // reauthenticateWithToken
            case 27: return arguments.invoke(obj); // loginV2
            case 28: return arguments.invoke(obj); // validateMemberDetailsBeforeChangePassword
            default/*29*/: return arguments.invoke(obj); // createNewAnonymousMember
        }
    }
}
