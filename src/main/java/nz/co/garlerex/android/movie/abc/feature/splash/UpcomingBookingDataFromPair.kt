/*
 * Builds UpcomingBookingData from one booking id and a navigate flag, always with the dialog flag
 * false.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

internal object UpcomingBookingDataFromPair :
    (Pair<String, Boolean>) -> MainViewModelImpl.UpcomingBookingData {

    override fun invoke(pair: Pair<String, Boolean>): MainViewModelImpl.UpcomingBookingData {
        val (id, shouldNavigateToBooking) = pair
        // ("b1", false) gives an empty list, which UpcomingBookingHasIds then rejects.
        val ids = when (shouldNavigateToBooking) {
            true -> listOf(id)
            false -> emptyList()
        }
        return MainViewModelImpl.UpcomingBookingData(ids, false)
    }
}
