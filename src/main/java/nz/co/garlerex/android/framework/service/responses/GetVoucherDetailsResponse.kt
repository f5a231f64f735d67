/*
 * Holds a voucher's details: its id and code, a type name, three optional kinds of redemption
 * info, a required status, and optional valid-from and expiry times.
 */
package nz.co.garlerex.android.framework.service.responses

import org.joda.time.DateTime

data class GetVoucherDetailsResponse(
        val id: String?,
        val code: String?,
        val typeName: String?,
        val ticketRedemptions: TicketRedemptionInfo?,
        val paymentRedemptions: PaymentRedemptionInfo?,
        val miscellaneousRedemptions: MiscellaneousRedemptionInfo?,
        val status: VoucherStatus,
        val validFromDateTime: DateTime?,
        val expiryDateTime: DateTime?)
