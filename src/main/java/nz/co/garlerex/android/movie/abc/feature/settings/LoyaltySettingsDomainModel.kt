/*
 * Holds the loyalty settings the app uses and builds them from either of two API entity types.
 */
package nz.co.garlerex.android.movie.abc.feature.settings

import nz.co.garlerex.android.movie.mobileApi.models.LoyaltySettingsMobileApiEntity
import unnamed.LoyaltySettingsEntity

data class LoyaltySettingsDomainModel(
        val displayAverageCustomerRatings: Boolean) {

    companion object {
        /**
         * Copies the flag across as is from the OData entity.
         */
        fun fromApiModel(loyaltySettingsEntity: LoyaltySettingsEntity): LoyaltySettingsDomainModel {
            return LoyaltySettingsDomainModel(
                    displayAverageCustomerRatings = loyaltySettingsEntity.DisplayAverageCustomerRatings
            )
        }

        /**
         * Returns null when the mobile API leaves the flag unset, so callers can tell an unknown
         * value apart from false.
         */
        fun fromMobileApiModel(loyaltySettingsEntity: LoyaltySettingsMobileApiEntity): LoyaltySettingsDomainModel? {
            return loyaltySettingsEntity.displayAverageCustomerRatings?.let {
                LoyaltySettingsDomainModel(
                    displayAverageCustomerRatings = it)
            }
        }
    }
}
