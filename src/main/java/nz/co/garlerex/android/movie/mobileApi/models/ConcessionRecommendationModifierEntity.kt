/*
 * Gson fills the nullable id from the JSON key "id".
 */
package nz.co.garlerex.android.movie.mobileApi.models

import com.google.gson.annotations.SerializedName

data class ConcessionRecommendationModifierEntity(@SerializedName("id") val id: String?)
