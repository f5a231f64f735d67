/*
 * Models the four main app flows, each with a lowercase key, and maps a raw settings string back
 * to its flow.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.settings

import java.util.Locale

sealed class MainFlow(val rawValue: String) {

    companion object {
        fun fromString(rawValue: String?): MainFlow? {
            // Lowercasing in the English locale lets "Movies" match "movies", and null or an
            // unknown key yields null.
            return when (rawValue?.toLowerCase(Locale.ENGLISH)) {
                Home.rawValue -> Home
                Movies.rawValue -> Movies
                Cinemas.rawValue -> Cinemas
                Food.rawValue -> Food
                else -> null
            }
        }
    }

    object Home: MainFlow("home")

    object Movies: MainFlow("movies")

    object Cinemas: MainFlow("cinemas")

    object Food: MainFlow("food")
}
