/*
 * Loads seat layouts for cinema sessions, caches them in seatingData keyed by a session id, and
 * sends the order's chosen seats to the ticketing API. getSeatLayout fetches a layout from the
 * data API and caches it under the caller's indexing session id. getOrderSessionSeatData uses the
 * current order's cinema and ticketing session, caches the result under the order's indexing
 * session id, and rebuilds orderState's seat selection from it. setSeatsForOrder reads that
 * selection back from orderState, posts it with the user session id, then writes the returned
 * order into the order state through orderStateService before emitting the response.
 */
package nz.co.garlerex.android.movie.abc.appservice

import com.google.common.collect.ImmutableList
import java.util.ArrayList
import nz.co.garlerex.android.framework.model.seating.Theatre
import nz.co.garlerex.android.framework.service.requests.GetSessionSeatDataRequest
import nz.co.garlerex.android.framework.service.requests.SelectedSeatRequestEntity
import nz.co.garlerex.android.framework.service.requests.SetSelectedSeatsRequest
import nz.co.garlerex.android.framework.service.responses.SetSelectedSeatsResponse
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderStateService
import nz.co.garlerex.android.movie.abc.dataprovider.data.SeatingData
import nz.co.garlerex.android.movie.abc.dataprovider.settings.ConnectivitySettings
import nz.co.garlerex.android.movie.abc.feature.order.toDomain
import nz.co.garlerex.android.movie.abc.feature.seatmap.SeatMapSoldOutException
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionManager
import nz.co.garlerex.android.movie.abc.service.restdata.IRestDataApi
import nz.co.garlerex.android.movie.abc.service.restticketing.IRestTicketingApi
import nz.co.garlerex.android.movie.abc.service.tasks.RequestFactory
import nz.co.garlerex.android.movie.abc.utils.get
import nz.co.garlerex.android.movie.mobileApi.models.ExtendedResultCode
import nz.co.garlerex.android.movie.mobileApi.models.ResultCode
import com.google.inject.Inject
import io.reactivex.Single

