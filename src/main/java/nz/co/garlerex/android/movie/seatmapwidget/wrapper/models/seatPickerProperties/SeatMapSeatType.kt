/*
 * Lists the kinds of seat. Gson reads and writes each constant by the capitalised name in its
 * SerializedName annotation, such as "SofaLeft", not by its Kotlin name.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

import com.google.gson.annotations.SerializedName

enum class SeatMapSeatType {

    @SerializedName("Normal") NORMAL,

    @SerializedName("Wheelchair") WHEELCHAIR,

    @SerializedName("Companion") COMPANION,

    @SerializedName("SofaLeft") SOFA_LEFT,

    @SerializedName("SofaMiddle") SOFA_MIDDLE,

    @SerializedName("SofaRight") SOFA_RIGHT
}
