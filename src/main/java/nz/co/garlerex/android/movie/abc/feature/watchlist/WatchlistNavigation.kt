/*
 * Navigation events the watchlist view model emits for the screen to act on.
 */
package nz.co.garlerex.android.movie.abc.feature.watchlist

sealed class WatchlistNavigation {
    class MovieSessionList(val filmId: String) : WatchlistNavigation()
}
