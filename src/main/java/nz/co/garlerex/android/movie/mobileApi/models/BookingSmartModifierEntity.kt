/*
 * Gson model of a smart modifier on a booking item.
 */
package nz.co.garlerex.android.movie.mobileApi.models

import com.google.gson.annotations.SerializedName

/**
 * The key smartModifierItemId fills itemId, and all fields are nullable.
 */
data class BookingSmartModifierEntity(
    @SerializedName("smartModifierItemId")
    val itemId: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("descriptionAlt")
    val descriptionAlt: String?,
    @SerializedName("modification")
    val modification: ModificationType?
)
