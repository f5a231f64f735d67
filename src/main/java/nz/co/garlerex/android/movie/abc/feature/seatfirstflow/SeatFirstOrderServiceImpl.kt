/*
 * Runs the seat-first ordering flow on top of the shared orderState. It loads the seat layout
 * together with the ticket limit and decides per session whether the flow applies. setSeats
 * creates an order and sends the seats to the repository. setTickets pairs each ticket with
 * selected seats of the same area category, then sends the pairs to the repository. It then
 * updates the order state, applies any discounts and finally updates deals. A failure at any step
 * ends the returned Rx chain with an error.
 */
package nz.co.garlerex.android.movie.abc.feature.seatfirstflow

import com.google.inject.Inject
import nz.co.garlerex.android.framework.model.seating.Theatre
import nz.co.garlerex.android.movie.abc.appservice.SeatMapRepository
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderStateService
import nz.co.garlerex.android.movie.abc.dataprovider.data.SessionData
import nz.co.garlerex.android.movie.abc.dataprovider.settings.TicketingSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings
import nz.co.garlerex.android.movie.abc.feature.deals.data.DealRepository
import nz.co.garlerex.android.movie.abc.feature.featuremanager.FeatureManager
import nz.co.garlerex.android.movie.abc.feature.order.Order
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.DiscountsRepository
import nz.co.garlerex.android.movie.abc.feature.ticketlist.Ticket
import nz.co.garlerex.android.movie.abc.models.Seat
import nz.co.garlerex.android.movie.abc.utils.getAllDiscounts
import io.reactivex.Completable
import nz.co.garlerex.android.framework.model.SelectedSeat
import timber.log.Timber
import kotlin.Pair
import io.reactivex.Single

