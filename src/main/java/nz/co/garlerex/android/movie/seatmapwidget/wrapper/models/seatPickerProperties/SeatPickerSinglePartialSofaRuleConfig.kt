/*
 * Pairs an on/off flag with the options for sofa-seat filling.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

data class SeatPickerSinglePartialSofaRuleConfig(
    val enabled: Boolean,
    val options: MustFillSofaSeatsPartialSelectionRuleOptions
)
