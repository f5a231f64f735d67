/*
 * Drives the seat-first seat map screen. loadSeatMap fetches the map from SeatFirstOrderService
 * and pushes a widget config. The widget reports its state through seatStatusUpdated and
 * selectedSeatsUpdated. next only emits performValidation, and the result comes back through
 * seatMapValidationResultReturned, which stores the seats in orderState and reserves them through
 * setSeats. Loading and ordering share the selected-seat list and the area-category map, and every
 * subscription goes into one CompositeDisposable that is cleared in onCleared.
 */
package nz.co.garlerex.android.movie.abc.feature.seatfirstflow

import androidx.lifecycle.ViewModel
import com.google.inject.Inject
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderStateService
import nz.co.garlerex.android.movie.abc.dataprovider.settings.SeatingSettings
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.dialog.DialogInfo
import nz.co.garlerex.android.movie.abc.feature.seatmap.SeatMapModelAdapter
import nz.co.garlerex.android.movie.abc.feature.seatmap.SeatMapPageStatus
import nz.co.garlerex.android.movie.abc.feature.seatmap.SeatMapSeatFirstConfig
import nz.co.garlerex.android.movie.abc.feature.seatmap.SeatMapService
import nz.co.garlerex.android.movie.abc.feature.seatmap.SeatMapSoldOutException
import nz.co.garlerex.android.movie.abc.feature.seatmap.SeatMapValidationResult
import nz.co.garlerex.android.movie.abc.feature.seatmap.toDomainSeat
import nz.co.garlerex.android.movie.abc.feature.seatmap.toSelectedSeat
import nz.co.garlerex.android.movie.abc.models.SelectedSeatUtils
import nz.co.garlerex.android.movie.abc.service.LoyaltyAccessTokenExpiredException
import nz.co.garlerex.android.movie.abc.ui.services.IErrorPresenter
import nz.co.garlerex.android.movie.mobileApi.models.GeneralConnectionError
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.SeatMapWidgetViewStatus
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapMobileData
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapSeat
import nz.co.garlerex.android.framework.model.SelectedSeat
import unnamed.SeatAllocation
import io.reactivex.subjects.BehaviorSubject
import unnamed.logExceptionAlways
import io.reactivex.disposables.CompositeDisposable

