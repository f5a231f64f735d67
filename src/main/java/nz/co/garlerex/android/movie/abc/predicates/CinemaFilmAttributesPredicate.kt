/*
 * Guava Predicate over cinemas. It uses FilmRepository to check whether any film at a cinema
 * carries a selected attribute at that same cinema.
 */
package nz.co.garlerex.android.movie.abc.predicates

import com.google.common.base.Predicate
import nz.co.garlerex.android.movie.abc.feature.films.FilmRepository
import nz.co.garlerex.android.movie.abc.models.Cinema

/**
 * Matches the cinemas that show a film with one of the selected attributes (3D, say) there; all
 * cinemas when no attribute is selected.
 */
class CinemaFilmAttributesPredicate(
        private val selectedAttributes: List<String>?,
        private val filmRepository: FilmRepository
) : Predicate<Cinema> {

    override fun apply(cinema: Cinema?): Boolean {
        if (cinema == null) {
            return false
        }
        // A null or empty selection lets every cinema through without touching the repository.
        if (selectedAttributes.isNullOrEmpty()) {
            return true
        }
        // Makes one repository call per cinema tested. Links are narrowed to this cinema, so a
        // film shown in 3D only at another cinema does not match a 3D selection here.
        return filmRepository.getFilmsForCinemaSync(cinema.id).any { film ->
            film.cinemaAttributeLinks
                    .filter { it.cinemaId == cinema.id }
                    .any { link -> link.attributeShortNames.any { it in selectedAttributes } }
        }
    }
}
