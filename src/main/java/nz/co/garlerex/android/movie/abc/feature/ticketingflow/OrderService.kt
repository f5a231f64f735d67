/*
 * Exposes the current order's contents and totals as RxJava streams, together with commands that
 * change or clear the order. Parts that may be absent, such as the film, session, seats and
 * tickets, are typed as Maybe so they can complete empty, while the cinema and totals are Single.
 * Default delivery option changes go out on a PublishSubject, which delivers only to subscribers
 * present when the value is emitted.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow

import io.reactivex.subjects.PublishSubject

import nz.co.garlerex.android.movie.abc.feature.concessions.selection.Selection
import nz.co.garlerex.android.movie.abc.feature.order.OrderDealVoucher
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.DeliveryOption
import nz.co.garlerex.android.movie.abc.feature.ticketlist.Ticket
import nz.co.garlerex.android.movie.abc.models.Cinema
import nz.co.garlerex.android.movie.abc.models.Film
import nz.co.garlerex.android.movie.abc.models.Seat
import nz.co.garlerex.android.movie.abc.models.Session
import nz.co.garlerex.android.movie.abc.statemachine.StateMachineFlowType

import io.reactivex.Maybe
import io.reactivex.Single

interface OrderService {

    fun getAllConcessions(): Single<List<Selection>>

    val bookingFee: Single<Long>

    val cinema: Single<Cinema>

    val currentDeliveryDefault: PublishSubject<DeliveryOption>

    val currentOrderComment: Single<String>

    val dealVouchers: Single<List<OrderDealVoucher>>

    val film: Maybe<Film>

    /**
     * Unlike the other properties, this is nullable, so callers must handle an order that has no
     * flow type.
     */
    val flowType: StateMachineFlowType?

    val seats: Maybe<List<Seat>>

    val session: Maybe<Session>

    val tickets: Maybe<List<Ticket>>

    val totalCents: Single<Long>

    val totalPoints: Single<Double>

    val totalSavings: Single<Long>

    fun hasBookings(): Boolean

    fun reset()

    fun setOrderComment(comment: String)

    fun setOrderDeliveryOption(deliveryOption: DeliveryOption, updateDefault: Boolean, forceUpdate: Boolean)

    fun updateDeliveryOption()
}
