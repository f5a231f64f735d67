package nz.co.garlerex.android.movie.abc.feature.splash

import io.reactivex.Single as rh2

interface UpcomingBookingService {
    /**
     * Emits booking ids near session start that have not yet been handled this session.
     */
    fun getUpcomingBookings(isGuestOnly: Boolean): rh2<List<String>>
    fun shownUpcomingBookingDialog(bookingId: String)
}
