/*
 * Holds an in-seat delivery fee in cents, mapped from its API entity, with the fee type decoded
 * from an index.
 */
package nz.co.garlerex.android.movie.abc.models

import nz.co.garlerex.android.movie.mobileApi.models.InSeatDeliveryFeeEntity

data class InSeatDeliveryFee(val priceType: InSeatDeliveryFeeType? = InSeatDeliveryFeeType.Unknown,
                             val fixedPrice: Int?,
                             val finalPrice: Int?,
                             val price: Int?) {

    /**
     * Tries price, then finalPrice, then fixedPrice, skipping zero or null; e.g. price 0 and
     * finalPrice 150 give 150, and all zero or null gives null.
     */
    val nonZeroPrice: Int?
        get() = this.price.takeIf { it != 0 } ?: finalPrice.takeIf { it != 0 } ?: fixedPrice.takeIf { it != 0 }

    companion object {
        fun convert(entity: InSeatDeliveryFeeEntity?): InSeatDeliveryFee? {
            entity ?: return null
            return InSeatDeliveryFee(
                priceType = InSeatDeliveryFeeType.from(entity.priceType),
                fixedPrice = entity.fixedPriceInCents,
                finalPrice = entity.finalPriceInCents,
                price = entity.priceInCents)
        }
    }
}
