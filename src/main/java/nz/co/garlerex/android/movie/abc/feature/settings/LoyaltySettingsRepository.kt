/*
 * Contract for fetching loyalty settings, replacing them directly, and reading what is currently
 * held.
 */
package nz.co.garlerex.android.movie.abc.feature.settings

import io.reactivex.Completable

interface LoyaltySettingsRepository {
    fun loadLoyaltySettings(): Completable
    fun setLoyaltySettings(settings: LoyaltySettingsDomainModel)
    fun getLoyaltySettings(): LoyaltySettingsDomainModel?
}
