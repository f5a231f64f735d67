/*
 * Decides whether food and drink is pickup-only from the app settings first, then from the order's
 * cinema and its operator, and works out the answer before returning.
 */
package nz.co.garlerex.android.movie.abc.statemachine.transitions;

import androidx.annotation.NonNull;

import nz.co.garlerex.android.movie.abc.appservice.CinemaService;
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.FoodAndDrinkMode;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings;
import nz.co.garlerex.android.movie.abc.models.Cinema;
import nz.co.garlerex.android.movie.abc.models.CinemaOperator;
import nz.co.garlerex.android.movie.abc.statemachine.Progress;
import nz.co.garlerex.android.movie.abc.utils.Promises;

import org.jdeferred.Promise;

/**
 * Allowed when food and drink can only be picked up: the app allows counter pickup only, or the
 * order's cinema (operator) does not deliver to the seat.
 */
public class IsFoodAndDrinkModePickUpOnly implements Transition {

    private final UiFlowSettings uiFlowSettings;
    private final OrderState orderState;
    private final CinemaService cinemaService;

    public IsFoodAndDrinkModePickUpOnly(UiFlowSettings uiFlowSettings, OrderState orderState, CinemaService cinemaService) {
        this.uiFlowSettings = uiFlowSettings;
        this.orderState = orderState;
        this.cinemaService = cinemaService;
    }

    @NonNull
    @Override
    public Promise<Boolean, String, Progress> isAllowed() {
        // The app-wide setting wins without reading the order, so no cinema lookup happens.
        if (uiFlowSettings.getFoodAndDrinkMode() == FoodAndDrinkMode.COUNTERPICKUPONLY) {
            return Promises.resolve(true);
        }
        String cinemaId = orderState.getCinemaId();
        // The cinema is fetched by a direct call before any promise is made.
        Cinema cinema = cinemaId == null ? null : cinemaService.getCinemaForIdSync(cinemaId);
        // No cinema id, or an id the service does not know, gives false rather than pickup-only.
        if (cinema == null) {
            return Promises.resolve(false);
        }
        CinemaOperator operator = cinema.getCinemaOperatorById(orderState.getCurrentCinemaOperator());
        // The operator's flag wins over the cinema's; for example, a delivering cinema whose
        // current operator does not deliver gives true. Without a matching operator, the cinema's
        // own flag decides.
        boolean delivers = operator != null ? operator.getHasDeliveryConcessions() : cinema.hasDeliveryConcessions();
        return Promises.resolve(!delivers);
    }

    @Override
    public String toString() {
        return "IsFoodAndDrinkModePickUpOnly";
    }
}
