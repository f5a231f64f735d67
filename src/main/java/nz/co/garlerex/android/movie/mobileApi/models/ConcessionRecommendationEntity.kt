/*
 * Models one recommended concession by id with its modifier, smart modifier and smart modifier
 * extra collections; Gson maps each JSON key named in @SerializedName to its property.
 */
package nz.co.garlerex.android.movie.mobileApi.models

import com.google.gson.annotations.SerializedName

data class ConcessionRecommendationEntity(
    @SerializedName("id") val id: String?,
    @SerializedName("modifiers") val modifiers: Collection<ConcessionRecommendationModifierEntity>?,
    @SerializedName("smartModifiers") val smartModifiers: Collection<ConcessionRecommendationSmartModifierEntity>?,
    @SerializedName("smartModifierExtras") val smartModifierExtras: Collection<ConcessionRecommendationSmartModifierExtraEntity>?
)
