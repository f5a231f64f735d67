/*
 * Wraps a booking id string in a BookingDetailsPage destination, for use as a plain function
 * value.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

internal object BookingDetailsPageFactory : (String) -> MainRootDestination.BookingDetailsPage {
    override fun invoke(bookingId: String): MainRootDestination.BookingDetailsPage =
        MainRootDestination.BookingDetailsPage(bookingId)
}
