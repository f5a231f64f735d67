package nz.co.garlerex.android.movie.abc.predicates

import com.google.common.base.Predicate
import nz.co.garlerex.android.movie.abc.models.Booking

/**
 * Matches the bookings of the member; with a null member, the bookings made without one.
 */
class MemberBookingPredicate(private val memberId: String?) : Predicate<Booking> {
    override fun apply(booking: Booking?): Boolean =
            booking != null && (booking.loyaltyMemberId.takeIf { !it.isNullOrEmpty() } == memberId.takeIf { !it.isNullOrEmpty() })
}
