/*
 * True when the booking data holds at least one id, which UpcomingBookingDestination needs.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

internal object UpcomingBookingHasIds : (MainViewModelImpl.UpcomingBookingData) -> Boolean {
    override fun invoke(data: MainViewModelImpl.UpcomingBookingData): Boolean = data.bookingIds.isNotEmpty()
}
