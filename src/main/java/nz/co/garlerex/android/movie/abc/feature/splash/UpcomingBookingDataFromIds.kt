/*
 * Wraps a list of booking ids as UpcomingBookingData with the dialog flag set to true.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

internal object UpcomingBookingDataFromIds : (List<String>) -> MainViewModelImpl.UpcomingBookingData {
    override fun invoke(it: List<String>): MainViewModelImpl.UpcomingBookingData = MainViewModelImpl.UpcomingBookingData(it, true)
}