class SeatMapRepositoryImpl @Inject constructor(private val restDataApi: IRestDataApi,
                                                 private val seatingData: SeatingData,
                                                 private val orderState: OrderState,
                                                 private val orderStateService: OrderStateService,
                                                 private val userSessionManager: UserSessionManager,
                                                 private val connectivitySettings: ConnectivitySettings,
                                                 private val restTicketingApi: IRestTicketingApi) : SeatMapRepository {

    /**
     * Persist the seat layout for this session in the seatingData provider
     * @param theatre   The theatre data
     */
    private fun persistSeatLayout(theatre: Theatre, sessionId: String) {
        // Only caches the layout and leaves the order's seat selection untouched, unlike
        // persistSeatLayoutAndUpdateOrder.
        seatingData.putSeatsForSession(sessionId, theatre)
    }

    /**
     * Persist the seat layout for a selected session in the seatingData, also update the order state
     * @param theatre   The theatre data
     */
    override fun persistSeatLayoutAndUpdateOrder(theatre: Theatre, sessionId: String) {
        seatingData.putSeatsForSession(sessionId, theatre)
        // The selection is changed in place by setFromTheatre and then assigned back, so the
        // updated selection is stored through orderState's property setter.
        val selectedSeats = orderState.selectedSeats
        selectedSeats.setFromTheatre(theatre)
        orderState.selectedSeats = selectedSeats
    }

    /**
     * Retrieve the seat layout for the session of the current order
     */
    override fun getOrderSessionSeatData(): Single<Theatre> {
        // The request is built only after this Single emits the user session id, so an error here
        // stops the seat data call from being made.
        val userSessionId = userSessionManager.getUserSessionId()

        return userSessionId.flatMap { userSessionId ->
            restTicketingApi.getOrderSessionSeatData((RequestFactory.create(GetSessionSeatDataRequest::class.java, connectivitySettings) as GetSessionSeatDataRequest).apply {
                // Cinema and ticketing session both come from orderState, so an order must already
                // be set up before calling this.
                this.CinemaId = orderState.cinemaId
                this.ReturnOrder = false
                this.SeatDataFormat = 2
                this.SessionId = orderState.ticketingSessionId
                this.ExcludeAreasWithoutTickets = false
                this.IncludeBrokenSeats = true
                this.IncludeHouseSpecialSeats = true
                this.IncludeGreyAndSofaSeats = true
                this.IncludeAllSeatPriorities = true
                this.IncludeSeatNumbers = true
                this.IncludeCompanionSeats = true
                this.UserSessionId = userSessionId
            }).map {
                // Any result other than OK fails the Single with the server's error description,
                // and nothing is cached or applied to the order.
                if (it.result != ResultCode.OK) {
                    throw Throwable(it.errorDescription)
                }

                // A missing layout is stored as an empty Theatre, so the seats from any earlier
                // layout are replaced, and it is keyed by indexingSessionId, the same key
                // getSeatLayout uses.
                persistSeatLayoutAndUpdateOrder(it.seatLayoutData ?: Theatre(), orderState.indexingSessionId)
                it.seatLayoutData
            }
        }
    }

    /**
     * Retrieve the seat layout for a selected session
     * @param indexingSessionId The session id the layout is stored under
     */
    override fun getSeatLayout(cinemaId: String, indexingSessionId: String, ticketingSessionId: String): Single<Theatre> {
        // The current order id from userSessionManager is sent along with the cinema and ticketing
        // session ids.
        return restDataApi.getSeatPlanLayout(cinemaId, ticketingSessionId, userSessionManager.orderId)
                .flatMap { response ->
                    // A sold-out session has no seats to choose: the seat maps show their sold-out page.
                    if (response.ExtendedResultCode == ExtendedResultCode.SeatMapRequestedForSoldOutSession) {
                        Single.error<Theatre>(SeatMapSoldOutException())
                    } else {
                        Single.just(response.SeatLayoutData)
                    }
                }.doOnSuccess {
                    // This runs only on the non-sold-out branch, so a sold-out session is never
                    // cached.
                    persistSeatLayout(it, indexingSessionId)
                }
    }

    /**
     * Sends the currently selected seats for the order and updates the order state from the response
     */
    override fun setSeatsForOrder(): Single<SetSelectedSeatsResponse?> {
        // firstOrError takes the first token the stream emits; if the stream completes without
        // emitting, the Single fails instead of waiting.
        return userSessionManager
                .userSessionToken
                .firstOrError()
                .map {
                    // An empty Optional fails the call with IllegalArgumentException before any
                    // request is built.
                    it.get() ?: throw IllegalArgumentException()
                }
                .flatMap { sessionToken ->
                    val selectedSeats = orderState.selectedSeats
                    // With no selection an empty list is sent.
                    val theSeats = selectedSeats.selectedSeats ?: ImmutableList.of()
                    val selectedSeatsRequestEntity = ArrayList<SelectedSeatRequestEntity>()

                    theSeats.forEach {
                        // Each seat's area number, row index and column index are converted with
                        // toInt() into the request entity, in the order of the selection.
                        val seat = SelectedSeatRequestEntity(it.AreaCategoryCode, it.AreaNumber.toInt(), it.RowIndex.toInt(), it.ColumnIndex.toInt())
                        selectedSeatsRequestEntity.add(seat)
                    }

                    val getSessionSeatDataRequest = RequestFactory.create(SetSelectedSeatsRequest::class.java, connectivitySettings) as SetSelectedSeatsRequest
                    // ReturnOrder is set to true so that the response carries the Order that is
                    // applied to the order state below.
                    getSessionSeatDataRequest.ReturnOrder = true
                    getSessionSeatDataRequest.CinemaId = orderState.cinemaId
                    getSessionSeatDataRequest.UserSessionId = sessionToken.userSessionId
                    getSessionSeatDataRequest.SessionId = orderState.ticketingSessionId
                    getSessionSeatDataRequest.SelectedSeats = selectedSeatsRequestEntity

                    restTicketingApi.setSelectedSeats(getSessionSeatDataRequest).flatMap {
                        // The response is emitted only after the order state update completes; if
                        // that update fails, the whole Single fails.
                        orderStateService.updateOrderState(it.Order.toDomain()).andThen(Single.just(it))
                    }
                }
    }
}
