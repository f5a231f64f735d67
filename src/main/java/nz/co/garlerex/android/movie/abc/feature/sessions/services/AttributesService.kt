package nz.co.garlerex.android.movie.abc.feature.sessions.services

import io.reactivex.Single
import unnamed.SortedItem

/**
 * Attribute lookups for session filtering.
 */
interface AttributesService {
    fun getAttributes(): Single<List<SortedItem>>
    /**
     * Defaults to reading the stored copy first.
     */
    fun getSessionAttributes(fromServer: Boolean = false): Single<List<SortedItem>>
}
