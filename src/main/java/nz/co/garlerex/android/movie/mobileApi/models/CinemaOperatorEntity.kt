/*
 * Describes a cinema operator, whether it is the default, and whether it offers delivery or pickup
 * concessions.
 */
package nz.co.garlerex.android.movie.mobileApi.models

import com.google.gson.annotations.SerializedName

/**
 * Gson fills id from the JSON key "code".
 */
data class CinemaOperatorEntity(
        @SerializedName("code")
        val id: String?,
        @SerializedName("isDefault")
        val isDefault: Boolean?,
        @SerializedName("hasDeliveryConcessions")
        val hasDeliveryConcessions: Boolean?,
        @SerializedName("hasPickupConcessions")
        val hasPickupConcessions: Boolean?
)
