/*
 * Guava Predicate for cinema search. The search text is split into lower-case words once, through
 * splitIntoWords. Each apply then checks every word against the cinema's lower-cased name, address
 * lines and city.
 */
package nz.co.garlerex.android.movie.abc.predicates

import com.google.common.base.Predicate
import java.util.Locale
import nz.co.garlerex.android.movie.abc.models.Cinema

/**
 * Matches cinemas whose name, address or city contain every search word; no words match all.
 */
class CinemaTextPredicate(private val words: List<String>) : Predicate<Cinema> {

    constructor(text: String?) : this(splitIntoWords(text))

    override fun apply(cinema: Cinema?): Boolean {
        if (cinema == null) {
            return false
        }
        // Null fields are dropped, so a cinema with no second address line is still searched on
        // its other fields.
        val fields = listOfNotNull(cinema.name, cinema.address1, cinema.address2, cinema.city)
                .map { it.lowercase(Locale.getDefault()) }
        // Each word may match a different field, as a substring. The words "river" and "east"
        // match a cinema named "Riverside" in the city "Eastport". An empty word list matches
        // every cinema.
        return words.all { word -> fields.any { it.contains(word) } }
    }

    companion object {
        /**
         * The lower-case words of the text, split at white space.
         */
        @JvmStatic
        fun splitIntoWords(text: String?): List<String> =
                text.orEmpty().lowercase(Locale.getDefault()).split(Regex("\\s+")).filter { it.isNotEmpty() }
    }
}
