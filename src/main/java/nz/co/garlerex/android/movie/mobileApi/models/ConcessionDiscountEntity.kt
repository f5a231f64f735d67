/*
 * Describes a concession discount with its price in cents; pointsCost and maxQuantity default to
 * zero when not passed.
 */
package nz.co.garlerex.android.movie.mobileApi.models

data class ConcessionDiscountEntity(
        val code: String,
        val pointsCost: Double = 0.0,
        val priceToUseInCents: Int,
        val discountType: Int,
        val discountValue: Double,
        val maxQuantity: Int = 0
)
