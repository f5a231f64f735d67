package nz.co.garlerex.android.movie.abc.feature.filter.services

import nz.co.garlerex.android.movie.abc.models.Session
import nz.co.garlerex.android.movie.abc.utils.ResultData
import org.joda.time.DateTime
import io.reactivex.Observable

/**
 * Filtered sessions service is resposible for providing a filtered list of sessions to clients
 */
interface FilteredSessionsService {
    /**
     * Returns filtered sessions for the given date
     */
    fun getFilteredSessions(date: DateTime): Observable<ResultData<List<Session>>>

    /**
     * Forcefully refresh the filtered sessions
     */
    fun refresh()
}
