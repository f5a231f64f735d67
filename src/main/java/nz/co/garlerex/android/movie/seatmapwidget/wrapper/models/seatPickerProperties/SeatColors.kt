package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

/**
 * Color values are string representations.
 */
data class SeatColors(
    val fillColor: String,
    val labelColor: String? = null,
)
