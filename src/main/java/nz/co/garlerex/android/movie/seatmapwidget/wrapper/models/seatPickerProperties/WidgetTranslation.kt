/*
 * Holds one translated text keyed by its language tag; WidgetTranslatable keeps these in a list.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

data class WidgetTranslation(
    val languageTag: String,
    val text: String,
)
