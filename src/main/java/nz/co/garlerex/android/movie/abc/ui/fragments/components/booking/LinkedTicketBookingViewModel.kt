/*
 * Contract of plain mutable title, subtitle and image url fields with a fallback url, plus setup
 * from a booking and an openBooking action.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking

import nz.co.garlerex.android.movie.abc.models.Booking

/**
 * The ticket booking that a concession booking is linked to, shown as a card that opens it.
 */
interface LinkedTicketBookingViewModel {
    var subtitle: String?
    var title: String?
    var imageUrl: String?
    var fallbackImageUrl: String?

    fun setup(booking: Booking)
    fun openBooking()
}
