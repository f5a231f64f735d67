package nz.co.garlerex.android.movie.abc.feature.splash;

import io.reactivex.functions.Function;
import unnamed.OneArgFunction;

/**
 * Function used across the splash and main view model flows. Kind picks one of thirty targets,
 * and the paired OneArgFunction is handed to that target with the incoming value.
 */
public final class SplashDispatchFunction implements Function {

    // Selects which step apply() forwards to.
    public final int kind;
    public final OneArgFunction arg;

    public SplashDispatchFunction(OneArgFunction arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    /**
     * Numbering is positional: inserting a case shifts nothing automatically, so each kind value
     * at the construction sites must match exactly the case shown here. Kind 29 and above, and
     * negatives, fall to the upcoming booking launch string. Several adjacent pairs, such as 13
     * and 14 or 17 and 18, are a source and a destination of one check, and swapping them would
     * route a value to the wrong half of that check.
     */
    @Override
    final public Object apply(Object arg) {
        switch (this.kind) {
            case 0:
                return MainViewModelImpl$attachLoginType$1.mapToLoginState(arg, this.arg);
            case 1:
                return MainViewModelImpl$forceLoginActiveCheck$1.flatMapSource(arg, this.arg);
            case 2:
                return MainViewModelImpl$forceLoginActiveCheck$1$1.mapToOptional(arg, this.arg);
            case 3:
                return MainViewModelImpl$forceLoginActiveCheck$1$1.mapToOptionalLogin(arg, this.arg);
            case 4:
                return MainViewModelImpl$pushNotificationActiveCheck$1.invokeOptional(arg, this.arg);
            case 5:
                return UpcomingBookingServiceImpl$getUpcomingBookings$2.applyBookingsMapper(arg, this.arg);
            case 6:
                return LandingServiceImpl.invokeMainFlowObservable(arg, this.arg);
            case 7:
                return LoyaltyMemberRepositoryImpl.applyTransform(arg, this.arg);
            case 8:
                return MainViewModelImpl.forceCinemasDestination(arg, this.arg);
            case 9:
                return MainViewModelImpl.territorySelectionDestination(arg, this.arg);
            case 10:
                return MainViewModelImpl.versionActiveOptional(arg, this.arg);
            case 11:
                return MainViewModelImpl.inviteFriendDestination(arg, this.arg);
            case 12:
                return MainViewModelImpl.inviteFriendSource(arg, this.arg);
            case 13:
                return MainViewModelImpl.versionCheckSource(arg, this.arg);
            case 14:
                return MainViewModelImpl.versionCheckDestination(arg, this.arg);
            case 15:
                return MainViewModelImpl.forceLoginActiveSource(arg, this.arg);
            case 16:
                return MainViewModelImpl.pushNotificationLoyaltyDestination(arg, this.arg);
            case 17:
                return MainViewModelImpl.attachLoginTypeSource(arg, this.arg);
            case 18:
                return MainViewModelImpl.attachLoginTypeDestination(arg, this.arg);
            case 19:
                return MainViewModelImpl.analyticsOptInDestination(arg, this.arg);
            case 20:
                return MainViewModelImpl.applicationLaunchedUnit(arg, this.arg);
            case 21:
                return MainViewModelImpl.landingDestination(arg, this.arg);
            case 22:
                return MainViewModelImpl.applicationForegroundedUnit(arg, this.arg);
            case 23:
                return MainViewModelImpl.forceLoginSource(arg, this.arg);
            case 24:
                return MainViewModelImpl.forceLoginPageDestination(arg, this.arg);
            case 25:
                return MainViewModelImpl.upcomingBookingForegroundData(arg, this.arg);
            case 26:
                return MainViewModelImpl.upcomingBookingForegroundDataFirst(arg, this.arg);
            case 27:
                return MainViewModelImpl.upcomingBookingForegroundDestination(arg, this.arg);
            case 28:
                return MainViewModelImpl.pushNotificationActiveSource(arg, this.arg);
            default:
                return MainViewModelImpl.upcomingBookingLaunchString(arg, this.arg);
        }
    }
}
