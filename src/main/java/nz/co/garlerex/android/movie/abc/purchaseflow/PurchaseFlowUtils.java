package nz.co.garlerex.android.movie.abc.purchaseflow;

import nz.co.garlerex.android.movie.abc.MenuOption;
import nz.co.garlerex.android.movie.abc.statemachine.StateMachineFlowType;

public final class PurchaseFlowUtils {

    private PurchaseFlowUtils() {
    }

    /**
     * The menu entry a flow belongs to; flows of no entry of their own keep the current one.
     */
    public static MenuOption getMenuOptionForAction(StateMachineFlowType flowType, MenuOption current) {
        if (flowType == null) {
            return current;
        }
        switch (flowType) {
            case FilmsFirst:
                return MenuOption.Films;
            case CinemasFirst:
                return MenuOption.Cinemas;
            case FoodAndDrink:
            case FoodAndDrinkExistingBooking:
                return MenuOption.FoodAndDrink;
            case Purchases:
                return MenuOption.Purchases;
            case WatchList:
                return MenuOption.WatchList;
            default:
                return current;
        }
    }
}
