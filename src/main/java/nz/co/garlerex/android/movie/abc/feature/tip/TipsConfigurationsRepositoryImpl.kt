/*
 * Connects tip configuration storage with domain models. On reads it maps each storage model to a
 * TipsConfiguration. On saves it maps API entities to storage models first. Both directions copy
 * cinemaId and each tip value's value and isDefault field by field, using private extension
 * functions in the companion object.
 */
package nz.co.garlerex.android.movie.abc.feature.tip

import com.google.inject.Inject
import nz.co.garlerex.android.movie.mobileApi.models.TipsConfigurationEntity
import io.reactivex.Observable
import unnamed.TipValueStorageModel
import unnamed.TipsConfigurationStorageModel
import unnamed.TipsConfigurationsStorage

internal class TipsConfigurationsRepositoryImpl @Inject constructor(
    private val storage: TipsConfigurationsStorage
) : TipsConfigurationsRepository {

    /**
     * A new Observable is built on each read. Each emitted list is mapped element by element,
     * keeping its order.
     */
    override val tipsConfigurations: Observable<List<TipsConfiguration>>
        get() = storage.tipsConfigurations.toObservable().map { storageModels ->
            storageModels.map { it.mapStorageToDomainModel() }
        }

    override fun saveTipsConfigurations(tipsConfigurations: List<TipsConfigurationEntity>) {
        val storageModels = tipsConfigurations.map {
            it.mapEntityToStorageModel()
        }
        // The whole mapped list is handed to storage in a single call.
        storage.saveTipsConfigurations(storageModels)
    }

    companion object {
        private fun TipsConfigurationStorageModel.mapStorageToDomainModel(): TipsConfiguration {
            return TipsConfiguration(
                cinemaId = this.cinemaId,
                tipValues = this.tipValues.map {
                    TipValue(
                        value = it.value,
                        isDefault = it.isDefault
                    )
                }
            )
        }

        /**
         * Mirrors the read mapping above, for the save path.
         */
        private fun TipsConfigurationEntity.mapEntityToStorageModel(): TipsConfigurationStorageModel {
            return TipsConfigurationStorageModel(
                cinemaId = this.cinemaId,
                tipValues = this.tipValues.map {
                    TipValueStorageModel(
                        value = it.value,
                        isDefault = it.isDefault
                    )
                }
            )
        }
    }
}
