/*
 * Produces ids of bookings close to their session start that have not been handled yet. Fetched
 * bookings are filtered and ordered, and ids already recorded through shownUpcomingBookingDialog
 * are removed. Any failure on the way yields an empty list.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import com.google.inject.Inject
import kotlin.math.abs
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.feature.bookings.BookingsRepository
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.utils.isCurrentTimeWithinSessionStartRange
import nz.co.garlerex.android.movie.abc.utils.isPast
import io.reactivex.Single

class UpcomingBookingServiceImpl @Inject constructor(
    private val bookingsRepository: BookingsRepository,
    private val loyaltyService: LoyaltyService,
    private val appSessionDataRepository: AppSessionDataRepository
): UpcomingBookingService {
    // Bookings whose session starts nearest to the current time come first
    private fun findUpcomingBookingId(list: List<Booking>): List<String> = list.filter { !it.isPast() && !it.isConcessionOnly && it.isCurrentTimeWithinSessionStartRange(3600, 3600) }
            .sortedBy { booking -> abs(booking.sessions[0].showtime.millis - System.currentTimeMillis()) }
            .map { booking -> booking.vistaBookingId }

    override fun getUpcomingBookings(isGuestOnly: Boolean): Single<List<String>> =
        bookingsRepository.getBookings(isGuestOnly, if (loyaltyService.isMemberLoggedIn) loyaltyService.loyaltyMemberId else null)
            .map { findUpcomingBookingId(it) }
            .flatMap {
                // firstOrError takes only the handled set current at this moment, so the Single
                // completes. A source that ends without emitting becomes an error, and so an empty
                // list.
                appSessionDataRepository.getHandledUpcomingBooking().firstOrError().map { handledBooking ->
                    it.filter { id -> !handledBooking.contains(id) }
                }
            }
            .onErrorReturn { listOf() }

    override fun shownUpcomingBookingDialog(bookingId: String) {
        appSessionDataRepository.handledUpcomingBooking(bookingId)
    }
}
