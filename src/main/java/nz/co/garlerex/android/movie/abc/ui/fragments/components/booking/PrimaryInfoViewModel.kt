/*
 * Contract of visibility checks for each heading row plus the cinema name and session text, set up
 * from a BookingConfirmationViewModel.BookingInfo rather than a Booking.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking

/**
 * The heading rows of a booking: cinema, pickup or delivery title and session info.
 */
interface PrimaryInfoViewModel {
    val cinemaName: String

    fun isDeliveryTitleVisible(): Boolean
    fun isPickupTitleVisible(): Boolean
    fun isSessionInfoVisible(): Boolean
    fun isCinemaVisible(): Boolean
    fun getSessionInfo(): String
    fun setup(bookingInfo: BookingConfirmationViewModel.BookingInfo)
}
