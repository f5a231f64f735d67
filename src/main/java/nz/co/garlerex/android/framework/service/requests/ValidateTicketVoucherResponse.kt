/*
 * Holds voucher validation results; both fields are nullable, so readers must handle them being
 * absent.
 */
package nz.co.garlerex.android.framework.service.requests

data class ValidateTicketVoucherResponse(
    val ticketTypes: List<ValidateTicketVoucherTicketTypeEntity>?,
    val numberOfRedemptionsRemaining: Int?
)
