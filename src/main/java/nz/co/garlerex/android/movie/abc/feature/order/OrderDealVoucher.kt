/*
 * Describes a deal voucher; only the redemption count must be given.
 */
package nz.co.garlerex.android.movie.abc.feature.order

data class OrderDealVoucher(
    val barcode: String? = null,
    val dealDefinitionId: String? = null,
    val redemptions: Int
)
