/*
 * Serves order details for the confirmation flow by reading the shared OrderState and wrapping
 * each value in an Rx Single or Maybe. A Maybe completes empty when its data is absent, and the
 * cinema Single errors when no cinema is found. The class keeps only a saved delivery option and a
 * saved order comment. Both return to their defaults on reset, which also runs whenever OrderState
 * emits orderStateReset. setOrderDeliveryOption writes OrderState's concession delivery mode.
 * updateDeliveryOption works out the default option and emits it on currentDeliveryDefault.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation

import android.text.TextUtils
import com.google.inject.Inject
import io.reactivex.subjects.PublishSubject
import java.util.Collections
import nz.co.garlerex.android.movie.abc.appservice.CinemaService
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.comparators.SeatComparator
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.dataprovider.data.SessionData
import nz.co.garlerex.android.movie.abc.feature.bookings.BookingsRepository
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.Selection
import nz.co.garlerex.android.movie.abc.feature.films.FilmRepository
import nz.co.garlerex.android.movie.abc.feature.order.OrderDealVoucher
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.OrderService
import nz.co.garlerex.android.movie.abc.feature.ticketlist.Ticket
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.models.BookingConcession
import nz.co.garlerex.android.movie.abc.models.Cinema
import nz.co.garlerex.android.movie.abc.models.Film
import nz.co.garlerex.android.movie.abc.models.Seat
import nz.co.garlerex.android.movie.abc.models.Session
import nz.co.garlerex.android.movie.abc.statemachine.StateMachineFlowType
import io.reactivex.Maybe
import io.reactivex.internal.operators.maybe.MaybeEmpty
import io.reactivex.Single
import io.reactivex.internal.operators.maybe.MaybeJust

class OrderServiceImpl @Inject constructor(
        val orderState: OrderState,
        val cinemaService: CinemaService,
        val filmRepository: FilmRepository,
        val sessionData: SessionData,
        val bookingsRepository: BookingsRepository,
        val loyaltyService: LoyaltyService) : OrderService {

    /**
     * A PublishSubject replays nothing, so a subscriber receives only options emitted after it
     * subscribes.
     */
    override val currentDeliveryDefault: PublishSubject<DeliveryOption> = PublishSubject.create()

    /**
     * Delivery or pickup choice kept as a default; updateDeliveryOption prefers it over the guess
     * based on past bookings.
     */
    private var currentSavedDeliveryOption: DeliveryOption = DeliveryOption.UNKNOWN
    /**
     * Comment set through setOrderComment; while it is non-empty it takes precedence over
     * OrderState's own comment.
     */
    private var savedOrderComment = ""

    init {
        currentDeliveryDefault.onNext(currentSavedDeliveryOption)
        // Ties this service's saved option and comment to OrderState's lifecycle, so both are
        // cleared whenever OrderState resets.
        orderState.orderStateReset.subscribe { reset() }
    }

    override val seats: Maybe<List<Seat>>
        get() {
            // Confirmed seats take priority, and seats from the current selection are used only
            // when none are confirmed; if both are empty, the Maybe completes empty.
            val seats = seatsFromOrderState
            return if (seats != null) MaybeJust(seats) else MaybeEmpty.INSTANCE as Maybe<List<Seat>>
        }

    override val tickets: Maybe<List<Ticket>>
        get() {
            val tickets = ticketsFromOrderState
            return if (tickets != null) MaybeJust(tickets) else MaybeEmpty.INSTANCE as Maybe<List<Ticket>>
        }

    override fun getAllConcessions(): Single<List<Selection>> = Single.just(orderState.selectedConcessions.selections)

    override val bookingFee: Single<Long>
        get() = Single.just(orderState.bookingFeeOrOverrideInCents)

    override val totalCents: Single<Long>
        get() {
            // Totals are recomputed on every access before being read into the Single.
            orderState.calculateOrderTotal()
            return Single.just(orderState.orderTotalInCentsIncludingAllFees)
        }

    /**
     * An order counts as booked once it has a non-empty booking id or at least one confirmed seat.
     */
    override fun hasBookings(): Boolean = !TextUtils.isEmpty((orderState.bookingId)) || orderState.confirmedSeatsInOrder.isNotEmpty()

    override val totalPoints: Single<Double>
        get() {
            orderState.calculateOrderTotal()
            return Single.just(orderState.orderTotalPoints)
        }

    override val totalSavings: Single<Long>
        get() {
            // Unlike the totals above, savings are read without recalculating.
            return Single.just(orderState.orderSavingInCents.toLong())
        }

    override val session: Maybe<Session>
        get() {
            // Looked up by the indexing session id; if there is no match, the Maybe completes
            // empty.
            val session = sessionData.getSessionForId(orderState.indexingSessionId)
            return if (session != null) MaybeJust(session) else MaybeEmpty.INSTANCE as Maybe<Session>
        }

    override val cinema: Single<Cinema>
        get() {
            // A missing cinema becomes an error rather than an empty result, unlike session and
            // film.
            val cinema = cinemaService.getCinemaForIdSync(orderState.cinemaId)
            if (cinema != null) {
                return Single.just(cinema)
            }
            return Single.error(Throwable("Cinema not found"))
        }

    override val film: Maybe<Film>
        get() {
            val film = filmRepository.getFilmForId(orderState.filmId)
            return if (film != null) MaybeJust(film) else MaybeEmpty.INSTANCE as Maybe<Film>
        }

    /**
     * A comment saved in this service wins; otherwise OrderState's comment is used, including
     * after reset has cleared the saved one.
     */
    override val currentOrderComment: Single<String>
        get() = Single.just((if (savedOrderComment.isNotEmpty()) savedOrderComment else orderState.orderComment))

    override val dealVouchers: Single<List<OrderDealVoucher>>
        get() = Single.just(orderState.dealVouchers)

    override fun setOrderComment(comment: String) {
        // Stored both locally and on OrderState, and reset clears only the local copy.
        savedOrderComment = comment
        orderState.orderComment = comment
    }

    /**
     * Clears only this service's saved delivery option and comment; OrderState is left unchanged.
     */
    override fun reset() {
        currentSavedDeliveryOption = DeliveryOption.UNKNOWN
        savedOrderComment = ""
    }

    override val flowType: StateMachineFlowType?
        get() = orderState.currentFlowType

    private val seatsFromOrderState: List<Seat>?
        get() {
            val seats = ArrayList<Seat>()

            seats.addAll(orderState.confirmedSeatsInOrder)

            // Selected seats are copied into Seat objects and sorted with SeatComparator;
            // confirmed seats keep OrderState's order.
            if (seats.isEmpty()) {
                orderState.selectedSeats.selectedSeats?.let { deliverySeats ->
                    for (deliverySeat in deliverySeats) {
                        seats.add(Seat(deliverySeat.SeatLabel, deliverySeat.AreaLabel, deliverySeat.RowLabel,
                                deliverySeat.SeatLabelExcludingRow, deliverySeat.IsDeliverable))
                    }

                    Collections.sort(seats, SeatComparator())
                }
            }

            // An empty list becomes null, so the seats Maybe completes empty instead of emitting
            // an empty list.
            return if (seats.isEmpty()) null else seats
        }

    private val ticketsFromOrderState: List<Ticket>?
        get() = orderState.selectedTickets

    override fun setOrderDeliveryOption(option: DeliveryOption, checkDeliveryOptions: Boolean, saveAsDefault: Boolean) {
        // UNKNOWN is ignored, leaving both the delivery mode and the saved default untouched.
        if (option == DeliveryOption.UNKNOWN) {
            return
        }

        // Concession delivery modes: 1 = delivery, 2 = pickup
        if (!checkDeliveryOptions || (orderState.concessionDeliveryMode != 2 && !orderState.isFoodAndDrinkFlow)) {

            // Reached when checkDeliveryOptions is false, or when the mode is not already 2 and
            // the order is not a food-and-drink flow. For example, with the check on and mode 2, a
            // DELIVERY request leaves the mode at 2.
            when (option) {
                // PICKUP and FORCED both set mode 2, DELIVERY sets 1, and ANY sets 0.
                DeliveryOption.PICKUP, DeliveryOption.FORCED -> orderState.concessionDeliveryMode = 2
                DeliveryOption.DELIVERY -> orderState.concessionDeliveryMode = 1
                else -> orderState.concessionDeliveryMode = 0
            }

            // Because && binds tighter than ||, PICKUP is saved whatever saveAsDefault is, while
            // DELIVERY is saved only when saveAsDefault is true.
            if (saveAsDefault && option == DeliveryOption.DELIVERY || option == DeliveryOption.PICKUP) {
                currentSavedDeliveryOption = option
            }
        }
    }

    override fun updateDeliveryOption() {
        val option = when {
            // In a food-and-drink flow the option mirrors the current mode: 1 gives DELIVERY, 2
            // gives PICKUP, and anything else gives UNKNOWN.
            orderState.isFoodAndDrinkFlow -> when (orderState.concessionDeliveryMode) {
                1 -> DeliveryOption.DELIVERY
                2 -> DeliveryOption.PICKUP
                else -> DeliveryOption.UNKNOWN
            }
            else -> {
                // Concessions that may be either delivered or picked up
                val concessions: MutableList<Selection> = orderState.selectedConcessions.selections
                        .filterTo(ArrayList<Selection>()) { it.concession.availableDeliveryMode == 3 }
                when {
                    // Only concessions whose availableDeliveryMode is 3 leave a choice. With none
                    // of them, or an undeliverable order, the option is FORCED. Otherwise a saved
                    // DELIVERY or PICKUP wins, and failing that the option is inferred from past
                    // bookings.
                    concessions.isEmpty() -> DeliveryOption.FORCED
                    !orderState.isOrderDeliverable -> DeliveryOption.FORCED
                    (currentSavedDeliveryOption == DeliveryOption.PICKUP || currentSavedDeliveryOption == DeliveryOption.DELIVERY) -> currentSavedDeliveryOption
                    else -> calculatePreferredDeliveryOption(concessions)
                }
            }
        }

        // Emitted on every call, including UNKNOWN or a repeat of the previous value.
        currentDeliveryDefault.onNext(option)
    }

    private fun calculatePreferredDeliveryOption(selectedConcessions: List<Selection>): DeliveryOption {

        // Stored bookings of the current loyalty member, kept only when their cinema matches this
        // order's; the !! throws if storage returns null.
        val bookingsList: MutableList<Booking> = bookingsRepository.getBookingsFromStorage(loyaltyService.currentLoyaltyMemberId)!!
                .filterTo(ArrayList<Booking>(), {
                    it.cinema.id == orderState.cinemaId
                })

        // Sorted newest first by creation time, so the match found below comes from the most
        // recent booking that has one.
        bookingsList.sortWith(Comparator { previous, current ->
            current.creationTime.getMillis().compareTo(previous.creationTime.getMillis())
        })

        val firstMatchingBookingConcessions = firstMatchingConcessionInBookings(bookingsList, selectedConcessions)

        if (firstMatchingBookingConcessions.isNotEmpty()) {
            // seenOptions.add returns true only for an option not yet seen, so unique keeps one
            // concession per distinct deliveryOption. For example, options [1, 1] leave one entry
            // and give DELIVERY, while [1, 2] leave two and give UNKNOWN.
            val seenOptions = mutableSetOf<Int>()
            val unique = firstMatchingBookingConcessions.filterTo(mutableListOf<BookingConcession>(), {
                seenOptions.add(it.deliveryOption)
            })
            if (unique.size == 1) {
                // With one distinct value every matched concession shares it, so reading the first
                // one gives the same result.
                return DeliveryOption.getMappedDeliveryOption(firstMatchingBookingConcessions[0].deliveryOption)
            }
        }

        // Also reached when no stored booking at this cinema contains any of the selected
        // concessions.
        return DeliveryOption.UNKNOWN
    }

    /**
     * From the list of bookings, find the first booking which contains one or more concessions from the provided selections
     **/
    private fun firstMatchingConcessionInBookings(bookings: List<Booking>, selections: List<Selection>): List<BookingConcession> {
        bookings.forEach { booking ->
            val bookingConcessions = arrayListOf<BookingConcession>()
            // A booking concession matches when its itemId equals a selection's concession id; one
            // concession matching several selections is added once per match.
            booking.concessions.forEach { bc ->
                selections.forEach { selection ->
                    if (bc.itemId == selection.concession.id) {
                        bookingConcessions.add(bc)
                    }
                }
            }
            // Returns at the first booking in list order that has any match, so later bookings are
            // never examined.
            if (bookingConcessions.size > 0) {
                return bookingConcessions
            }
        }
        return emptyList()
    }
}
