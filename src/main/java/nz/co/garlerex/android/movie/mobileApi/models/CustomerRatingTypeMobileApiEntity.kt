/*
 * Gson-mapped rating type, with nullable flags for whether it is active and accepts a score or a
 * comment.
 */
package nz.co.garlerex.android.movie.mobileApi.models

import com.google.gson.annotations.SerializedName

data class CustomerRatingTypeMobileApiEntity(
        @SerializedName("ratingType") var ratingType: String?,
        @SerializedName("isActive") var isActive: Boolean?,
        @SerializedName("allowScoreRating") var allowScoreRating: Boolean?,
        @SerializedName("allowComment") var allowComment: Boolean?)
