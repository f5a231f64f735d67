/*
 * Declares one operation taking ordered concession entities and a cinema id, returning a
 * Completable.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions

import io.reactivex.Completable
import unnamed.OrderConcessionV1Entity

interface IConcessionOrderMappingUtility {
    fun createSelectedConcession(concessions: Array<OrderConcessionV1Entity>, cinemaId: String): Completable
}
