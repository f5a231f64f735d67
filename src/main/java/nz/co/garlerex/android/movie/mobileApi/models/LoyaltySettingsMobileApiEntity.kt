/*
 * Holds loyalty-program settings parsed from JSON, each property bound to the identically named
 * key through SerializedName.
 */
package nz.co.garlerex.android.movie.mobileApi.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must treat null as an unsent setting, not as false or
 * zero; numOfMonthsBeforePointsExpiry counts months.
 */
data class LoyaltySettingsMobileApiEntity(
        @SerializedName("allowMultiplePreferredComplexes")
        val allowMultiplePreferredComplexes: Boolean?,
        @SerializedName("allowUserPreferenceSelection")
        val allowUserPreferenceSelection: Boolean?,
        @SerializedName("allowSignInToMultipleMemberships")
        val allowSignInToMultipleMemberships: Boolean?,
        @SerializedName("isPinNumberRequired")
        val isPinNumberRequired: Boolean?,
        @SerializedName("numOfMonthsBeforePointsExpiry")
        val numOfMonthsBeforePointsExpiry: Int?,
        @SerializedName("displayAverageCustomerRatings")
        val displayAverageCustomerRatings: Boolean?
)
