package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking

import nz.co.garlerex.android.movie.abc.analytics.IAnalyticsService
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.ui.views.BookingRowSpec

/**
 * Cinema, screen and seats of a booking, with the option to swap seats.
 */
interface CinemaInformationViewModel {
    val analyticsService: IAnalyticsService
    var cinemaName: String
    var screenName: String
    var seats: List<BookingRowSpec>
    var swapSeatsButtonText: String
    var canSwapSeats: Boolean

    fun expand(rowSpec: BookingRowSpec)
    fun setup(booking: Booking)
    fun swapSeatsClicked()
}
