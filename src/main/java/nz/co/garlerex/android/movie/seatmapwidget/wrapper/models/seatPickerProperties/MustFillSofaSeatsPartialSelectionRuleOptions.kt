/*
 * Holds the options for the sofa-filling rule: one flag saying whether a single partly filled sofa
 * is allowed.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

data class MustFillSofaSeatsPartialSelectionRuleOptions(
    val allowSinglePartialSofa: Boolean
)
