/*
 * Lists the seat availability states; Gson maps capitalised JSON names such as "Broken" onto these
 * constants, and unknown names deserialise to null.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

import com.google.gson.annotations.SerializedName

enum class SeatMapSeatAvailabilityStatus {
    @SerializedName("Available")
    AVAILABLE,

    @SerializedName("Sold")
    SOLD,

    @SerializedName("Broken")
    BROKEN,

    @SerializedName("House")
    HOUSE
}
