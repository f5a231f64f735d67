/*
 * Payment record for a booking, with integer amounts and nullable card details.
 */
package nz.co.garlerex.android.movie.abc.models

data class BookingPayment(
    val billingValueCents: Int,
    val orderPaymentAmount: Int,
    val cardName: String?,
    val maskedCardNumber: String?,
    val cardType: String?,
    val tenderCategory: String?,
    val bankReference: String?,
    val cardExpiryMonth: String?,
    val cardExpiryYear: String?,
) {
    /**
     * Joins year, then month, then "01" with no separators; a null part appears as the text
     * "null".
     */
    fun cardExpiry(): String = "$cardExpiryYear$cardExpiryMonth" + "01"
}
