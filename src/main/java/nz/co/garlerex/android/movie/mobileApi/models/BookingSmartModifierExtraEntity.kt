/*
 * Gson model of a priced smart modifier extra on a booking item.
 */
package nz.co.garlerex.android.movie.mobileApi.models

import com.google.gson.annotations.SerializedName

/**
 * The key smartModifierItemId fills itemId, and priceInCents and side may be null.
 */
data class BookingSmartModifierExtraEntity(
    @SerializedName("smartModifierItemId")
    val itemId: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("descriptionAlt")
    val descriptionAlt: String?,
    @SerializedName("priceInCents")
    val priceInCents: Int?,
    @SerializedName("side")
    val side: Boolean?
)
