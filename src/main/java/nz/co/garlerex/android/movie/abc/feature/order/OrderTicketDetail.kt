/*
 * Holds one ordered ticket's price, codes and optional barcode, booking fee and savings, with
 * amounts in cents.
 */
package nz.co.garlerex.android.movie.abc.feature.order

data class OrderTicketDetail(
    val id: String,
    val priceInCents: Int,
    val barcode: String?,
    val dealDefinitionId: String?,
    val ticketTypeCode: String,
    val loyaltyRecognitionId: String?,
    val bookingFeeInCents: Int?,
    val savedInCents: Int?
)
