/*
 * Lists the possible first pages and parses a name into one, ignoring case.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.settings

import java.util.Locale

enum class FirstPage {
    NONE, CINEMAS, MOVIES, ADVERTISING, FOODANDBEVERAGE;

    companion object {
        fun parse(s: String, defaultValue: FirstPage): FirstPage {
            var value = defaultValue
            try {
                // An input like "movies" becomes MOVIES, while an unknown name throws and is
                // swallowed, leaving defaultValue.
                value = valueOf(s.toUpperCase(Locale.ENGLISH))
            } catch (ex: Exception) {

            }

            return value
        }
    }
}
