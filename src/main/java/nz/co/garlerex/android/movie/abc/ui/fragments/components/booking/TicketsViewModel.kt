/*
 * Contract of four plain mutable strings, including a pick-up number and the purchased total, with
 * setup receiving the booking.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking

import nz.co.garlerex.android.movie.abc.models.Booking

/**
 * The tickets of a booking with their prices and loyalty points.
 */
interface TicketsViewModel {
    var pickUpNumber: String
    var ticketLoyaltyPoints: String
    var ticketsString: String
    var totalPurchasedPrice: String

    fun setup(booking: Booking)
}
