/*
 * Maps between storage models and table rows around the tips DAO, dropping roomId on read and
 * leaving it null on write.
 */
package unnamed

import com.google.inject.Inject
import io.reactivex.Single

/**
 * Keeps the tip amounts offered at each cinema.
 */
class TipsConfigurationsStorage @Inject constructor(private val tipsConfigurationDao: TipsConfigurationDao) {

    val tipsConfigurations: Single<List<TipsConfigurationStorageModel>>
        get() = tipsConfigurationDao.getTipsConfigurations().map { entities ->
            entities.map { TipsConfigurationStorageModel(it.cinemaId, it.tipValues) }
        }

    /**
     * Replaces the stored configurations with these.
     */
    fun saveTipsConfigurations(tipsConfigurations: List<TipsConfigurationStorageModel>) {
        // Clearing and inserting are separate transactions: if the insert fails the table stays
        // empty, and an empty list simply clears it.
        tipsConfigurationDao.deleteAll()
        tipsConfigurationDao.insert(ArrayList(tipsConfigurations.map {
            TipsConfigurationEntity(cinemaId = it.cinemaId, tipValues = it.tipValues)
        }))
    }
}
