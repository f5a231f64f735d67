/*
 * Gson maps the JSON keys "id" and "modification" onto two nullable fields, the second typed as
 * ModificationType.
 */
package nz.co.garlerex.android.movie.mobileApi.models

import com.google.gson.annotations.SerializedName

data class ConcessionRecommendationSmartModifierEntity(@SerializedName("id") val id: String?,

        @SerializedName("modification") val modification: ModificationType?)
