/*
 * Copies a discount entity field by field into a mutable ConcessionDiscountInfo. The only change
 * is that the discount type is reset to 0 for points-based or zero-priced discounts.
 */
package nz.co.garlerex.android.movie.abc.appservice.mappers

import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionDiscountInfo
import nz.co.garlerex.android.movie.mobileApi.models.ConcessionDiscountEntity

internal class ConcessionDiscountMapperImpl : ConcessionDiscountMapper {

    override fun map(item: ConcessionDiscountEntity): ConcessionDiscountInfo {
        val discountInfo = ConcessionDiscountInfo()

        discountInfo.Code = item.code
        discountInfo.PriceToUseInCents = item.priceToUseInCents
        // && binds tighter than ||, so this reads pointsCost > 0 || (pointsCost == 0.0 && price ==
        // 0). pointsCost 150 gives 0. pointsCost 0 with price 0 gives 0. pointsCost 0 with price
        // 500 keeps item.discountType.
        discountInfo.DiscountType = if (item.pointsCost > 0 || item.pointsCost == 0.0 && item.priceToUseInCents == 0)
            0
        else
            item.discountType
        discountInfo.DiscountValue = item.discountValue
        discountInfo.PointsCost = item.pointsCost
        discountInfo.MaxQuantity = item.maxQuantity

        return discountInfo
    }
}
