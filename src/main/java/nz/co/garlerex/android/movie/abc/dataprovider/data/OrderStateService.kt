/*
 * Builds and resets the shared OrderState for each purchase flow, and copies server order
 * responses back into it. The setup and resetOrderStateFor… methods ask OrderState for a fresh
 * order seeded with the login state and user details. They then set the flow type, delivery mode,
 * cinema, film or session for that flow, and several also cancel any open server order and clear
 * DealRepository. updateOrderState and updateConcessionsFromOrderState return deferred
 * Completables, so the copy from the server runs only when subscribed, and each recalculates the
 * order total once its work completes. The class keeps no state of its own: everything lives in
 * the injected OrderState.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.data

import com.android.volley.VolleyError
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dataprovider.settings.FoodAndDrinkMode
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UserSettings
import nz.co.garlerex.android.movie.abc.feature.concessions.IConcessionOrderMappingUtility
import nz.co.garlerex.android.movie.abc.feature.deals.data.DealRepository
import nz.co.garlerex.android.movie.abc.feature.order.Order
import nz.co.garlerex.android.movie.abc.feature.order.toDomain
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.models.BookingTagInfo
import nz.co.garlerex.android.movie.abc.models.Cinema
import nz.co.garlerex.android.movie.abc.models.Film
import nz.co.garlerex.android.movie.abc.models.SelectedSeats
import nz.co.garlerex.android.movie.abc.models.Session
import nz.co.garlerex.android.movie.abc.service.restticketing.IRestTicketingApi
import nz.co.garlerex.android.movie.abc.statemachine.StateMachineFlowType
import nz.co.garlerex.android.movie.abc.utils.addSeatsFromServer
import nz.co.garlerex.android.movie.abc.utils.addTicketsFromServer
import io.reactivex.Completable
import io.reactivex.internal.operators.completable.CompletableEmpty
import nz.co.garlerex.android.framework.model.SelectedSeat
import com.google.inject.Inject
import timber.log.Timber
import unnamed.OrderResponse
import io.reactivex.CompletableSource
import io.reactivex.internal.operators.completable.CompletableDefer

class OrderStateService @Inject constructor(
        private val orderState: OrderState,
        private val userSettings: UserSettings,
        private val restTicketingApi: IRestTicketingApi,
        private val sessionData: SessionData,
        private val uiFlowSettings: UiFlowSettings,
        private val dealRepository: DealRepository,
        private val loyaltyService: LoyaltyService,
        private val concessionOrderMappingUtility: IConcessionOrderMappingUtility) : IOrderStateService {

    override fun resetAndCancelOrder() {
        // The local state is reset only after the server confirms the cancel; on failure the error
        // is logged at debug level and OrderState is left as it was.
        restTicketingApi.cancelOrder()
                .done { reset() }
                .fail(::logCancelOrderError)
    }

    override fun setupOrderStateFromTag(tagInfo: BookingTagInfo, session: Session, isSeatFirstOrdering: Boolean) {
        reset()

        // Read after reset() so the selected date can be put back on the new order below.
        val oldCurrentDate = orderState.currentlySelectedDate

        val state = orderState.createNewOrder(loyaltyService.isMemberLoggedIn).populateCustomerDetails(userSettings).apply {
            currentFlowType = StateMachineFlowType.FilmsFirst
            currentlySelectedDate = oldCurrentDate
        }

        // Any open server order is cancelled, but the result of this call is not handled here.
        restTicketingApi.cancelOrder()

        state.apply {
            friendsBookingInfo = tagInfo

            cinemaId = session.cinemaId
            currentCinemaOperator = session.cinemaOperatorCode
            filmId = session.filmId

            prompted3dGlassesAlready = false

            orderTimeOutDateTime = null
            clearTickets()
            indexingSessionId = session.getID()
            ticketingSessionId = session.sessionId
            setSeatFirstOrdering(isSeatFirstOrdering)

            // Non-deliverable sessions get delivery mode 2, and deliverable ones get 0.
            concessionDeliveryMode = if (!session.isDeliverable) 2 else 0
        }
    }

    override fun reset() {
        orderState.reset(loyaltyService.isMemberLoggedIn)
    }

    /**
     * CompletableDefer builds the task on each subscription, so nothing is copied until a caller
     * subscribes, and subscribing twice runs it twice.
     */
    override fun updateConcessionsFromOrderState(order: OrderResponse): Completable =
            CompletableDefer { updateConcessionsTask(order, this) }

    override fun resetOrderStateForCinemasFirstPurchaseFlow(cinema: Cinema) {
        orderState.createNewOrder(loyaltyService.isMemberLoggedIn).populateCustomerDetails(userSettings).apply {
            currentFlowType = StateMachineFlowType.CinemasFirst
            concessionDeliveryMode = 0
            cinemaId = cinema.id
            currentCinemaOperator = cinema.defaultCinemaOperator?.id
        }
    }

    override fun acceptTermsAndConditions(isAccepted: Boolean) {
        orderState.acceptedTermsAndConditions = isAccepted
    }

    override fun areTermsAndConditionsAccepted(): Boolean {
        return orderState.acceptedTermsAndConditions
    }

    /**
     * Concessions are matched on both the deal definition id and the barcode, but tickets only on
     * the deal definition id, so a ticket from the same deal with another barcode still counts as
     * applied.
     */
    override fun isDealVoucherApplied(dealDefinitionId: String, barcode: String): Boolean {
        val isDealConcession = orderState.selectedConcessions.hasConcessionWithDealVoucher(dealDefinitionId, barcode)
        if (isDealConcession) return true

        return orderState.selectedTickets.any {
            it.dealDefinitionId == dealDefinitionId
        }
    }

    override fun resetOrderStateForFilmsFirstPurchaseFlow(film: Film) {
        // Kept so the date the user had selected carries over into the new order.
        val oldCurrentDate = orderState.currentlySelectedDate

        orderState.createNewOrder(loyaltyService.isMemberLoggedIn).populateCustomerDetails(userSettings).apply {
            currentFlowType = StateMachineFlowType.FilmsFirst
            concessionDeliveryMode = 0
            filmId = film.id
            currentlySelectedDate = oldCurrentDate
        }
    }

    override fun resetOrderStateForFoodPurchaseFlowExistingBooking(booking: Booking) {
        orderState.createNewOrder(loyaltyService.isMemberLoggedIn).populateCustomerDetails(userSettings).apply {
            currentFlowType = StateMachineFlowType.FoodAndDrinkExistingBooking
            concessionDeliveryMode = 1
            linkedBookingId = booking.vistaBookingId
            // Assumes the booking has at least one session, because sessions[0] is read directly
            // and throws on an empty list; some values come from sessions[0] and others from
            // getSession(null).
            linkedBookingSessionId = booking.getSession(null).sessionId
            cinemaId = booking.cinema.id
            currentCinemaOperator = booking.sessions[0].cinemaOperatorCode
            indexingSessionId = booking.sessions[0].getID()
            filmId = booking.sessions[0].filmId
            confirmedSeatsInOrder = booking.sessions[0].seats
            ticketingSessionId = booking.getSession(null).sessionId
            selectedSession = booking.getSession(null)
            // Booked seats are rebuilt as SelectedSeat objects marked deliverable, each taking the
            // area, column and row indexes from the booking's delivery info, or null when there is
            // none.
            selectedSeats = SelectedSeats().apply {
                // Wrapping in deliveryseats.
                selectedSeats = booking.getSession(null).seats.map { seat ->
                    SelectedSeat().apply {
                        SeatLabel = seat.seatLabel
                        RowLabel = seat.rowLabel
                        SeatLabelExcludingRow = seat.seatNumber
                        AreaNumber = booking.deliveryInfo?.areaNumber ?: null
                        IsDeliverable = true
                        ColumnIndex = booking.deliveryInfo?.columnIndex ?: null
                        RowIndex = booking.deliveryInfo?.rowIndex ?: null
                    }
                }
            }
        }
        // The booking's sessions are added to SessionData, any open server order is cancelled
        // without handling its result, and stored deals are cleared.
        sessionData.addBookingSessions(booking.sessions)
        restTicketingApi.cancelOrder()
        dealRepository.clear()
    }

    override fun resetOrderStateForFoodPurchaseFlow(cinema: Cinema) {
        orderState.createNewOrder(loyaltyService.isMemberLoggedIn).populateCustomerDetails(userSettings).apply {
            currentFlowType = StateMachineFlowType.FoodAndDrink
            setOrderStateDevlieryMode(3)
            cinemaId = cinema.id
            currentCinemaOperator = cinema.defaultCinemaOperator?.id
        }
        dealRepository.clear()
    }

    override fun resetOrderStateForFoodPurchaseFlowPickUp(cinema: Cinema) {
        // Pick-up from a cinema alone uses the cinema's default operator, or null if it has none,
        // and no existing session.
        resetOrderStateForFoodPurchaseFlowPickUpFromBooking(cinema, cinema.defaultCinemaOperator?.id, null)
    }

    override fun resetOrderStateForFoodPurchaseFlowPickUpFromBooking(cinema: Cinema, cinemaOperatorId: String?, existingSession: Session?) {
        orderState.createNewOrder(loyaltyService.isMemberLoggedIn).populateCustomerDetails(userSettings).apply {
            currentFlowType = StateMachineFlowType.FoodAndDrinkExistingBooking
            concessionDeliveryMode = 2
            cinemaId = cinema.id
            currentCinemaOperator = cinemaOperatorId
            // A null existingSession leaves selectedSession as the new order set it.
            existingSession?.let {
                selectedSession = existingSession
            }
        }
        restTicketingApi.cancelOrder()
        dealRepository.clear()
    }

    /**
     * Picks the delivery mode from the food and drink setting: INSEATDELIVERYONLY gives 1,
     * COUNTERPICKUPONLY gives 2, and any other mode uses otherModeParam, for example 3 from
     * resetOrderStateForFoodPurchaseFlow.
     */
    private fun setOrderStateDevlieryMode(otherModeParam: Int) {
        if (uiFlowSettings.getFoodAndDrinkMode() == FoodAndDrinkMode.INSEATDELIVERYONLY) {
            orderState.concessionDeliveryMode = 1
        } else if (uiFlowSettings.getFoodAndDrinkMode() == FoodAndDrinkMode.COUNTERPICKUPONLY) {
            orderState.concessionDeliveryMode = 2
        } else {
            orderState.concessionDeliveryMode = otherModeParam
        }
    }

    override fun updateOrderState(order: Order): Completable =
            CompletableDefer { updateOrderStateTask(order, this) }

    companion object {
        /**
         * Runs synchronously when the deferred Completable is subscribed and returns an already
         * completed source, so an exception thrown here reaches the subscriber as the
         * Completable's error.
         */
        private fun updateOrderStateTask(order: Order, orderStateService: OrderStateService): CompletableSource {
            with(orderStateService) {

                // Tickets are cleared when no entry carries a ticket (for example an empty list,
                // or only null tickets); otherwise they are rebuilt from the server order.
                if (order.tickets.mapNotNull { it.ticket }.isEmpty()) {
                    orderState.clearTickets()
                } else {
                    orderState.addTicketsFromServer(order)
                }

                // Food and drink flows keep the seats set when the flow was reset. Other flows
                // clear both selected and confirmed seats when no ticket carries seats, and
                // otherwise take the seats from the server order.
                if (orderState.isFoodAndDrinkFlow || orderState.isFoodAndDrinkFromExistingBooking) {

                } else {
                    if (order.tickets.mapNotNull { it.seats }.isEmpty()) {
                        orderState.selectedSeats.selectedSeats = null
                        orderState.confirmedSeatsInOrder = emptyList()
                    } else {
                        orderState.addSeatsFromServer(order)
                    }
                }

                orderState.apply {
                    bookingFeeInCents = order.bookingFeeInCents
                    loyaltyPointsPayableValueInCents = order.loyaltyPointsPayableValueInCents
                    // Null deal vouchers from the server become an empty list.
                    dealVouchers = order.dealVouchers.orEmpty()
                }

                // The in-seat delivery fee is updated only when a session is selected; if the
                // server order has no session, the fee becomes null.
                orderState.selectedSession?.apply {
                    inSeatDeliveryFee = order.session?.inSeatDeliveryFee
                    orderState.selectedSession = this
                }

                // Run last, so the total reflects the tickets, seats and fees copied above.
                orderState.calculateOrderTotal()
            }
            return CompletableEmpty.INSTANCE
        }

        private fun updateConcessionsTask(order: OrderResponse, orderStateService: OrderStateService): CompletableSource {
            with(orderStateService) {
                val orderConcessions = order.Concessions
                // Null or empty concessions skip the deal and concession update, but the total is
                // still recalculated on completion.
                return (if (orderConcessions.isNullOrEmpty()) {
                    CompletableEmpty.INSTANCE
                } else {
                    // The deal repository is updated at subscription time, before the concession
                    // mapping runs; the total is recalculated only if the returned source
                    // completes, not on error.
                    dealRepository.update(order.toDomain(), false, false)
                    concessionOrderMappingUtility.createSelectedConcession(orderConcessions, order.CinemaId)
                }).doOnComplete {
                    orderState.calculateOrderTotal()
                }
            }
        }

        private fun logCancelOrderError(e: VolleyError) {
            Timber.d(e)
        }
    }
}
