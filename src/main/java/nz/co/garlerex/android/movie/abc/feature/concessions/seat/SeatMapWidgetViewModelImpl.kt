/*
 * Tracks the widget's seat selection and raises warnings through Rx subjects.
 * setExistingSeatSelections seeds seatSelections by resolving saved seats through the converter.
 * Each processSeatSelection call then asks SeatMapService whether the newest pick, compared with
 * that previous list, is a companion or wheelchair seat. It emits at most one warning and then
 * stores the new list. Both validation handlers push true on manualSeatSelectionInvalidEvent when
 * the widget reports an invalid selection.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.seat

import io.reactivex.subjects.PublishSubject
import nz.co.garlerex.android.movie.abc.dataprovider.settings.SeatingSettings
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.dialog.DialogInfo
import nz.co.garlerex.android.movie.abc.feature.seatmap.SeatMapService
import nz.co.garlerex.android.movie.abc.feature.settings.SettingsService
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.SeatMapWidgetViewValidationHandler
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.result.SeatMapViolatedSeatSelectionRule
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapSeat
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapWidgetConfigurationSeatPosition
import nz.co.garlerex.android.framework.model.SelectedSeat
import com.google.inject.Inject

class SeatMapWidgetViewModelImpl @Inject constructor(
    private val stringResources: StringResources,
    private val seatingSettings: SeatingSettings,
    private val settingsService: SettingsService,
    private val seatMapService: SeatMapService
) : SeatMapWidgetViewModel {
    /**
     * PublishSubjects deliver only to observers subscribed at the time of emission; nothing is
     * replayed to later subscribers.
     */
    override val companionSeatWarningEvent = PublishSubject.create<AlertComponents>()
    override val wheelchairSeatWarningEvent = PublishSubject.create<AlertComponents>()
    override var manualSeatSelectionInvalidEvent = PublishSubject.create<Boolean?>()

    /**
     * The previous selection, null until seeded or first processed; processSeatSelection compares
     * against it.
     */
    var seatSelections: List<SeatMapSeat>? = null

    override val manualSeatSelectionValidationHandler: SeatMapWidgetViewValidationHandler =
        object : SeatMapWidgetViewValidationHandler {
            override fun onWidgetValidated(isValid: Boolean, violatedRules: List<SeatMapViolatedSeatSelectionRule>) {
                if (!isValid) {
                    manualSeatSelectionInvalidEvent.onNext(true)
                }
            }
        }

    override val normalSeatSelectionValidationHandler: SeatMapWidgetViewValidationHandler =
        object : SeatMapWidgetViewValidationHandler {
            override fun onWidgetValidated(isValid: Boolean, violatedRules: List<SeatMapViolatedSeatSelectionRule>) {
                if (!isValid) {
                    manualSeatSelectionInvalidEvent.onNext(true)
                }
            }
        }

    override fun getSeatingValidationErrorMessage(violatedRules: List<SeatMapViolatedSeatSelectionRule>): DialogInfo {
        return seatMapService.getSeatingValidationErrorMessage(violatedRules)
    }

    override fun processSeatSelection(seats: List<SeatMapSeat>) {
        // The companion check runs first, so when both apply only the companion warning is
        // emitted; each warning also needs its setting to be on.
        if (seatMapService.isLatestSelectionCompanionSeat(seats, seatSelections) &&
            seatingSettings.showCompanionSeatPurchaseWarning
        ) {
            companionSeatWarningEvent.onNext(seatMapService.companionSeatWarningMessage)
        } else if (seatMapService.isLatestSelectionWheelchairSeatIn(seats, seatSelections)
            && seatingSettings.showSpecialSeatPurchaseWarning) {
            wheelchairSeatWarningEvent.onNext(seatMapService.wheelchairSeatWarningMessage)
        }
        // Stored after the checks, so the next call compares against this selection.
        seatSelections = seats
    }

    override fun setExistingSeatSelections(
        seatMapModelConverter: SeatMapModelConverter,
        deliverySeats: List<SelectedSeat>?
    ) {
        // Null saved seats still seed an empty list, so later comparisons see no earlier
        // selection.
        if (deliverySeats == null) {
            seatSelections = emptyList()
            return
        }

        val selections = mutableListOf<SeatMapSeat>()
        deliverySeats.forEach { existingSeat ->
            val position = SeatMapWidgetConfigurationSeatPosition(
                existingSeat.AreaNumber,
                existingSeat.RowIndex,
                existingSeat.ColumnIndex,
                areaCategoryCode = existingSeat.AreaCategoryCode
            )

            // Saved seats that resolve to no widget seat, for example those with a null category
            // code, are left out.
            seatMapModelConverter.findSeatMapSeat(position)?.let {
                selections.add(it)
            }
        }
        seatSelections = selections
    }
}
