/*
 * Groups the five optional seat-selection rule configurations into one value; each field is
 * nullable, so any rule's configuration may be absent entirely.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties

data class SeatPickerSelectionRulesConfig(
    val mustFillSofaSeats: SeatPickerSinglePartialSofaRuleConfig?,
    val mustSelectAssociatedWheelchairSeat: SeatPickerSeatSelectionRuleConfig?,
    val cannotLeaveGapsBetweenSelectedSeats: SeatPickerGapBetweenSelectedSeatsRuleConfig?,
    val cannotLeaveSingleSeatGapFromUnavailableSeat: SeatPickerSingleSeatGapFromUnavailableSeatRuleConfig?,
    val cannotLeaveSingleSeatGapFromAisle: SeatPickerSingleSeatGapFromAnAisleRuleConfig?
)
