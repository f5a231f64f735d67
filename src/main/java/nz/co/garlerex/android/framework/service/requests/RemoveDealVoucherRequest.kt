/*
 * Matches the apply-voucher request without useAllAvailableRedemptions, and redemptions may still
 * be null.
 */
package nz.co.garlerex.android.framework.service.requests

data class RemoveDealVoucherRequest(
    val barcode: String,
    val dealDefinitionId: String,
    val redemptions: Int?
)
