/*
 * Returns the first booking id. An empty list throws NoSuchElementException.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

internal object UpcomingBookingFirstId : (List<String>) -> String {
    override fun invoke(bookingList: List<String>): String = bookingList.first()
}
