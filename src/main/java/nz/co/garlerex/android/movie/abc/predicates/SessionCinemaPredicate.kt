/*
 * Session filtering reuses cinema filters: each session's cinema is looked up in the cinema data
 * and judged by the given cinema predicate.
 */
package nz.co.garlerex.android.movie.abc.predicates

import com.google.common.base.Predicate
import nz.co.garlerex.android.movie.abc.dataprovider.data.CinemaData
import nz.co.garlerex.android.movie.abc.models.Cinema
import nz.co.garlerex.android.movie.abc.models.Session

/**
 * Matches the sessions whose cinema matches the cinema predicate.
 */
class SessionCinemaPredicate(
        private val cinemaData: CinemaData,
        private val cinemaPredicate: Predicate<Cinema>
) : Predicate<Session> {

    override fun apply(session: Session?): Boolean {
        // A null session gives the lookup a null id; whenever no cinema is found, the session does
        // not match and the cinema predicate is never asked.
        val cinema = cinemaData.getCinemaForId(session?.cinemaId) ?: return false
        return cinemaPredicate.apply(cinema)
    }
}
