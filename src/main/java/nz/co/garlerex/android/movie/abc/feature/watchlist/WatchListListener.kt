/*
 * The bookmark callback carries its checked state, and both callbacks carry the film id.
 */
package nz.co.garlerex.android.movie.abc.feature.watchlist

/**
 * Told when a watch list row is tapped, or its bookmark toggled.
 */
interface WatchListListener {
    fun onBookmarkClicked(isChecked: Boolean, filmId: String)

    fun onFilmClicked(filmId: String)
}
