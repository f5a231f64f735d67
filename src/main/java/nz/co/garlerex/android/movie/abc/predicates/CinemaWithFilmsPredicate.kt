package nz.co.garlerex.android.movie.abc.predicates

import com.google.common.base.Predicate
import nz.co.garlerex.android.movie.abc.feature.films.FilmRepository
import nz.co.garlerex.android.movie.abc.models.Cinema

/**
 * Matches the cinemas that show at least one of the films loaded.
 */
class CinemaWithFilmsPredicate(private val filmRepository: FilmRepository) : Predicate<Cinema> {
    override fun apply(cinema: Cinema?): Boolean =
            cinema != null && filmRepository.getFilmsForCinemaSync(cinema.id).isNotEmpty()
}
