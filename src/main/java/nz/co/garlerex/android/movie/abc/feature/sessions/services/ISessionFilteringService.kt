package nz.co.garlerex.android.movie.abc.feature.sessions.services

import nz.co.garlerex.android.movie.abc.models.Session

import com.google.common.base.Predicate
import org.joda.time.DateTime

/**
 * A service for getting predicate filters for sessions data
 */
interface ISessionFilteringService {
    /**
     * Gets the attributes filter predicate
     */
    fun getAttributesFilterPredicate(sessionPredicate: Predicate<Session>): Predicate<Session>

    /**
     * Returns true when an attributes filter is currently applied
     */
    fun hasAttributesFilter(): Boolean

    /**
     * Returns true when the user has filtered by cinemas
     */
    fun hasCinemasFilter(): Boolean

    /**
     * Gets the predicate for filtering valid cinema sessions
     */
    fun getCinemaValidSessionPredicate(): Predicate<Session>

    /**
     * Gets the predicate for filtering session based on dates
     */
    fun getSessionDatePredicate(fromDate: DateTime, toDate: DateTime): Predicate<Session>
}
