/*
 * Two possible seat picker shapes, declared with lowercase constant names.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

enum class SeatPickerShape {
    rectangle,
    round
}
