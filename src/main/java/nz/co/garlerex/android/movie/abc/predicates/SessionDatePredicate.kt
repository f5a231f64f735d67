package nz.co.garlerex.android.movie.abc.predicates

import com.google.common.base.Predicate
import nz.co.garlerex.android.movie.abc.models.Session
import org.joda.time.DateTime

/**
 * Matches the sessions that start from startDate up to, not including, endDate.
 */
class SessionDatePredicate(private val startDate: DateTime, private val endDate: DateTime) : Predicate<Session> {
    override fun apply(session: Session?): Boolean {
        val showtime = session?.showtime ?: return false
        return !showtime.isBefore(startDate) && showtime.isBefore(endDate)
    }
}
