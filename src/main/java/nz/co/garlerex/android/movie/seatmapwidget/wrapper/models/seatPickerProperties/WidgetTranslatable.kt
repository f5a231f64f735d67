/*
 * Pairs a base text with per-language translations; the list is empty unless given.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

data class WidgetTranslatable(
    val text: String,
    val translations: List<WidgetTranslation> = emptyList(),
)
