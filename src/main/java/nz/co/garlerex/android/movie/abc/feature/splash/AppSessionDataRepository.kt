/*
 * The flags only move one way: the write methods mark something done and nothing undoes it, while
 * the reads are streams.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import io.reactivex.Observable

/**
 * What the launch flow has already done in this run of the app; it is forgotten when the app
 * process ends.
 */
interface AppSessionDataRepository {
    /** The ids of the upcoming bookings already offered to the user. */
    fun getHandledUpcomingBooking(): Observable<List<String>>

    fun handledUpcomingBooking(bookingId: String)

    val hasShownStartupCinemaSelection: Observable<Boolean>

    fun showedStartupCinemaSelection()
}
