/*
 * Chooses which of the four injected configuration objects serves a given flow type and reads its
 * default start state. The configurations are injected once and the same instances are returned on
 * every call, so all flow types mapped to one configuration share its map.
 */
package nz.co.garlerex.android.movie.abc.statemachine;

import androidx.annotation.NonNull;

import com.google.inject.Inject;

public class StateMachineConfigurationFactory implements IStateMachineConfigurationFactory {

    private final FilmStateMachineConfiguration filmStateMachineConfiguration;
    private final CinemaStateMachineConfiguration cinemaStateMachineConfiguration;
    private final FoodAndDrinkStateMachineConfiguration foodAndDrinkStateMachineConfiguration;
    private final PurchasesStateMachineConfiguration purchasesStateMachineConfiguration;


    @Inject
    public StateMachineConfigurationFactory(FilmStateMachineConfiguration filmStateMachineConfiguration,
                                            CinemaStateMachineConfiguration cinemaStateMachineConfiguration,
                                            FoodAndDrinkStateMachineConfiguration foodAndDrinkStateMachineConfiguration,
                                            PurchasesStateMachineConfiguration purchasesStateMachineConfiguration) {

        this.filmStateMachineConfiguration = filmStateMachineConfiguration;
        this.cinemaStateMachineConfiguration = cinemaStateMachineConfiguration;
        this.foodAndDrinkStateMachineConfiguration = foodAndDrinkStateMachineConfiguration;
        this.purchasesStateMachineConfiguration = purchasesStateMachineConfiguration;
    }

    /**
     * Five flow types share the film configuration: FilmsFirst, CinemaSelection, RecommendedFilms,
     * WatchNow and WatchList. Any flow type without a case throws RuntimeException with the type
     * in its message.
     */
    @Override
    public IStateMachineConfiguration getConfigurationForFlow(@NonNull StateMachineFlowType flowType) {

        IStateMachineConfiguration stateMachineConfiguration;

        switch (flowType) {
            case FilmsFirst:
                stateMachineConfiguration = filmStateMachineConfiguration;
                break;

            case CinemasFirst:
                stateMachineConfiguration = cinemaStateMachineConfiguration;
                break;

            case CinemaSelection:
                stateMachineConfiguration = filmStateMachineConfiguration;
                break;

            // The fall-through gives both food and drink types the same graph and the same default
            // start state.
            case FoodAndDrink:
            case FoodAndDrinkExistingBooking:
                stateMachineConfiguration = foodAndDrinkStateMachineConfiguration;
                break;

            case Purchases:
                stateMachineConfiguration = purchasesStateMachineConfiguration;
                break;

            case RecommendedFilms:
                stateMachineConfiguration = filmStateMachineConfiguration;
                break;

            case WatchNow:
                stateMachineConfiguration = filmStateMachineConfiguration;
                break;

            case WatchList:
                stateMachineConfiguration = filmStateMachineConfiguration;
                break;

            default:
                throw new RuntimeException("Unsupported flow type: " + flowType);
        }
        return stateMachineConfiguration;
    }

    /**
     * Loads the flow's configuration only to read its default start; for example, CinemasFirst
     * gives CINEMA_LIST and Purchases gives BOOKING_LIST. It throws for unsupported types just as
     * getConfigurationForFlow does.
     */
    @Override
    public State getDefaultInitialStateForFlow(StateMachineFlowType flowType) {
        return getConfigurationForFlow(flowType).getDefaultInitialState();
    }
}
