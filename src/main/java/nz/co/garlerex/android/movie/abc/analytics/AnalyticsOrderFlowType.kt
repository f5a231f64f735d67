/*
 * `rawValue` holds the exact flow name as analytics receives it, with spaces and capitals; for
 * example, `CinemaFirst` is sent as "Cinema First".
 */
package nz.co.garlerex.android.movie.abc.analytics

/**
 * The names analytics reports the purchase flows under.
 */
enum class AnalyticsOrderFlowType(val rawValue: String) {
    CinemaFirst("Cinema First"),
    FilmFirst("Film First"),
    FoodAndDrink("Food And Drink"),
    Purchases("Purchases"),
    Recommended("Recommended"),
    WatchNow("Watch Now"),
    WatchList("Watch List")
}
