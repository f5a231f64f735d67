/*
 * Lists the seat-selection rules a selection can break; SeatMapViolatedSeatSelectionRule names a
 * broken rule by one of these constants.
 */
package nz.co.garlerex.android.movie.seatmapwidget.wrapper.models

import com.google.gson.annotations.SerializedName

enum class RuleViolations {
    @SerializedName("CannotLeaveGapsBetweenSelectedSeats")
    CannotLeaveGapsBetweenSelectedSeats,

    @SerializedName("CannotLeaveSingleSeatGapFromAisle")
    CannotLeaveSingleSeatGapFromAisle,

    @SerializedName("CannotLeaveSingleSeatGapFromUnavailableSeat")
    CannotLeaveSingleSeatGapFromUnavailableSeat,


    @SerializedName("MustFillSofaSeats")
    MustFillSofaSeats,

    @SerializedName("MustSelectAssociatedWheelchairSeat")
    MustSelectAssociatedWheelchairSeat,

    @SerializedName("MustRespectSeatSelectionLimits")
    MustRespectSeatSelectionLimits
}
