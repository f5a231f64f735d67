/*
 * Lists the two kinds of session header: film and cinema.
 */
package nz.co.garlerex.android.movie.abc.feature.sessions.models

enum class SessionHeaderType {
    FILM,
    CINEMA
}
