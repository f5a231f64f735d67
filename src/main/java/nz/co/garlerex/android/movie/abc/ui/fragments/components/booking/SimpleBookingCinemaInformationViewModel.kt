/*
 * Contract of plain mutable fields, not observables, for cinema, screen, seats and the swap
 * button, plus a refunded flag, the analytics service, setup from a booking and a swap button
 * click handler.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking

import nz.co.garlerex.android.movie.abc.analytics.IAnalyticsService
import nz.co.garlerex.android.movie.abc.models.Booking

/**
 * Cinema, screen and seats of a booking as plain text, with the option to swap seats.
 */
interface SimpleBookingCinemaInformationViewModel {
    val analyticsService: IAnalyticsService
    var canSwapSeats: Boolean
    var cinemaName: String
    var hasBeenRefunded: Boolean
    var screenName: String
    var seatText: String
    var swapSeatsButtonText: String

    fun setup(booking: Booking)
    fun swapSeatsClicked()
}
