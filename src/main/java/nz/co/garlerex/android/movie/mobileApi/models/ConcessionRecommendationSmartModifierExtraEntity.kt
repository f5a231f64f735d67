/*
 * Gson reads a nullable id and a nullable isSide flag from JSON keys of the same names.
 */
package nz.co.garlerex.android.movie.mobileApi.models

import com.google.gson.annotations.SerializedName

data class ConcessionRecommendationSmartModifierExtraEntity(
        @SerializedName("id") val id: String?,

        @SerializedName("isSide") val isSide: Boolean?)
