/*
 * The destinations the reward details view model can ask the fragment to open.
 */
package nz.co.garlerex.android.movie.abc.feature.loyaltyrewards

enum class LoyaltyRewardDetailsNavigation {
    OpenCinema,
    OpenMovie,
    OpenFoodAndDrink
}
