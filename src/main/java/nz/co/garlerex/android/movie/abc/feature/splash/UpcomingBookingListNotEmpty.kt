/*
 * True for a non-empty id list, which is the precondition of UpcomingBookingFirstId.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

internal object UpcomingBookingListNotEmpty : (List<String>) -> Boolean {
    override fun invoke(bookingList: List<String>): Boolean = bookingList.isNotEmpty()
}
