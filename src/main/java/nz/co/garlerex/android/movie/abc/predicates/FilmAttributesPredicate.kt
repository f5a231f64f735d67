package nz.co.garlerex.android.movie.abc.predicates

import com.google.common.base.Predicate
import nz.co.garlerex.android.movie.abc.models.Film

/**
 * Matches the films shown with one of the attributes at some cinema; all films when no attribute
 * is given.
 */
class FilmAttributesPredicate(private val attributes: List<String>?) : Predicate<Film> {
    override fun apply(film: Film?): Boolean {
        if (film == null) {
            return false
        }
        if (attributes.isNullOrEmpty()) {
            return true
        }
        return film.cinemaAttributeLinks.any { link -> link.attributeShortNames.any { it in attributes } }
    }
}
