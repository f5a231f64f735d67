/*
 * Describes one payment method received as JSON, with Gson mapping each property from its
 * same-named key.
 */
package nz.co.garlerex.android.movie.mobileApi.models

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, so an absent key stays null.
 */
data class PaymentMethodEntity(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("displayName")
        val displayName: String?,
        @SerializedName("cardType")
        val cardType: String?,
        @SerializedName("paymentTypeString")
        val paymentTypeString: String?
)
