/*
 * Wraps one nullable ticket type code from ValidateTicketVoucherResponse.ticketTypes.
 */
package nz.co.garlerex.android.framework.service.requests

data class ValidateTicketVoucherTicketTypeEntity(
    val ticketTypeCode: String?
)