class SeatFirstSeatMapViewModelImpl
@Inject
internal constructor(
    private val seatFirstOrderService: SeatFirstOrderService,
    private val seatMapModelAdapter: SeatMapModelAdapter,
    private val seatMapService: SeatMapService,
    private val seatingSettings: SeatingSettings,
    private val stringResources: StringResources,
    private val errorPresenter: IErrorPresenter,
    private val orderState: OrderState,
    private val orderStateService: OrderStateService
) : ViewModel(), SeatFirstSeatMapViewModel {

    // A BehaviorSubject, so a subscriber added after loading still gets the latest map config.
    override val seatMap = BehaviorSubject.create<SeatMapMobileData>()
    // A PublishSubject with no replay, so a subscriber added after next was called misses that
    // request.
    override val performValidation: PublishSubject<Unit> = PublishSubject.create<Unit>()
    override val pageStatus = BehaviorSubject.create<SeatMapPageStatus>()
    override val continueEnabled = BehaviorSubject.create<Boolean>()
    override val showAlert = PublishSubject.create<DialogInfo>()
    override val showErrorToast = PublishSubject.create<String>()
    override val continueButtonInProgress = BehaviorSubject.create<Boolean>()
    override val orderSeatsSuccess = PublishSubject.create<Unit>()
    override val orderCancelEvent = PublishSubject.create<Unit>()

    // Null until the widget first reports a selection, and reset to null when the server says the
    // seats are already reserved. It also serves as the previous selection when spotting a newly
    // added companion or wheelchair seat.
    private var currentSelectedSeatsInWidget: List<SeatMapSeat>? = null

    private val disposables = CompositeDisposable()

    // Filled on each successful load, keyed by AreaCategoryCode. Entries are overwritten, never
    // removed, and the map is empty before the first load, so seat-delivery lookups made then find
    // nothing.
    private val areaCategoriesByCode = hashMapOf<String, SeatAllocation>()

    override fun back() {
        orderStateService.resetAndCancelOrder()
    }

    override fun initialise() {
        loadSeatMap()
    }

    override fun next() {
        performValidation.onNext(Unit)
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing drops pending getSeatMap and setSeats subscriptions, so their callbacks stop
        // pushing into the subjects.
        disposables.clear()
    }

    override fun seatMapValidationResultReturned(result: SeatMapValidationResult) {
        if (result.success) {
            // If the widget has never reported seats, a successful validation sends no request and
            // emits nothing.
            currentSelectedSeatsInWidget?.let { selectedSeats ->
                val selectedDeliverySeats = selectedSeats.map { it.toSelectedSeat(SelectedSeatUtils.isInSeatDeliveryEnabled(it.areaCategoryId, areaCategoriesByCode)) }
                // The seats are written to the order before the request. Only the already-reserved
                // error clears them again, so other failures leave them stored.
                orderState.selectedSeats.setSelectedSeats(selectedDeliverySeats)

                val domainSeats = selectedSeats.map { it.toDomainSeat() }
                // doOnSubscribe disables continue and shows progress for the whole request;
                // doFinally restores both on success, error or disposal.
                val orderSeatsSubscription = seatFirstOrderService.setSeats(domainSeats)
                    .doOnSubscribe {
                        continueButtonInProgress.onNext(true)
                        continueEnabled.onNext(false)
                    }
                    // Re-enable the continue button whether the request succeeded or failed
                    .doFinally {
                        continueButtonInProgress.onNext(false)
                        continueEnabled.onNext(true)
                    }
                    .subscribeBy(
                        onError = { error ->
                            error.logExceptionAlways()
                            val errorString = when (error) {
                                is SeatsAlreadyReservedException -> {
                                    // Both copies are cleared before reloading because loadSeatMap
                                    // reads the widget list first and falls back to the order's
                                    // seats, so neither would reapply the rejected seats.
                                    currentSelectedSeatsInWidget = null
                                    orderState.selectedSeats.setSelectedSeats(null)
                                    loadSeatMap()
                                    stringResources.getString(R.string.seat_allocation_general_error)
                                }
                                is GeneralConnectionError -> stringResources.getString(R.string.message_generic_network_error)
                                else -> stringResources.getString(R.string.message_generic_network_error)
                            }
                            if (error is LoyaltyAccessTokenExpiredException) {
                                // An expired loyalty token ends the order: state is reset,
                                // orderCancelEvent fires, and the error goes out as a toast
                                // instead of an alert.
                                orderState.reset(false)
                                orderCancelEvent.onNext(Unit)
                                showErrorToast.onNext(errorString)
                            } else {
                                showAlert.onNext(DialogInfo("", errorString))
                            }
                        },
                        onComplete = { orderSeatsSuccess.onNext(Unit) }
                    )
                disposables.add(orderSeatsSubscription)
            }
        } else {
            // A failed validation is turned into a dialog; if no message comes back for these
            // violations, nothing is shown.
            val dialogInfo = seatMapService.getSeatingValidationErrorMessage(result.violations)
            if (dialogInfo != null) {
                showAlert.onNext(dialogInfo)
            }
        }
    }

    override fun seatStatusUpdated(status: SeatMapWidgetViewStatus) {
        when (status) {
            SeatMapWidgetViewStatus.LoadingComplete,
            SeatMapWidgetViewStatus.SelectionChanged -> {
                // This is the only path to IDLE after the LOADING set in loadSeatMap, besides the
                // else branch below.
                pageStatus.onNext(SeatMapPageStatus.IDLE)
            }
            else -> {
                // Any other widget status also stops the loading state, so the page does not stay
                // stuck on LOADING, and shows the generic network error.
                pageStatus.onNext(SeatMapPageStatus.IDLE)
                errorPresenter.showError(stringResources.getString(R.string.message_generic_network_error))
            }
        }
    }

    override fun selectedSeatsUpdated(currentSelectedSeatsInWidget: List<SeatMapSeat>?) {
        if (seatMapService.isLatestSelectionCompanionSeat(currentSelectedSeatsInWidget, this.currentSelectedSeatsInWidget) && seatingSettings.showCompanionSeatPurchaseWarning) {
            showAlert.onNext(DialogInfo("", seatMapService.companionSeatWarningMessage.message))
        }
        if (seatMapService.isLatestSelectionWheelchairSeatIn(currentSelectedSeatsInWidget, this.currentSelectedSeatsInWidget) && seatingSettings.showSpecialSeatPurchaseWarning) {
            showAlert.onNext(DialogInfo("", seatMapService.wheelchairSeatWarningMessage.message))
        }
        this.currentSelectedSeatsInWidget = currentSelectedSeatsInWidget
        // For example, null or an empty list disables continue, while one seat enables it.
        continueEnabled.onNext(currentSelectedSeatsInWidget != null && !currentSelectedSeatsInWidget.isEmpty())
    }

    private fun loadSeatMap() {
        // Failures end loading as SOLD_OUT or RETRY here; success waits for the widget's
        // LoadingComplete to reach IDLE.
        pageStatus.onNext(SeatMapPageStatus.LOADING)
        // The selection is captured when the call is made, not when the response arrives.
        val seats = currentSelectedSeatsInWidget
        val subscription = seatFirstOrderService
            .getSeatMap()
            .subscribeBy(
                onError = { error ->
                    error.logExceptionAlways()
                    if (error is SeatMapSoldOutException) {
                        pageStatus.onNext(SeatMapPageStatus.SOLD_OUT)
                    } else {
                        pageStatus.onNext(SeatMapPageStatus.RETRY)
                    }
                },
                onSuccess = { (theatre, priceGroupId) ->
                    theatre.AreaCategories.forEach {
                        // The map is filled before the selected seats are built below, so the
                        // seat-delivery flag uses this load's categories.
                        areaCategoriesByCode[it.AreaCategoryCode] = it
                    }
                    // Seats picked in the widget win over the seats already stored in the order
                    val selectedSeats: List<SelectedSeat> = if (seats.isNullOrEmpty()) {
                        // With no widget selection, for example on first load or after a
                        // reservation conflict, the seats come from the order state.
                        orderState.selectedSeats.getSelectedSeats()
                    } else {
                        // The widget's own picks win over the stored order, so a retry keeps what
                        // the user had chosen.
                        seats.map { it.toSelectedSeat(SelectedSeatUtils.isInSeatDeliveryEnabled(it.areaCategoryId, areaCategoriesByCode)) }
                    }
                    val seatMap = seatMapModelAdapter.getSeatMapWidgetConfig(
                        theatre,
                        orderState.friendsBookingInfo?.seats?.toList(),
                        selectedSeats,
                        SeatMapSeatFirstConfig(priceGroupId)
                    )
                    this@SeatFirstSeatMapViewModelImpl.seatMap.onNext(seatMap)
                }
            )
        // Each reload adds another subscription to the same container, which is cleared only in
        // onCleared.
        disposables.add(subscription)
    }
}
