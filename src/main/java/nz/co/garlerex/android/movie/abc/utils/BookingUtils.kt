/*
 * Helpers for bookings that decide whether an upcoming booking should be fetched again and return
 * a promise of either the fetched booking or the one given, plus two string formatters for
 * barcodes and loyalty points. The refresh path reads ticketing settings first, then asks the
 * loyalty service for a member id only when a fetch is needed, and finally calls the bookings
 * repository. The formatting helpers only read their arguments and keep no state.
 */
package nz.co.garlerex.android.movie.abc.utils

import android.text.TextUtils
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dataprovider.settings.TicketingSettings
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.bookings.BookingsRepository
import nz.co.garlerex.android.movie.abc.feature.loyalty.NumberFormatHelper
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.service.tasks.TaskSuccessState
import org.jdeferred.Promise

object BookingUtils {
    /**
     * Determine whether we should attempt to update the provided booking or not based on whether we have updates enabled and if
     * the booking is within the update time span of an hour
     */
    private fun requiredUpdate(booking: Booking, settings: TicketingSettings): Boolean {
        // A past booking is never refreshed, even when upcoming-booking updates are enabled in the
        // settings.
        if (booking.isPast()) {
            return false
        }

        return settings.shouldUpdateUpcomingBooking() && booking.isInUpdateTimeSpan(3600)
    }

    fun formatBarcode(barcode: String, formatString: String, bookingIdentifier: String): String {
        // formatString receives bookingIdentifier as its only argument, and a space plus the
        // barcode are appended; e.g. "Ref %s", "A1" and "999" give "Ref A1 999".
        return String.format(formatString, bookingIdentifier) + " " + barcode
    }

    fun formatPointsDetails(booking: Booking, resources: StringResources, numberFormatHelper: NumberFormatHelper): String {
        val rows = ArrayList<String>()

        // Each points row is added only for a strictly positive value, in the order earned, spent,
        // balance; e.g. earned 50, redeemed 0, balance 120 give two rows, the earned label with 50
        // and the balance label with 120, joined by a newline, with numbers as formatted by
        // numberFormatHelper.
        if (booking.loyaltyPointsEarned > 0) {
            rows.add(
                    String.format("%s: %s",
                            resources.getString(R.string.payment_complete_points_earned_label),
                            numberFormatHelper.formatPointsValue(booking.loyaltyPointsEarned)))
        }

        if (booking.loyaltyPointsRedeemed > 0) {
            rows.add(
                    String.format("%s: %s",
                            resources.getString(R.string.payment_complete_points_spent_label),
                            numberFormatHelper.formatPointsValue(booking.loyaltyPointsRedeemed)))
        }

        if (booking.loyaltyPointsBalance > 0) {
            rows.add(
                    String.format("%s: %s",
                            resources.getString(R.string.payment_complete_points_balance_label),
                            numberFormatHelper.formatPointsValue(booking.loyaltyPointsBalance)))
        }

        return if (rows.isEmpty()) {
            ""
        } else TextUtils.join("\n", rows)
    }

    /**
     * Return a promise that will either refresh the booking if we need to or just resolve that with the booking that was provided
     */
    fun updateIfNeed(booking: Booking, bookingsRepository: BookingsRepository, ticketingSettings: TicketingSettings, loyaltyService: LoyaltyService): Promise<Booking, Throwable, TaskSuccessState> {
        return if (requiredUpdate(booking, ticketingSettings)) {
            val isMemberLoggedIn = loyaltyService.isMemberLoggedIn
            // The member id is passed only for a logged-in member, otherwise null.
            val memberId = if (isMemberLoggedIn) {
                loyaltyService.loyaltyMemberId
            } else null
            // A booking with no cinema sends an empty string as the cinema id.
            bookingsRepository.getSingleBookingPromise(booking.vistaBookingId, booking.getCinema()?.id ?: "", false, memberId)
        } else {
            // When no update is needed, the given booking is wrapped in an already-resolved
            // promise, so the repository is not called.
            Promises.resolve(booking)
        }
    }
}
