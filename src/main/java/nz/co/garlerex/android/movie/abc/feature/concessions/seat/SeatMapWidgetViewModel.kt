/*
 * Declares what a seat map screen observes and drives. The warning and invalid-selection events
 * arrive as observable streams, and the validation handlers are handed to the widget. Violated
 * rules are turned into a dialog. The selection is tracked, seeded from existing seats and updated
 * on each widget change.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.seat

import nz.co.garlerex.android.movie.abc.feature.dialog.DialogInfo
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.SeatMapWidgetViewValidationHandler
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.result.SeatMapViolatedSeatSelectionRule
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapSeat
import nz.co.garlerex.android.framework.model.SelectedSeat
import io.reactivex.Observable

interface SeatMapWidgetViewModel {

    val companionSeatWarningEvent: Observable<AlertComponents>
    val wheelchairSeatWarningEvent: Observable<AlertComponents>
    val manualSeatSelectionInvalidEvent: Observable<Boolean?>

    fun getSeatingValidationErrorMessage(violatedRules: List<SeatMapViolatedSeatSelectionRule>): DialogInfo
    /**
     * Seeds the previous selection that processSeatSelection compares each new selection against.
     */
    fun setExistingSeatSelections(seatMapModelConverter: SeatMapModelConverter, deliverySeats: List<SelectedSeat>?)
    fun processSeatSelection(seatSelections: List<SeatMapSeat>)

    val manualSeatSelectionValidationHandler: SeatMapWidgetViewValidationHandler
    val normalSeatSelectionValidationHandler: SeatMapWidgetViewValidationHandler
}
