/*
 * Builds the text shown when a seat selection breaks a rule or needs confirming: validation error
 * dialogs, and confirm alerts for companion and wheelchair seats. Alert text comes from a
 * seating-settings override when that is non-empty, else from a string resource. In both cases it
 * goes through parseToAlertComponents, so one string can also carry custom button titles. The two
 * isLatestSelection methods share one private check and differ only in the seat type they look
 * for.
 */
package nz.co.garlerex.android.movie.abc.feature.seatmap

import com.google.inject.Inject

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.dataprovider.settings.SeatingSettings
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.concessions.seat.AlertComponents
import nz.co.garlerex.android.movie.abc.feature.dialog.DialogInfo
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.RuleViolations
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.result.SeatMapViolatedSeatSelectionRule
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapSeat
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapSeatType

class SeatMapServiceImpl @Inject constructor(
        private val stringResources: StringResources,
        private val seatingSettings: SeatingSettings
) : SeatMapService {

    /**
     * Checks only the most recent pick against the given type. The previous seats come first and
     * the new seats are appended after them, so the last element always comes from seats.
     */
    private fun isLatestSelectionWarnable(seats: List<SeatMapSeat>?, previousSeats: List<SeatMapSeat>?, type: SeatMapSeatType): Boolean {
        // A null or empty seats list returns false even when previousSeats ends with a seat of the
        // wanted type, so only a seat in the new list can trigger the warning.
        if (!seats.isNullOrEmpty()) {
            val allSeats = (previousSeats ?: emptyList()).plus(seats)
            val latestSeat = allSeats.lastOrNull()
            if (latestSeat?.type == type) {
                return true
            }
        }
        return false
    }

    private fun parseToAlertComponents(text: String): AlertComponents {
        // Text with exactly two pipes splits into message, reject title and accept title, so "Sit
        // here?|Change|Keep" gives those three parts. Any other count keeps the whole text, pipes
        // included, as the message: "A|B" becomes message "A|B" with the general_continue and
        // change-seat resource titles.
        val textComponents = text.split("|")
        if (textComponents.size == 3) {
            val (message, rejectActionTitle, acceptActionTitle) = textComponents
            return AlertComponents(message, rejectActionTitle, acceptActionTitle)
        } else {
            val acceptActionTitle = stringResources.getString(R.string.general_continue)
            val rejectActionTitle = stringResources.getString(R.string.seat_selection_validation_warning_change_seat)
            return AlertComponents(text, rejectActionTitle, acceptActionTitle)
        }
    }

    override fun getCompanionSeatWarningMessage(): AlertComponents {
        var text = seatingSettings.companionSeatPurchaseWarningTextOverride
        if (text.isEmpty()) {
            text = stringResources.getString(R.string.seat_selection_validation_warning_alert_message_companion_seat_warning)
        }
        return parseToAlertComponents(text)
    }

    override fun getSeatingValidationErrorMessage(violations: List<SeatMapViolatedSeatSelectionRule>?): DialogInfo? {
        if (violations.isNullOrEmpty()) {
            return null
        } else {
            // The three gap rules count as one kind of fault, both for the single shared message
            // below and for the title chosen when only one message results.
            val gapViolations = listOf(RuleViolations.CannotLeaveGapsBetweenSelectedSeats, RuleViolations.CannotLeaveSingleSeatGapFromAisle, RuleViolations.CannotLeaveSingleSeatGapFromUnavailableSeat)
            val messages: MutableList<String> = mutableListOf()
            // The first gap violation sets this flag, so later gap rules add no second copy of the
            // gap message. Wheelchair and sofa rules are not deduplicated: two sofa violations add
            // two messages.
            var genericGapWarning = false
            violations.forEach {
                if (it.name == RuleViolations.MustSelectAssociatedWheelchairSeat) {
                    messages.add(stringResources.getString(R.string.seat_selection_validation_error_alert_message_must_select_special_seat_as_well))
                }
                else if (it.name == RuleViolations.MustFillSofaSeats) {
                    messages.add(stringResources.getString(R.string.seat_selection_sofa_seats_not_enough_seats))
                }
                else if (it.name in gapViolations && !genericGapWarning) {
                    genericGapWarning = true
                    messages.add(stringResources.getString(R.string.seat_selection_validation_error_alert_message_empty_space_in_between_seats))
                }
            }
            // A specific title is used only when exactly one message was collected, and it is
            // picked from the first violation's name. Two gap violations give one message and the
            // gap title, while a gap plus a sofa violation give two messages and the generic
            // title. A name outside these rules maps to the generic title.
            val title = if (messages.size == 1) {
                val violation = violations[0].name
                when (violation) {
                    RuleViolations.MustSelectAssociatedWheelchairSeat -> stringResources.getString(R.string.seat_selection_validation_error_alert_title_companion_seat)
                    RuleViolations.MustFillSofaSeats -> stringResources.getString(R.string.seat_selection_validation_error_alert_title_sofa_seat)
                    in gapViolations -> stringResources.getString(R.string.seat_selection_validation_error_alert_title_seating_gap)
                    else -> stringResources.getString(R.string.seat_selection_validation_error_alert_title_generic)
                }
            } else {
                stringResources.getString(R.string.seat_selection_validation_error_alert_title_generic)
            }

            // Messages are separated by a blank line. When no violation matched a known rule, the
            // body is an empty string but a dialog is still returned; null comes only from a null
            // or empty list.
            return DialogInfo(title, messages.joinToString("\n\n"))
        }
    }

    override fun getWheelchairSeatWarningMessage(): AlertComponents {
        var text = seatingSettings.specialSeatPurchaseWarningTextOverride
        if (text.isEmpty()) {
            text = stringResources.getString(R.string.seat_selection_validation_warning_alert_message_special_seat_warning)
        }
        return parseToAlertComponents(text)
    }

    override fun isLatestSelectionCompanionSeat(seats: List<SeatMapSeat>?, previousSeats: List<SeatMapSeat>?): Boolean {
        return isLatestSelectionWarnable(seats, previousSeats, SeatMapSeatType.COMPANION)
    }

    override fun isLatestSelectionWheelchairSeatIn(seats: List<SeatMapSeat>?, previousSeats: List<SeatMapSeat>?): Boolean {
        return isLatestSelectionWarnable(seats, previousSeats, SeatMapSeatType.WHEELCHAIR)
    }
}
