/*
 * Drives a seat swap screen for an existing booking by publishing state to the view through Rx
 * subjects and reacting to calls from a seat map widget. `initialise` loads the booking, records
 * its allocated seats and pushes a seat map into `seatMap`, then keeps following booking updates.
 * As the user picks seats, `selectedSeatsUpdated` refreshes the summary text and enables the swap
 * button only for a changed selection of the same size. The swap button does not swap directly: it
 * emits `performValidation`, and the swap runs only when the view reports a successful result to
 * `seatMapValidationResultReturned`. `initialise` must run and deliver a booking before selection
 * or validation calls, because those read `initialSeats`, `bookingId` and `cinemaId`.
 */
package nz.co.garlerex.android.movie.abc.feature.seatswap

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import com.google.inject.Inject
import io.reactivex.subjects.PublishSubject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.analytics.IAnalyticsService
import nz.co.garlerex.android.movie.abc.analytics.trackSwapSeatsFinish
import nz.co.garlerex.android.movie.abc.appservice.BookingService
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dataprovider.settings.SeatingSettings
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.dialog.DialogInfo
import nz.co.garlerex.android.movie.abc.feature.seatmap.SeatMapModelAdapter
import nz.co.garlerex.android.movie.abc.feature.seatmap.SeatMapPageStatus
import nz.co.garlerex.android.movie.abc.feature.seatmap.SeatMapService
import nz.co.garlerex.android.movie.abc.feature.seatmap.SeatMapSoldOutException
import nz.co.garlerex.android.movie.abc.feature.seatmap.SeatMapTicketFirstConfig
import nz.co.garlerex.android.movie.abc.feature.seatmap.SeatMapValidationResult
import nz.co.garlerex.android.movie.abc.feature.seatmap.toDomainSeat
import nz.co.garlerex.android.movie.abc.formatting.SeatDisplayFormatting
import nz.co.garlerex.android.movie.abc.models.Seat
import nz.co.garlerex.android.movie.abc.ui.services.IErrorPresenter
import nz.co.garlerex.android.movie.abc.utils.getAllocatedSeats
import nz.co.garlerex.android.movie.abc.utils.hasSameSessionCompareTo
import nz.co.garlerex.android.movie.mobileApi.models.GeneralConnectionError
import nz.co.garlerex.android.movie.mobileApi.models.ResponseError
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.SeatMapWidgetViewStatus
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapMobileData
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapSeat
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.rxkotlin.subscribeBy

/**
 * Output subjects are read by the view; the constructor's `loyaltyService` is used only once, to
 * fill `loyaltyMemberId`.
 */
