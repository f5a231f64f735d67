/*
 * Holds one booking read from the mobile API. Every property has a default, so a no-argument
 * instance is all nulls, zeros and false. Sessions nest their own seats and tickets, next to the
 * booking-level concessions, payments and tip. linkedBookingId and childBookingIds hold the ids of
 * other bookings.
 */
package nz.co.garlerex.android.movie.mobileApi.models

import org.joda.time.DateTime

/**
 * A booking as the mobile API returns it: its sessions and tickets, its food and drink, payments,
 * tip and loyalty points. Prices are cents.
 */
data class BookingEntity(
        val bookingId: String? = null,
        val bookingNumber: String? = null,
        val vistaTransNumber: String? = null,
        val cinemaId: String? = null,
        val loyaltyMemberId: String? = null,
        val creationTime: DateTime? = null,
        val expiryDate: DateTime? = null,
        val totalValueCents: Int = 0,
        val bookingFeeValueCents: Int = 0,
        val totalSavingsInCents: Int? = null,
        val loyaltyPointsEarned: Double? = null,
        val loyaltyPointsRedeemed: Double? = null,
        val loyaltyPointsBalance: Double? = null,
        val barcode: String? = null,
        val isRefunded: Boolean = false,
        val isRefundable: Boolean = false,
        val canSwapSeats: Boolean? = null,
        val linkedBookingId: String? = null,
        val childBookingIds: List<String>? = null,
        val tags: List<String>? = null,
        val orderComment: String? = null,
        val sessions: List<Session>? = null,
        val concessions: List<BookingConcessionEntity>? = null,
        val payments: List<BookingPaymentEntity>? = null,
        val tip: BookingTipEntity? = null,
        val printStream: PrintStreamEntity? = null
) {
    /**
     * One screening in the booking, with its seats and tickets kept as separate lists.
     * isAllocatedSeating is false when not given.
     */
    data class Session(
            val sessionId: String? = null,
            val filmId: String? = null,
            val filmTitle: String? = null,
            val showtime: DateTime? = null,
            val endTime: DateTime? = null,
            val screenName: String? = null,
            val isAllocatedSeating: Boolean = false,
            val seats: List<Seat>? = null,
            val tickets: List<Ticket>? = null
    )

    /**
     * A booked seat, named by rowId and seatNumber and placed by rowIndex and columnIndex. Every
     * field may be null, so code that reads a position must handle a missing one.
     */
    data class Seat(
            val areaNumber: Int? = null,
            val areaCategoryCode: String? = null,
            val rowId: String? = null,
            val seatNumber: String? = null,
            val columnIndex: Int? = null,
            val rowIndex: Int? = null,
            val ticketSequenceNumber: Int? = null
    )

    /**
     * quantity defaults to 1, not 0, so a ticket without a quantity counts as one. Its prices are
     * Long cents, while the booking totals are Int cents.
     */
    data class Ticket(
            val ticketTypeCode: String? = null,
            val description: String? = null,
            val priceInCents: Long = 0,
            val loyaltyPointsCost: Double = 0.0,
            val quantity: Int = 1,
            val bookingFeeCents: Long = 0,
            val barcode: String? = null
    )
}
