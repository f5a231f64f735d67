/*
 * Lists the kinds of session cache, each with a tag string naming its lookup.
 */
package nz.co.garlerex.android.movie.abc.appservice

enum class SessionCacheType(val tag: String) {
    SESSION_CACHE_FILM("GetSessionsForFilm"),
    SESSION_CACHE_CINEMA("GetSessionsForCinema"),
    SESSION_CACHE_FILM_AT_CINEMA("GetSessionsForFilmAtCinema"),
    SESSION_CACHE_DATE("GetSessionsForDate")
}
