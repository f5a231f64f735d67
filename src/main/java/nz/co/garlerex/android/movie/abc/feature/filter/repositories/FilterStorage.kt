/*
 * Contract for persisting filter fields one at a time or as a whole FilterDataModel, and streaming
 * the current model.
 */
package nz.co.garlerex.android.movie.abc.feature.filter.repositories

import nz.co.garlerex.android.movie.abc.dataprovider.settings.FilmSortOrder
import nz.co.garlerex.android.movie.abc.feature.filter.models.FilterDataModel
import io.reactivex.Observable

interface FilterStorage{
    var siteGroupId:String?
    var preferredAttributes:List<String>
    /**
     * These lists are non-null here, unlike the nullable lists in FilterDataModel.
     */
    var preferredCinemaIds:List<String>
    var filmSortOrder: FilmSortOrder?
    fun clear()
    val filter: Observable<FilterDataModel>
    fun saveFilter(filterDataModel: FilterDataModel)
}
