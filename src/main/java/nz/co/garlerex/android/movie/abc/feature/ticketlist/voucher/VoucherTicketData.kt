/*
 * Carries one validated voucher result: a ticket type code plus an optional ticket id.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist.voucher

/**
 * The ticket id is null when a result is built only from ticket type codes.
 */
data class VoucherTicketData(val ticketId: String?, val ticketTypeCode: String)
