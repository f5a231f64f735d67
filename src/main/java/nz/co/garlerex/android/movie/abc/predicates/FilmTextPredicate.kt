package nz.co.garlerex.android.movie.abc.predicates

import com.google.common.base.Predicate
import nz.co.garlerex.android.movie.abc.models.Film

/**
 * Matches films whose title contains every search word; no words match all.
 */
class FilmTextPredicate(text: String?) : Predicate<Film> {

    private val words = CinemaTextPredicate.splitIntoWords(text)

    override fun apply(film: Film?): Boolean {
        if (film == null) {
            return false
        }
        val title = film.title.lowercase()
        return words.all { title.contains(it) }
    }
}
