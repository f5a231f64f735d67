/*
 * Exposes the stored tip configurations as an observable and saves lists of API entities into
 * storage.
 */
package nz.co.garlerex.android.movie.abc.feature.tip

import nz.co.garlerex.android.movie.mobileApi.models.TipsConfigurationEntity
import io.reactivex.Observable

interface TipsConfigurationsRepository {
    val tipsConfigurations: Observable<List<TipsConfiguration>>

    fun saveTipsConfigurations(tipsConfigurations: List<TipsConfigurationEntity>)
}
