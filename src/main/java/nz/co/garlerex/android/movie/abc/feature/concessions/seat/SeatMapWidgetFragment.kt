/*
 * Hosts a SeatMapWidgetView and holds the widget's selected seats in selectedWidgetSeats,
 * converting them to order seats on demand. Callers first set the layout with setSeatLayoutData,
 * then call setupSeatingMap, which loads the map at once or, if there is no view yet, marks it
 * pending for onViewCreated. Taps on the map and setSelectedSeats both replace the held selection
 * and notify the change listener. enoughSeatsHaveBeenSelected and validateSelections read that
 * selection. The food and drink flow, read from the injected OrderState, picks the widget config,
 * the required seat count and the validation handler used after restoring seats.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.seat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import nz.co.garlerex.android.framework.model.seating.Theatre
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.dialog.DialogInfo
import nz.co.garlerex.android.movie.abc.feature.seatmap.SeatMapFoodAndDrinkConfig
import nz.co.garlerex.android.movie.abc.feature.seatmap.SeatMapModelAdapter
import nz.co.garlerex.android.movie.abc.feature.seatmap.SeatMapTicketFirstConfig
import nz.co.garlerex.android.movie.abc.feature.seatmap.toSelectedSeat
import nz.co.garlerex.android.movie.abc.models.SelectedSeatUtils
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.OnSeatSelectedResult
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.SeatMapWidgetView
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.SeatMapWidgetViewHandler
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.SeatMapWidgetViewStatus
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.SeatMapWidgetViewValidationHandler
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.SetSelectedSeatResult
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.result.SeatMapViolatedSeatSelectionRule
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapSeat
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapWidgetConfigurationSeatPosition
import nz.co.garlerex.android.framework.model.SelectedSeat

/**
 * Seat map of the wizard's seat step. In the ticketing flow the seats of the chosen tickets are
 * picked; in the food and drink flow one occupied seat is picked to deliver to.
 */
class SeatMapWidgetFragment : Fragment() {

    interface SeatSelectionChangedListener {
        fun onSeatSelectionChanged()
    }

    interface SeatValidationHandler {
        /**
         * info is null when the selection is valid.
         */
        fun onSeatValidated(valid: Boolean, info: DialogInfo?)
    }

    /**
     * These are injected when the fragment object is constructed, so they are ready even before
     * the fragment is attached.
     */
    val widgetViewModel: SeatMapWidgetViewModel =
        Injection.getInjector().getInstance(SeatMapWidgetViewModel::class.java)

    private val seatMapModelAdapter: SeatMapModelAdapter =
        Injection.getInjector().getInstance(SeatMapModelAdapter::class.java)

    private val orderState: OrderState =
        Injection.getInjector().getInstance(OrderState::class.java)

    /**
     * Null outside the view's lifetime: it is set in onCreateView and cleared in onDestroyView, so
     * every use checks it first.
     */
    private var seatMapView: SeatMapWidgetView? = null
    private var theatre: Theatre? = null
    private var seatMapModelConverter: SeatMapModelConverter? = null
    private var seatSelectionChangedListener: SeatSelectionChangedListener? = null
    /**
     * The last selection as widget seats. It is emptied when a new layout is set, and it feeds
     * both selectedSeats and the seat count check.
     */
    private var selectedWidgetSeats: List<SeatMapSeat> = emptyList()
    private var isSeatMapPending = false

    /**
     * The seats picked so far, as order seats.
     */
    val selectedSeats: List<SelectedSeat>
        get() {
            // Area categories indexed by code decide, per seat, whether in-seat delivery is
            // enabled; with no theatre the map is empty.
            val areaCategoriesByCode = theatre?.AreaCategories.orEmpty().associateBy { it.AreaCategoryCode }
            return selectedWidgetSeats.map {
                it.toSelectedSeat(SelectedSeatUtils.isInSeatDeliveryEnabled(it.areaCategoryId, areaCategoriesByCode))
            }
        }

