/*
 * Gson shape of a loyalty details profile: a flag read from highlightFirstOption and an option
 * list, both null when absent.
 */
package nz.co.garlerex.android.movie.abc.feature.settings

import com.google.gson.annotations.SerializedName
import nz.co.garlerex.android.movie.abc.feature.loyalty.loyaltydetails.LoyaltyDetailsOption

data class LoyaltyDetailsProfileEntity(
        @SerializedName("highlightFirstOption")
        val highlightedOption: Boolean?,
        @SerializedName("options")
        val options: List<LoyaltyDetailsOption>?
)
