/*
 * Immutable data for one deal voucher: its label, whether it is active, and an optional barcode
 * and deal definition id.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation

data class DealVoucherModel(val label: String,
                            val isActive: Boolean,
                            val barcode: String? = null,
                            val dealDefinitionId: String? = null)