class SeatSwapViewModelImpl @Inject constructor(
    private val seatMapService: SeatMapService,
    private val seatSwapService: SeatSwapService,
    private val bookingService: BookingService,
    private val stringResources: StringResources,
    private val errorPresenter: IErrorPresenter,
    private val seatingSettings: SeatingSettings,
    private val seatMapModelAdapter: SeatMapModelAdapter,
    val analyticsService: IAnalyticsService,
    loyaltyService: LoyaltyService
) : ViewModel(), SeatSwapViewModel {
    /**
     * BehaviorSubject, so a view that subscribes late still receives the latest seat map.
     */
    override val seatMap: BehaviorSubject<SeatMapMobileData> = BehaviorSubject.create<SeatMapMobileData>()
    override val selectedSeatsInformation: BehaviorSubject<String> = BehaviorSubject.create<String>()
    /**
     * Starts as false, so the swap button is disabled until a valid selection arrives.
     */
    override val seatSwapEnabled: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * Has no initial value; the booking filter compares against true, so a missing value counts as
     * not in progress.
     */
    override val seatSwapInProgress: BehaviorSubject<Boolean> = BehaviorSubject.create<Boolean>()
    override val performValidation: PublishSubject<Unit> = PublishSubject.create<Unit>()
    override val showAlert: PublishSubject<DialogInfo> = PublishSubject.create<DialogInfo>()
    override val seatSwapSuccess: PublishSubject<String> = PublishSubject.create<String>()
    override val seatPageStatus: BehaviorSubject<SeatMapPageStatus> = BehaviorSubject.create<SeatMapPageStatus>()
    override val title: BehaviorSubject<String> = BehaviorSubject.create<String>()
    override val buttonText: BehaviorSubject<String> = BehaviorSubject.create<String>()

    /**
     * Captured once at construction, so a login or logout after that is not seen by later booking
     * fetches.
     */
    private val loyaltyMemberId: String? =
        if (loyaltyService.isMemberLoggedIn) loyaltyService.loyaltyMemberId else null

    private val swapSeatDisposable = CompositeDisposable()
    /**
     * Holds the booking stream from `initialise`; it is cleared on re-initialise, after a
     * successful swap and in `onCleared`.
     */
    private var bookingUpdateDisposable = CompositeDisposable()

    /**
     * Total seats the theatre expects; it is shown in the prompt when the selection is empty.
     */
    private var numberOfSeatsToBeAllocated: Int = 0

    /**
     * Set each time a booking reaches the seat map step; reading it before then throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var initialSeats: List<Seat>
    private lateinit var selectedSeats: List<Seat>

    /**
     * Previous widget selection, used to detect which seat was just added; null before the first
     * update.
     */
    private var currentSelectedSeatsInWidget: List<SeatMapSeat>? = null

    // Assigned in initialise()
    private lateinit var bookingId: String
    private lateinit var cinemaId: String

    init {
        title.onNext(stringResources.getString(R.string.button_swap_seats_label))
        buttonText.onNext(stringResources.getString(R.string.button_swap_seats_label))
    }

    /**
     * Reduces seats to row, column and area triples sorted by all three, so comparison ignores
     * selection order; for example, (2,5,1),(1,3,1) becomes (1,3,1),(2,5,1).
     */
    private fun getMinimalSeatData(seatList: List<Seat>): List<Triple<Int, Int, Int>> {
        return seatList
            .map { Triple(it.rowIndex, it.columnIndex, it.areaNumber) }
            .sortedWith(compareBy({ it.first }, { it.second }, { it.third }))
    }

    private fun selectedSeatsAreValid(
        currentSeats: List<Seat>,
        newSeats: List<Seat>
    ): Boolean {
        val currentSeatsData = getMinimalSeatData(currentSeats)
        val newSeatsData = getMinimalSeatData(newSeats)

        // Valid only when the seats differ and the count is equal; for example, with two booked
        // seats, the same two in another order give false, replacing one gives true, and picking
        // three gives false.
        return currentSeatsData != newSeatsData && currentSeatsData.size == newSeatsData.size
    }

    @SuppressLint("CheckResult")
    override fun initialise(bookingId: String, cinemaId: String, isParentBooking: Boolean) {
        // Drops any earlier booking subscription, so calling `initialise` again does not leave two
        // streams feeding the same subjects.
        bookingUpdateDisposable.clear()

        this.bookingId = bookingId
        this.cinemaId = cinemaId

        // Remains LOADING until the widget reports a status through `seatStatusUpdated`.
        seatPageStatus.onNext(SeatMapPageStatus.LOADING)

        // Booking updates are ignored while a swap runs, so the swap's own changes do not raise
        // the update alert. The fetched booking is prepended after that filter, so it skips the
        // alert check. Bookings that `hasSameSessionCompareTo` matches with the previous one are
        // dropped, and each remaining booking reloads the seat map.
        val bookingDisposable = bookingService.getBookingUpdates(bookingId)
            .filter { seatSwapInProgress.value != true }
            .doOnNext { booking ->
                if (booking.updated) {
                    // Update the booking and show the dialog
                    booking.updated = false
                    // The flag is cleared before storing, so the stored booking carries `updated =
                    // false`.
                    bookingService.storeBooking(booking)
                    val message =
                        stringResources.getString(R.string.booking_need_update_title)
                    showAlert.onNext(DialogInfo("", message))
                }
            }
            .startWith(
                bookingService.getSingleBooking(bookingId, cinemaId, isParentBooking, loyaltyMemberId)
                    .toObservable()
            )
            .distinctUntilChanged { booking1, booking2 -> booking1.hasSameSessionCompareTo(booking2) }
            .flatMapSingle { booking ->
                initialSeats = booking.getAllocatedSeats()
                // Shows the currently booked seats as the starting summary, before the user
                // changes anything.
                val currentSeatsText =
                    SeatDisplayFormatting.getSeatListForDisplayWithoutTheWordsRowAndSeat(
                        initialSeats,
                        ", "
                    )
                selectedSeatsInformation.onNext(
                    stringResources.getPluralString(
                        R.plurals.seat_map_selected_seats_label,
                        initialSeats.size,
                        currentSeatsText
                    )
                )

                // Title and button get the same plural label, chosen by the number of booked
                // seats.
                title.onNext(
                    stringResources.getPluralString(
                        R.plurals.button_swap_seats_label,
                        initialSeats.size
                    )
                )

                buttonText.onNext(
                    stringResources.getPluralString(
                        R.plurals.button_swap_seats_label,
                        initialSeats.size
                    )
                )

                // `flatMapSingle` waits for this seat map before the next step, and an error here
                // ends the whole booking stream.
                seatSwapService.getSeatMapForBooking(booking)
            }
            .subscribeBy(
                onError = { error ->
                    Timber.d(error)

                    if (error is SeatMapSoldOutException) {
                        // Any error ends the stream, so no further booking updates are observed
                        // until `initialise` is called again.
                        seatPageStatus.onNext(SeatMapPageStatus.SOLD_OUT)
                    } else {
                        seatPageStatus.onNext(SeatMapPageStatus.RETRY)
                    }
                },
                onNext = { theatre ->
                    numberOfSeatsToBeAllocated = theatre.AreaCategories.sumBy { it.SeatsToAllocate }
                    val seatPickerProps = seatMapModelAdapter.getSeatMapWidgetConfig(theatre, null, null, SeatMapTicketFirstConfig)
                    seatMap.onNext(seatPickerProps)
                }
            )

        bookingUpdateDisposable.add(bookingDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        swapSeatDisposable.clear()
        bookingUpdateDisposable.clear()
    }

    /**
     * Fetches the booking again with `isParentBooking` set to true, then swaps from `initialSeats`
     * to the latest `selectedSeats`.
     */
    @SuppressLint("CheckResult")
    override fun seatMapValidationResultReturned(result: SeatMapValidationResult) {
        if (result.success) {
            val disposable = bookingService.getSingleBooking(bookingId, cinemaId, true, loyaltyMemberId)
                .flatMap { booking ->
                    seatSwapService.swapSeats(initialSeats, selectedSeats, booking)
                }
                .doOnSubscribe {
                    // Raising the in-progress flag pauses the booking-update filter in
                    // `initialise` and disables the button.
                    seatSwapInProgress.onNext(true)
                    seatSwapEnabled.onNext(false)
                }
                .doFinally {
                    // Runs after both success and error, so the button is re-enabled and booking
                    // updates resume either way.
                    seatSwapInProgress.onNext(false)
                    seatSwapEnabled.onNext(true)
                }
                .subscribeBy(onError = { swapError ->
                    val message = when (swapError) {
                        is GeneralConnectionError -> stringResources.getString(R.string.message_generic_network_error)
                        is ResponseError -> stringResources.getPluralString(
                            R.plurals.seat_swap_failure_message,
                            selectedSeats.size
                        )
                        is SeatSwapAreaCategorySeatCountException -> stringResources.getString(R.string.swap_seat_area_error)
                        else -> stringResources.getPluralString(
                            R.plurals.seat_swap_failure_message,
                            selectedSeats.size
                        )
                    }

                    showAlert.onNext(DialogInfo("", message))
                }, onSuccess = {
                    bookingUpdateDisposable.clear()
                    val message = stringResources.getPluralString(
                        R.plurals.seat_swap_success_message,
                        it.size
                    )
                    seatSwapSuccess.onNext(message)
                })

            swapSeatDisposable.add(disposable)
        } else {
            // A null message means the violations produce no dialog.
            seatMapService.getSeatingValidationErrorMessage(result.violations)
                ?.let {
                    showAlert.onNext(it)
                }
        }
    }

    override fun seatStatusUpdated(status: SeatMapWidgetViewStatus) {
        when (status) {
            // Each status sets IDLE; only statuses other than these two also show a generic
            // network error.
            SeatMapWidgetViewStatus.LoadingComplete -> {
                seatPageStatus.onNext(SeatMapPageStatus.IDLE)
            }
            SeatMapWidgetViewStatus.SelectionChanged -> {
                seatPageStatus.onNext(SeatMapPageStatus.IDLE)
            }
            else -> {
                seatPageStatus.onNext(SeatMapPageStatus.IDLE)
                errorPresenter.showError(stringResources.getString(R.string.message_generic_network_error))
            }
        }
    }

    /**
     * Warnings run only when a previous selection exists, so the first update never alerts. The
     * companion and wheelchair checks are independent, so one update can emit both alerts.
     */
    override fun selectedSeatsUpdated(selectedSeats: List<SeatMapSeat>?) {
        currentSelectedSeatsInWidget?.let {

            if (seatMapService.isLatestSelectionCompanionSeat(selectedSeats, it) &&
                seatingSettings.getShowCompanionSeatPurchaseWarning()
            ) {
                val message = seatMapService.getCompanionSeatWarningMessage()
                showAlert.onNext(DialogInfo("", message.message))
            }

            if (seatMapService.isLatestSelectionWheelchairSeatIn(selectedSeats, it) &&
                seatingSettings.getShowSpecialSeatPurchaseWarning()
            ) {
                val message = seatMapService.getWheelchairSeatWarningMessage()
                showAlert.onNext(DialogInfo("", message.message))
            }
        }

        // Stored before the null check, so a null selection also resets the baseline and the next
        // update raises no warning.
        currentSelectedSeatsInWidget = selectedSeats

        if (selectedSeats != null) {
            this.selectedSeats = selectedSeats.map { it.toDomainSeat() }

            val currentSeatsText =
                SeatDisplayFormatting.getSeatListForDisplayWithoutTheWordsRowAndSeat(
                    this.selectedSeats,
                    ", "
                )

            // An empty selection shows a prompt to pick the required number of seats instead of an
            // empty list.
            val message = if (this.selectedSeats.any()) {
                stringResources.getPluralString(
                    R.plurals.seat_map_selected_seats_label,
                    this.selectedSeats.size,
                    currentSeatsText
                )
            } else {
                stringResources.getPluralString(
                    R.plurals.seat_swap_select_seats_message,
                    numberOfSeatsToBeAllocated
                )
            }

            selectedSeatsInformation.onNext(message)

            // Needs `initialSeats` to be set, so a selection that arrives before the booking has
            // loaded throws.
            val areSelectedSeatsValid = selectedSeatsAreValid(
                initialSeats,
                this.selectedSeats
            )

            seatSwapEnabled.onNext(areSelectedSeatsValid)
        }
    }

    /**
     * Records the analytics event and asks the view to validate; the swap itself waits for
     * `seatMapValidationResultReturned`.
     */
    override fun swapSeatsClicked() {
        trackSwapSeatsFinish()
        performValidation.onNext(Unit)
    }
}
