package nz.co.garlerex.android.movie.abc.predicates

import com.google.common.base.Predicate
import nz.co.garlerex.android.movie.abc.feature.films.FilmRepository
import nz.co.garlerex.android.movie.abc.models.Film
import nz.co.garlerex.android.movie.abc.models.Session

/**
 * Matches the sessions whose film is loaded and matches the film predicate.
 */
class SessionFilmPredicate(
        private val filmRepository: FilmRepository,
        private val filmPredicate: Predicate<Film>
) : Predicate<Session> {

    override fun apply(session: Session?): Boolean {
        val filmId = session?.filmId ?: return false
        val film = filmRepository.getFilmForId(filmId) ?: return false
        return filmPredicate.apply(film)
    }
}
