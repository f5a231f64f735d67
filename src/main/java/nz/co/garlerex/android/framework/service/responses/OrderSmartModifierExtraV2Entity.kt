package nz.co.garlerex.android.framework.service.responses

/**
 * An extra added to an item of a v2 order, priced in cents, possibly served on the side.
 */
data class OrderSmartModifierExtraV2Entity(
    val smartModifierItemId: String,
    val description: String,
    val finalPriceInCents: Int,
    val side: Boolean
)
