/*
 * Immutable value holding a barcode, a deal definition id and optional, nullable redemption
 * settings.
 */
package nz.co.garlerex.android.framework.service.requests

data class ApplyDealVoucherRequest(
    val barcode: String,
    val dealDefinitionId: String,
    val redemptions: Int?,
    val useAllAvailableRedemptions: Boolean?
)
