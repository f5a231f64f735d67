/*
 * The entry points of a flow; storage saves these names, so renaming one drops saved flows.
 */
package nz.co.garlerex.android.movie.abc.statemachine;

/**
 * The ways into the purchase flow.
 */
public enum StateMachineFlowType {
    FilmsFirst,
    CinemasFirst,
    CinemaSelection,
    FoodAndDrink,
    FoodAndDrinkExistingBooking,
    Purchases,
    RecommendedFilms,
    WatchNow,
    WatchList
}
