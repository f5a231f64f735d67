package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories;

import io.reactivex.functions.Function;
import unnamed.OneArgFunction;
import io.reactivex.functions.Consumer;

// Forwards to the lambda body picked by the selector.
public final class LoyaltyRepositoryDispatcher implements Function, Consumer {

    /**
     * Picks which body accept and apply run; it never changes after construction, so one instance
     * always forwards to the same target.
     */
    public final int selector;

    /**
     * Passed unchanged as the second argument to every target, whichever selector is chosen.
     */
    public final OneArgFunction arguments;

    public LoyaltyRepositoryDispatcher(OneArgFunction args, int sel) {
        this.selector = sel;
        this.arguments = args;
    }

    /**
     * Any selector not listed, including a negative one, falls to the default and runs the
     * update-member effect, so a bad value fails silently rather than throwing.
     */
    @Override
    public void accept(Object obj) {
        // The numbers in accept and apply are separate tables: selector 0 means one thing here and
        // another in apply, so the same instance only makes sense through one of the two
        // interfaces.
        switch (selector) {
            case 0: LoyaltyRepositoryImpl$loginV2$1.acceptFirst(obj, arguments); return;
            case 1: LoyaltyRepositoryImpl$loginV2$1.acceptSecond(obj, arguments); return;
            case 2: LoyaltyRepositoryImpl$refreshCurrentLoyaltyMemberDetails$1$1.acceptResult(obj, arguments); return;
            case 3: LoyaltyRepositoryImpl.invokeGetLoyaltyTokenAndRefreshIfNeeded(obj, arguments); return;
            case 4: LoyaltyRepositoryImpl.invokeDeleteLoyaltyMemberEffect(obj, arguments); return;
            case 5: LoyaltyRepositoryImpl.invokeSetUserSessionIdEffect(obj, arguments); return;
            case 6: LoyaltyRepositoryImpl.invokeSetUserSessionIdResult(obj, arguments); return;
            case 7: LoyaltyRepositoryImpl.invokeValidateSavedMemberEffect(obj, arguments); return;
            case 8: LoyaltyRepositoryImpl.invokeSetMemberPushTokenEffect(obj, arguments); return;
            case 9: LoyaltyRepositoryImpl.invokeLoginV1Effect(obj, arguments); return;
            default/*10*/: {
                LoyaltyRepositoryImpl.invokeUpdateLoyaltyMemberEffect(obj, arguments);
                return;
            }
        }
    }

    /**
     * Values above 28 or below 0 all reach the default and start creating an anonymous member;
     * adding a case means inserting it before the default so that value stays reserved.
     */
    @Override
    public Object apply(Object obj) {
        switch (selector) {
            case 0: return LoyaltyRepositoryImpl$login$1.applyMapper(obj, arguments);
            case 1: return LoyaltyRepositoryImpl$login$1.applyMapperSecond(obj, arguments);
            case 2: return LoyaltyRepositoryImpl$login$2.applyMapper(obj, arguments);
            case 3: return LoyaltyRepositoryImpl$loginV1$1.map(obj, arguments);
            case 4: return LoyaltyRepositoryImpl$loginV2$1.flatMapWith(obj, arguments);
            case 5: return LoyaltyRepositoryImpl$loginV2$1$1.map(obj, arguments);
            case 6: return LoyaltyRepositoryImpl$refreshCurrentLoyaltyMemberDetails$1.flatMapWith(obj, arguments);
            case 7: return LoyaltyRepositoryImpl$refreshCurrentLoyaltyMemberDetails$1$1.flatMapToken(obj, arguments);
            case 8: return LoyaltyRepositoryImpl$refreshCurrentLoyaltyMemberDetails$2.applyFunction(obj, arguments);
            case 9: return LoyaltyRepositoryImpl$validateSavedMember$1.forwardFirstInvoke(obj, arguments);
            case 10: return LoyaltyRepositoryImpl$validateSavedMember$1.forwardSecondInvoke(obj, arguments);
            case 11: return LoyaltyRepositoryImpl$validateSavedMember$1$3.mapMemberFirst(obj, arguments);
            case 12: return LoyaltyRepositoryImpl$validateSavedMember$1$3.flatMapSingle(obj, arguments);
            case 13: return LoyaltyRepositoryImpl$validateSavedMember$1$3.mapMember(obj, arguments);
            case 14: return LoyaltyMemberDetailsRepositoryImpl.mapCinemas(obj, arguments);
            case 15: return LoyaltyMemberDetailsRepositoryImpl.mapClubs(obj, arguments);
            case 16: return LoyaltyMemberDetailsRepositoryImpl.mapMemberFieldSettings(obj, arguments);
            case 17: return LoyaltyRepositoryImpl.invokeAttemptLoginForCreatedMember(obj, arguments);
            case 18: return LoyaltyRepositoryImpl.invokeGetLoyaltyMessages(obj, arguments);
            case 19: return LoyaltyRepositoryImpl.invokeDeleteLoyaltyMemberTokenStep(obj, arguments);
            case 20: return LoyaltyRepositoryImpl.invokeDeleteLoyaltyMemberResult(obj, arguments);
            case 21: return LoyaltyRepositoryImpl.invokeRevalidateLoyaltyMemberV1(obj, arguments);
            case 22: return LoyaltyRepositoryImpl.invokeMapStep(obj, arguments);
            case 23: return LoyaltyRepositoryImpl.invokeRefreshCurrentLoyaltyMemberDetailsStep(obj, arguments);
            case 24: return LoyaltyRepositoryImpl.invokeRevalidateLoyaltyMemberV2(obj, arguments);
            case 25: return LoyaltyRepositoryImpl.invokeRevalidateLoyaltyMemberV2Step(obj, arguments);
            case 26: return LoyaltyRepositoryImpl.invokeReauthenticateWithToken(obj, arguments);
            case 27: return LoyaltyRepositoryImpl.invokeLoginV2(obj, arguments);
            case 28: return LoyaltyRepositoryImpl.invokeValidateMemberDetailsBeforeChangePassword(obj, arguments);
            default/*29*/: return LoyaltyRepositoryImpl.invokeCreateNewAnonymousMemberFirstStep(obj, arguments);
        }
    }
}
