/*
 * Chooses between the upcoming-booking dialog and the booking details page for the first booking
 * id, based on showDialog.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

internal object UpcomingBookingDestination : (MainViewModelImpl.UpcomingBookingData) -> MainRootDestination {
    override fun invoke(data: MainViewModelImpl.UpcomingBookingData): MainRootDestination {
        // first() throws NoSuchElementException on an empty list. UpcomingBookingHasIds checks
        // exactly this non-empty condition.
        val firstUpcomingBookingId = data.bookingIds.first()
        return when (data.showDialog) {
            true -> MainRootDestination.ShowUpcomingBookingDialog(firstUpcomingBookingId)
            false -> MainRootDestination.BookingDetailsPage(firstUpcomingBookingId)
        }
    }
}
