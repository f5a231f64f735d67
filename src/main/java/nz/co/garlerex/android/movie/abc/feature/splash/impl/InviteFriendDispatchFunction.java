package nz.co.garlerex.android.movie.abc.feature.splash.impl;

import io.reactivex.functions.Function;
import unnamed.OneArgFunction;

/**
 * Function for the invite friend tag handling steps, selected by kind.
 */
public final class InviteFriendDispatchFunction implements Function {

    // Selects which step apply() forwards to.
    public final int kind;
    public final OneArgFunction arg;

    public InviteFriendDispatchFunction(OneArgFunction arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    /**
     * Kinds 1 to 3 all belong to the same handleTag stage but do different work: session flat map,
     * cinema and film flat map, and tag pair mapping. Any kind of 10 or more, or negative, runs
     * the cinema list mapper.
     */
    @Override
    public final Object apply(Object arg) {
        switch (this.kind) {
            case 0:
                return InviteFriendHandlingServiceImpl$handleTag$4.applyInviteInfoStep(arg, this.arg);
            case 1:
                return InviteFriendHandlingServiceImpl$handleTag$5.applySessionFlatMap(arg, this.arg);
            case 2:
                return InviteFriendHandlingServiceImpl$handleTag$5.applyCinemaFilmFlatMap(arg, this.arg);
            case 3:
                return InviteFriendHandlingServiceImpl$handleTag$5.applyTagPairMapper(arg, this.arg);
            case 4:
                return InviteFriendHandlingServiceImpl.applyTagLookupMapper(arg, this.arg);
            case 5:
                return InviteFriendHandlingServiceImpl.applyTagSessionMapper(arg, this.arg);
            case 6:
                return InviteFriendHandlingServiceImpl.applyInviteUriMapper(arg, this.arg);
            case 7:
                return InviteFriendHandlingServiceImpl.applyBookingTagMapper(arg, this.arg);
            case 8:
                return InviteFriendHandlingServiceImpl.applyInviteInfoMapper(arg, this.arg);
            case 9:
                return InviteFriendHandlingServiceImpl.applyFilmListMapper(arg, this.arg);
            default:
                return InviteFriendHandlingServiceImpl.applyCinemaListMapper(arg, this.arg);
        }
    }
}
