/*
 * Gson reads the JSON key modifierItemId into id, and quantity and price default to zero.
 */
package nz.co.garlerex.android.movie.mobileApi.models

import com.google.gson.annotations.SerializedName

data class BookingModifierEntity(
    @SerializedName("modifierItemId") val id: String? = null,
    val description: String? = null,
    val quantity: Int = 0,
    val priceInCents: Int = 0
)