    /**
     * Read from the order state on each access, so a change of flow is seen at the next check.
     */
    private val isFoodAndDrinkMode: Boolean
        get() = orderState.isFoodAndDrinkFlow

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return SeatMapWidgetView(inflater.context).also { seatMapView = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A layout set before the view existed is loaded now.
        if (isSeatMapPending) {
            setupSeatingMap()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        seatMapView = null
    }

    fun setSeatSelectionChangedListener(listener: SeatSelectionChangedListener) {
        seatSelectionChangedListener = listener
    }

    fun setSeatLayoutData(theatre: Theatre) {
        this.theatre = theatre
        // The converter and the cleared selection belong to this theatre; the map itself is not
        // reloaded until setupSeatingMap runs.
        seatMapModelConverter = SeatMapModelConverterImpl(theatre)
        selectedWidgetSeats = emptyList()
    }

    /**
     * Loads the layout given to setSeatLayoutData into the seat map.
     */
    fun setupSeatingMap() {
        val theatre = theatre ?: return
        val seatMapView = seatMapView
        if (seatMapView == null) {
            isSeatMapPending = true
            return
        }
        isSeatMapPending = false

        val ticketingConfig = if (isFoodAndDrinkMode) SeatMapFoodAndDrinkConfig else SeatMapTicketFirstConfig
        val seatMap = seatMapModelAdapter.getSeatMapWidgetConfig(theatre, null, null, ticketingConfig)
        seatMapView.loadSeatMap(seatMap, object : SeatMapWidgetViewHandler {
            override fun onWidgetStartResult(status: SeatMapWidgetViewStatus) {
            }

            // A null summary counts as no seats. The view model is told first, then the held list
            // is replaced before the listener runs, so the listener reads the new selection.
            override fun onWidgetSeatSelected(seatsSummary: MutableList<SeatMapSeat>?, status: SeatMapWidgetViewStatus) {
                val seats = seatsSummary.orEmpty()
                widgetViewModel.processSeatSelection(seats)
                selectedWidgetSeats = seats
                seatSelectionChangedListener?.onSeatSelectionChanged()
            }
        })
    }

    /**
     * Selects the given seats on the map, e.g. the seats already in the order.
     */
    fun setSelectedSeats(seats: List<SelectedSeat>) {
        // Does nothing before setSeatLayoutData, because seats can only be matched through the
        // theatre's converter.
        val converter = seatMapModelConverter ?: return
        widgetViewModel.setExistingSeatSelections(converter, seats)
        // Seats the converter cannot find in this layout are dropped, so the held list can be
        // shorter than the given one. For example, three seats with one unknown leave two.
        selectedWidgetSeats = seats.mapNotNull {
            converter.findSeatMapSeat(
                SeatMapWidgetConfigurationSeatPosition(it.AreaNumber, it.RowIndex, it.ColumnIndex, areaCategoryCode = it.AreaCategoryCode)
            )
        }
        // Without a view the map is not updated, but the held list and the listener still are.
        seatMapView?.setSelectedIds(selectedWidgetSeats.map { it.id }, object : OnSeatSelectedResult {
            override fun onResult(result: SetSelectedSeatResult) {
                // A restored selection the map refuses is reported like a wrong manual pick.
                val handler = if (isFoodAndDrinkMode) {
                    widgetViewModel.manualSeatSelectionValidationHandler
                } else {
                    widgetViewModel.normalSeatSelectionValidationHandler
                }
                seatMapView?.validateSeatSelections(handler)
            }
        })
        seatSelectionChangedListener?.onSeatSelectionChanged()
    }

    /**
     * A food and drink order needs one seat; a ticket order needs the seats of all its tickets.
     */
    fun enoughSeatsHaveBeenSelected(): Boolean {
        val requiredSeats = if (isFoodAndDrinkMode) {
            1
        } else {
            // Ticket mode needs the sum of SeatsToAllocate over all area categories; for example,
            // two categories allocating 2 and 1 give 3. No theatre gives 0.
            theatre?.AreaCategories.orEmpty().sumOf { it.SeatsToAllocate }
        }
        // Because of the non-empty check, a requirement of zero still needs one seat picked;
        // picking more seats than required also passes.
        return selectedWidgetSeats.isNotEmpty() && selectedWidgetSeats.size >= requiredSeats
    }

    /**
     * Checks the picked seats against the seating rules; a broken rule comes with the dialog to
     * show for it.
     */
    fun validateSelections(handler: SeatValidationHandler) {
        val seatMapView = seatMapView
        if (seatMapView == null) {
            // Without a view nothing can be checked, so the selection is reported invalid with no
            // dialog.
            handler.onSeatValidated(false, null)
            return
        }
        seatMapView.validateSeatSelections(object : SeatMapWidgetViewValidationHandler {
            override fun onWidgetValidated(validated: Boolean, errorList: List<SeatMapViolatedSeatSelectionRule>?) {
                val info = if (validated) null else widgetViewModel.getSeatingValidationErrorMessage(errorList.orEmpty())
                handler.onSeatValidated(validated, info)
            }
        })
    }
}
