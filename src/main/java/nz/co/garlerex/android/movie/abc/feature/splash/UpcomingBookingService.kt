/*
 * Fetches ids of upcoming bookings and records which booking's dialog was shown.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import io.reactivex.Single

interface UpcomingBookingService {
    fun getUpcomingBookings(isGuestOnly: Boolean): Single<List<String>>
    fun shownUpcomingBookingDialog(bookingId: String)
}
