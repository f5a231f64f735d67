/*
 * Contract for saving a filter selection and observing the current one as an RxJava stream.
 */
package nz.co.garlerex.android.movie.abc.feature.filter.repositories

import nz.co.garlerex.android.movie.abc.feature.filter.models.FilterDataModel
import io.reactivex.Observable

interface FilterRepository {
    fun saveFilter(filterDataModel: FilterDataModel)
    val filter: Observable<FilterDataModel>
}
