/*
 * Immutable value for one order modifier, with its price held in whole cents and a quantity.
 */
package nz.co.garlerex.android.framework.service.responses

data class OrderModifierV2Entity(
    val modifierId: String,
    val description: String,
    val finalPriceInCents: Int,
    val quantity: Int
)
