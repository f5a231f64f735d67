/*
 * Source of stored territories as an observable result stream, plus saving a new list.
 */
package nz.co.garlerex.android.movie.abc.feature.multiterritory

import nz.co.garlerex.android.movie.abc.utils.ResultData
import io.reactivex.Observable

interface TerritoriesRepository {
    val territories: Observable<ResultData<List<Territory>>>
    fun save(territories: List<Territory>)
}
