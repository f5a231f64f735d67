/*
 * Keeps the latest loyalty settings in memory, filled either by an OData fetch or by a direct set.
 */
package nz.co.garlerex.android.movie.abc.feature.settings

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.service.odata.ODataApi
import io.reactivex.Completable

class LoyaltySettingsRepositoryImpl @Inject constructor(private val oDataApi: ODataApi) : LoyaltySettingsRepository {

    /**
     * Null until a load succeeds or a set is made; whichever runs last wins.
     */
    private var loyaltySettingsCache: LoyaltySettingsDomainModel? = null

    override fun getLoyaltySettings() = loyaltySettingsCache

    override fun loadLoyaltySettings(): Completable {
        // The cache is written only on success; on error it keeps its old value and the error
        // reaches the subscriber.
        return oDataApi.getLoyaltySettings().doOnSuccess {
            loyaltySettingsCache = LoyaltySettingsDomainModel.fromApiModel(it)
        }.toCompletable()
    }

    override fun setLoyaltySettings(domainModel: LoyaltySettingsDomainModel) {
        loyaltySettingsCache = domainModel
    }
}
