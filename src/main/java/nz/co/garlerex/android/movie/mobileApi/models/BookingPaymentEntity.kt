/*
 * Describes one payment made against a booking.
 */
package nz.co.garlerex.android.movie.mobileApi.models

/**
 * Both amounts are non-null Ints, while every card, tender and bank field may be null.
 */
data class BookingPaymentEntity(
        val billingValueCents: Int,
        val orderPaymentAmount: Int,
        val cardName: String?,
        val maskedCardNumber: String?,
        val cardType: String?,
        val tenderCategory: String?,
        val bankReference: String?,
        val cardExpiryMonth: String?,
        val cardExpiryYear: String?
)
