/*
 * Picks the light or dark theme; valueOf needs the lowercase names exactly.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

enum class SeatMapTheme {

    light,

    dark
}