class SeatFirstOrderServiceImpl @Inject constructor(
    private val seatMapRepository: SeatMapRepository,
    private val uiFlowSettings: UiFlowSettings,
    private val ticketingSettings: TicketingSettings,
    private val orderState: OrderState,
    private val sessionData: SessionData,
    private val seatFirstRepository: OrdersRepository,
    private val orderStateService: OrderStateService,
    private val dealRepository: DealRepository,
    private val discountsRepository: DiscountsRepository,
    private val featureManager: FeatureManager,
) : SeatFirstOrderService {

    // Pairs each ticket with seats from the current selection that share its area category
    private fun assignSeatsToTickets(tickets: List<Ticket>): Single<Order> {
        // With no selection there is nothing to pair, so the chain fails with
        // IllegalStateException instead of sending an empty selection.
        val selectedSeats = orderState.selectedSeats.selectedSeats ?: return Single.error(IllegalStateException())
        // The mutable pool shrinks as tickets take seats, so no seat goes to two tickets and
        // earlier tickets get first pick. For example, with seats A and B in area X and three
        // tickets for X, the first gets A, the second gets B and the third fails.
        val allSeats = selectedSeats.map { it -> it.toDomain() }.toMutableList()
        val selectionList = mutableListOf<Pair<Ticket, List<Seat>>>()

        for (ticket in tickets) {
            var assignedSeats: List<Seat>

            // Package tickets with contents may need several seats; every other ticket takes
            // exactly one.
            if (ticket.type.isPackageTicket && ticket.type.packageContent?.tickets != null) {

                val area = ticket.type.areaCategoryCode

                if (area == null) {
                    Timber.e("Ticket type doesn't have an area category")
                    return Single.error(IllegalStateException())
                }

                assignedSeats = getSeatsForPackageTicket(allSeats, ticket)
                    ?: run {
                        Timber.e("Cannot associate ticket with any seat(s)")
                        return Single.error(IllegalStateException())
                    }

            } else {
                // Uses ==, so a ticket without an area category matches a seat that also lacks
                // one.
                assignedSeats = listOf(
                    allSeats.firstOrNull { it.areaCategoryCode == ticket.type.areaCategoryCode }
                    ?: run {
                        Timber.e("Cannot associate ticket with any seat(s)")
                        return Single.error(IllegalStateException())
                    }
                )
            }

            // Takes the assigned seats out of the pool before the next ticket is matched.
            allSeats.removeAll(assignedSeats)

            selectionList.add(Pair(ticket, assignedSeats))
        }

        // Reached only when every ticket found seats; any single miss returns an error before the
        // repository is called.
        return seatFirstRepository.setSeatsAndTickets(selectionList, orderState.ticketingSessionId)
    }

    // Returns null when there are not enough seats in the ticket's area for the whole package
    private fun getSeatsForPackageTicket(seats: MutableList<Seat>, ticket: Ticket): List<Seat>? {
        // Scans seats in pool order and stops once the package count is reached.
        val numberOfTickets = ticket.type.totalNumberOfTickets()
        val assignedSeats = mutableListOf<Seat>()

        for (seat in seats) {
            if (seat.areaCategoryCode == ticket.type.areaCategoryCode) {
                assignedSeats.add(seat)
            }
            // Checked after every seat, so a count of zero stops at once and yields an empty list.
            if (assignedSeats.size == numberOfTickets) {
                break
            }
        }

        // Partial matches are rejected: needing 3 seats with only 2 matching in the area gives
        // null.
        return if (assignedSeats.size == numberOfTickets) {
            assignedSeats
        } else {
            null
        }
    }

    private fun SelectedSeat.toDomain(): Seat {
        // Only the area and row/column position are copied, onto a Seat built with an empty
        // string.
        val seat = Seat("")
        seat.areaNumber = this.AreaNumber
        seat.areaCategoryCode = this.AreaCategoryCode
        seat.rowIndex = this.RowIndex
        seat.columnIndex = this.ColumnIndex
        return seat
    }

    override fun getSeatMap(): Single<Pair<Theatre, Int>> {
        return seatMapRepository.getSeatLayout(
            orderState.cinemaId,
            orderState.indexingSessionId,
            orderState.ticketingSessionId
        ).map { layout ->
            Pair(layout, ticketingSettings.maxTicketsAllowed)
        }
    }

    override fun isSeatFirstOrderingEnabled(sessionId: String): Single<Boolean> {
        // True only when the loyalty session token feature is on, the session is found, it uses
        // allocated seating and the UI setting allows seat-first ordering. An unknown session
        // gives false.
        return featureManager.getFeature(FeatureManager.FeatureType.LOYALTY_SESSION_TOKEN)
            .map { isLoyaltySessionTokenEnabled ->
                if (isLoyaltySessionTokenEnabled) {
                    val session = sessionData.getSessionForId(sessionId)
                    session?.let {
                        it.isAllocatedSeating && uiFlowSettings.enableSeatFirstOrdering()
                    } ?: false
                } else {
                    false
                }
            }
    }
    override fun setSeats(seats: List<Seat>): Completable {
        // andThen starts setSeats only after createOrder completes, so seats are set against a
        // newly created order.
        val setSeatsSequence = seatFirstRepository.createOrder(orderState.cinemaId)
            .andThen(seatFirstRepository.setSeats(seats, orderState.ticketingSessionId))

        return setSeatsSequence
            .flatMapCompletable { order ->
                orderStateService.updateOrderState(order)
            }
    }

    override fun setTickets(tickets: List<Ticket>): Completable {
        // Deferring runs the assignment at subscription, reading orderState then and turning its
        // early error returns into this Single's error.
        return Single.defer {
            assignSeatsToTickets(tickets)
        }
            .flatMap { order ->
                orderStateService.updateOrderState(order)
                    .andThen(Single.just(order))
            }
            .flatMap { order ->
                val discounts = orderState.getAllDiscounts()
                // When discounts exist, the order from applyDiscounts replaces the one passed down
                // the chain.
                if (discounts.isNotEmpty()) discountsRepository.applyDiscounts(discounts)
                else Single.just(order)
            }
            .doOnSuccess { order ->
                dealRepository.update(order, true, true)
            }
            .ignoreElement()
    }
}
