package nz.co.garlerex.android.movie.abc.feature.filter.repositories

import nz.co.garlerex.android.movie.abc.feature.filter.models.FilterDataModel
import unnamed.sn1

interface FilterRepository {
    fun saveFilter(filterDataModel: FilterDataModel)
    /**
     * Emits the current filter.
     */
    val filter: sn1<FilterDataModel>
}
