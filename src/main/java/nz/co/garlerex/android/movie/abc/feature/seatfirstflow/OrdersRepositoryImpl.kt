/*
 * Implements `OrdersRepository` against `RestDataV2Api`. `createOrder` keeps the order id in
 * `OrderIdStorage` so that later calls reuse it. `setSeats` and `setSeatsAndTickets` each build a
 * `SetTicketsRequest` and pass it to the private `setTickets`. That method sends the request
 * through `userSessionManager.sendWithRetry`, adds the loyalty token only for logged-in members,
 * converts the response to `Order`, and maps a seat-clash 400 error to
 * `SeatsAlreadyReservedException`.
 */
package nz.co.garlerex.android.movie.abc.feature.seatfirstflow

import com.google.inject.Inject

import io.reactivex.Completable
import io.reactivex.Single

import nz.co.garlerex.android.framework.service.requests.CreateOrderRequest
import nz.co.garlerex.android.framework.service.requests.SetTicketsRequest
import nz.co.garlerex.android.framework.service.requests.SetTicketsRequestTickets
import nz.co.garlerex.android.framework.service.requests.SetTicketsSeat
import nz.co.garlerex.android.framework.service.requests.SetTicketsThirdPartyMemberScheme
import nz.co.garlerex.android.framework.service.requests.SetTicketsTicketDetail
import nz.co.garlerex.android.framework.service.responses.OrderV2Response
import nz.co.garlerex.android.movie.abc.db.loyalty.LoyaltyMemberStorage
import nz.co.garlerex.android.movie.abc.feature.order.Order
import nz.co.garlerex.android.movie.abc.feature.order.toDomain
import nz.co.garlerex.android.movie.abc.feature.ticketlist.Ticket
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.OrderIdStorage
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionManager
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.sendWithRetry
import nz.co.garlerex.android.movie.abc.models.Seat
import nz.co.garlerex.android.movie.abc.service.restdata.RestDataV2Api
import nz.co.garlerex.android.movie.mobileApi.models.ResponseError

import com.google.gson.JsonParser

import unnamed.TicketCategory

class OrdersRepositoryImpl
@Inject
constructor(private val restDataV2Api: RestDataV2Api,
            private val orderIdStorage: OrderIdStorage,
            private val loyaltyMemberStorage: LoyaltyMemberStorage,
            private val userSessionManager: UserSessionManager)
    : OrdersRepository {


    // Creates an order only when none is stored. The id is written inside `doOnSuccess`, before
    // the `Completable` completes, so a call made after completion finds it and skips the network.
    // `toCompletable` drops the response.
    override fun createOrder(cinemaId: String): Completable {
        val orderId = orderIdStorage.orderId

        // The stored value is the response's `userSessionId`, not a separate order id.
        return if (orderId == null) {
            restDataV2Api.createOrder(CreateOrderRequest(cinemaId))
                    .doOnSuccess { response ->
                        orderIdStorage.orderId = response.order.userSessionId
                    }
                    .toCompletable()
        } else {
            // Skip creating another order, use existing order
            Completable.complete()
        }

    }

    override fun setSeats(seats: List<Seat>, sessionId: String): Single<Order> {
        // Each seat becomes its own request entry, holding one seat and no ticket details. For
        // example, three seats give three entries of one seat each.
        val orderSeatRequest = seats.map { seat ->
            SetTicketsRequestTickets(
                    seats = listOf(SetTicketsSeat(seat.areaNumber.toInt(), seat.rowIndex.toInt(), seat.columnIndex.toInt()))
            )
        }

        return setTickets(SetTicketsRequest(orderSeatRequest), sessionId)
    }

    override fun setSeatsAndTickets(ticketToSeatsList: List<Pair<Ticket, List<Seat>>>, sessionId: String): Single<Order> {
        // Builds one entry per ticket/seat-list pair, so a pair with two seats gives one entry
        // holding both seats.
        val orderSeatRequest = ticketToSeatsList.map { (ticket, seats) ->
            SetTicketsRequestTickets(
                    ticketDetails = SetTicketsTicketDetail(
                            bookingFeeOverrideInCents = ticket.type.bookingFeeOverridePriceCents,
                            thirdPartyMemberScheme = if (ticket.type.ticketCategory == TicketCategory.THIRD_PARTY_MEMBER_TICKETS) {
                                // Only third-party member tickets carry a member scheme, with the
                                // ticket barcode as the card, or an empty string when the barcode
                                // is null.
                                SetTicketsThirdPartyMemberScheme(
                                        memberCard = ticket.barcode ?: ""
                                )
                            } else {
                                null
                            },
                            loyaltyRecognitionId = ticket.type.loyaltyRecognitionId?.toIntOrNull(),
                            voucherBarcodePin = if (ticket.type.ticketCategory == TicketCategory.VOUCHER) {
                                ticket.pin
                            } else {
                                null
                            },
                            priceInCents = ticket.priceInCents,
                            voucherBarcode = if (ticket.type.ticketCategory == TicketCategory.VOUCHER) {
                                ticket.barcode
                            } else {
                                null
                            },
                            ticketTypeCode = ticket.type.ticketTypeCode,
                            voucherAreaCategoryCode = if (ticket.type.ticketCategory == TicketCategory.VOUCHER) {
                                ticket.type.areaCategoryCode
                            } else {
                                null
                            }
                    ),
                    seats = seats.map { SetTicketsSeat(it.areaNumber.toInt(), it.rowIndex.toInt(), it.columnIndex.toInt()) }
            )
        }

        return setTickets(SetTicketsRequest(orderSeatRequest), sessionId)
    }

    // Shared call for every seat-first command
    private fun setTickets(setTicketsRequest: SetTicketsRequest, sessionId: String): Single<Order> {
        // `sendWithRetry` supplies the session values used here: `orderSessionId` as the user
        // session id and, for members, `loyaltySessionToken`. The response is then mapped to the
        // domain `Order`, and errors pass through `mapErrors`.
        return userSessionManager.sendWithRetry {
            // A loyalty token is sent only while a member is logged in; otherwise null is passed
            // explicitly.
            if (loyaltyMemberStorage.isMemberLoggedIn) {
                restDataV2Api.setTickets(setTicketsRequest, userSessionId = it.orderSessionId, sessionToken = sessionId, loyaltySessionToken = it.loyaltySessionToken)
            } else {
                restDataV2Api.setTickets(setTicketsRequest, userSessionId = it.orderSessionId,
                        sessionToken = sessionId, loyaltySessionToken = null)
            }
        }
                .map(OrderV2Response::toDomain)
                .mapErrors()
    }

    // Map to domain errors
    private fun Single<Order>.mapErrors() = onErrorResumeNext { error ->
        if (error is ResponseError && error.statusCode == 400) {
            // Only 400 responses are inspected. The body is parsed as a JSON object to read its
            // `errorCode` field.
            val response = error.response
            // Get error code from 400 error
            val getError = JsonParser().parse(response).asJsonObject.get("errorCode")

            // This is null when the body has no `errorCode`, and the original error is then
            // rethrown. Error code 110 is the only code translated, into
            // `SeatsAlreadyReservedException`.
            val errorCode = getError?.asInt

            // Map to domain error
            if (errorCode == 110) {
                // Seats clash error
                Single.error(SeatsAlreadyReservedException())
            } else {
                // Rethrow
                Single.error(error)
            }

        } else {
            // Rethrow
            Single.error(error)
        }
    }
}
