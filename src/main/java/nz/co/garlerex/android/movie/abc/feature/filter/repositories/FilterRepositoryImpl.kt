/*
 * Sits between callers and the filter storage: saves pass straight through, while reads fill in a
 * missing sort order from app settings. Repeated equal models are dropped, so a save that changes
 * nothing emits nothing to subscribers.
 */
package nz.co.garlerex.android.movie.abc.feature.filter.repositories

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.dataprovider.settings.AppSettings
import nz.co.garlerex.android.movie.abc.feature.filter.models.FilterDataModel
import io.reactivex.Observable

class FilterRepositoryImpl @Inject constructor(
        private val filterStorage: FilterStorage,
        private val appSettings: AppSettings
) : FilterRepository {

    override fun saveFilter(filterDataModel: FilterDataModel) {
        filterStorage.saveFilter(filterDataModel)
    }

    // Falls back to the home page sort order when the stored filter has none
    override val filter: Observable<FilterDataModel> =
            filterStorage.filter.map{ filterDataModel: FilterDataModel -> filterDataModel.let{
                if (it.sortingType == null){
                    // The fallback is read from appSettings on each emission, so a later settings
                    // change appears only when storage emits again.
                    it.copy(sortingType = appSettings.homePageFilmSortOrder)
                }else{
                    it
                }
            }}.distinctUntilChanged()

}
