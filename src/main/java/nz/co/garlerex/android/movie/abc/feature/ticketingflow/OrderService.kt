package nz.co.garlerex.android.movie.abc.feature.ticketingflow

import io.reactivex.subjects.PublishSubject as b

import nz.co.garlerex.android.movie.abc.feature.concessions.selection.Selection
import nz.co.garlerex.android.movie.abc.feature.order.OrderDealVoucher
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.DeliveryOption
import nz.co.garlerex.android.movie.abc.feature.ticketlist.Ticket
import nz.co.garlerex.android.movie.abc.models.Cinema
import nz.co.garlerex.android.movie.abc.models.Film
import nz.co.garlerex.android.movie.abc.models.Seat
import nz.co.garlerex.android.movie.abc.models.Session
import nz.co.garlerex.android.movie.abc.statemachine.StateMachineFlowType

import io.reactivex.Maybe as DataStream
import io.reactivex.Single

/**
 * Gives access to the order being built in the ticketing flow.
 */
interface OrderService {

    fun getAllConcessions(): Single<List<Selection>>

    fun getBookingFee(): Single<Long>

    fun getCinema(): Single<Cinema>

    fun getCurrentDeliveryDefault(): b<DeliveryOption>

    fun getCurrentOrderComment(): Single<String>

    fun getDealVouchers(): Single<List<OrderDealVoucher>>

    fun getFilm(): DataStream<Film>

    fun getFlowType(): StateMachineFlowType

    fun getSeats(): DataStream<List<Seat>>

    fun getSession(): DataStream<Session>

    fun getTickets(): DataStream<List<Ticket>>

    /**
     * Money amounts are in cents, as the names show.
     */
    fun getTotalCents(): Single<Long>

    fun getTotalPoints(): Single<Double>

    fun getTotalSavings(): Single<Long>

    fun hasBookings(): Boolean

    fun reset()

    fun setOrderComment(comment: String)

    /**
     * updateDefault also stores the choice as the default; forceUpdate applies it even when
     * unchanged.
     */
    fun setOrderDeliveryOption(deliveryOption: DeliveryOption, updateDefault: Boolean, forceUpdate: Boolean)

    fun updateDeliveryOption()
}
