package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking;

import io.reactivex.functions.Function;
import unnamed.OneArgFunction;
import io.reactivex.functions.Consumer;

// Routes each callback to the handler chosen by the selector index
public final class SwitchDispatcher implements Consumer, Function {

    public final int selector;
    public final OneArgFunction arg;

    public SwitchDispatcher(OneArgFunction arg, int selector) {
        this.selector = selector;
        this.arg = arg;
    }

    @Override
    public void accept(Object p0) {
        // Selectors 0 to 19 pick a handler; any other value, negative included, falls through to
        // the share error handler.
        switch (selector) {
            case 0:
                BookingConfirmationViewModel$prepareCinemaInfo$1.invokeExpandCallback(p0, arg);
                break;
            case 1:
                BookingConfirmationViewModel$preparePickupNumberModels$1.invokeVisibilityCallback(p0, arg);
                break;
            case 2:
                BookingConfirmationViewModel.onBookingLoaded(p0, arg);
                break;
            case 3:
                BookingConfirmationViewModel.onCinemaLoaded(p0, arg);
                break;
            case 4:
                BookingConfirmationViewModel.onSessionLoaded(p0, arg);
                break;
            case 5:
                BookingConfirmationViewModel.onFilmLoaded(p0, arg);
                break;
            case 6:
                BookingConfirmationViewModel.onSeatsLoaded(p0, arg);
                break;
            case 7:
                BookingConfirmationViewModel.onConcessionsLoaded(p0, arg);
                break;
            case 8:
                BookingConfirmationViewModel.onTicketsLoaded(p0, arg);
                break;
            case 9:
                BookingConfirmationViewModel.onLoyaltyLoaded(p0, arg);
                break;
            case 10:
                BookingConfirmationViewModel.onPaymentsLoaded(p0, arg);
                break;
            case 11:
                BookingConfirmationViewModel.invokeRowModelsCallback(p0, arg);
                break;
            case 12:
                BookingInfoFragment.handleBookingResult(p0, arg);
                break;
            case 13:
                BookingInfoFragment.handleRefundResult(p0, arg);
                break;
            case 14:
                BookingInfoFragment.handleShareResult(p0, arg);
                break;
            case 15:
                BookingInfoFragment.handleCancelResult(p0, arg);
                break;
            case 16:
                BookingInfoFragment.handleLoadResult(p0, arg);
                break;
            case 17:
                BookingInfoFragment.handleUpdateResult(p0, arg);
                break;
            case 18:
                ShareImageViewModelImpl.handleShareContent(p0, arg);
                break;
            case 19:
                ShareImageViewModelImpl.handleShareImage(p0, arg);
                break;
            default:
                ShareImageViewModelImpl.handleShareError(p0, arg);
                break;
        }
    }

    @Override
    public Object apply(Object p0) {
        // Selectors 0 to 3 pick a handler; every other value goes to the booking result mapper.
        switch (selector) {
            case 0:
                return BookingConfirmationViewModel$setup$1.invokeBookingInfoCallback0(p0, arg);
            case 1:
                return BookingConfirmationViewModel$setup$1.invokeBookingInfoCallback1(p0, arg);
            case 2:
                return BookingConfirmationViewModel$setup$1.invokeBookingInfoCallback2(p0, arg);
            case 3:
                return BookingConfirmationViewModel.invokeSetupCallback(p0, arg);
            default:
                return BookingInfoFragment.mapBookingResult(p0, arg);
        }
    }
}
