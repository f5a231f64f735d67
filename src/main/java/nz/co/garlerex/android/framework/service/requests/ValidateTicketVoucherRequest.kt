/*
 * Holds a voucher barcode, an optional PIN, and the session and cinema ids sent with it.
 */
package nz.co.garlerex.android.framework.service.requests

data class ValidateTicketVoucherRequest(
    val barcode: String,
    val pin: String?,
    val sessionId: String,
    val cinemaId: String
)
