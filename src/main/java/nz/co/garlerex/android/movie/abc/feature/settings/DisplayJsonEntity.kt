/*
 * Top-level JSON shape, where myProfile stays null when the key is absent.
 */
package nz.co.garlerex.android.movie.abc.feature.settings

import com.google.gson.annotations.SerializedName

data class DisplayJsonEntity(
    @SerializedName("myProfile")
    val myProfile: LoyaltyDetailsProfileEntity?
)
