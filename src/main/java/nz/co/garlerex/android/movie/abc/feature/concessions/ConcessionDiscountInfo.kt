/*
 * A plain mutable holder whose values start at zero or null. An unfilled DiscountType therefore
 * reads as 0, a loyalty redemption.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions

/**
 * The discount a concession item can be bought with. A DiscountType of 0 marks a loyalty
 * redemption, paid with PointsCost points, up to MaxQuantity items.
 */
class ConcessionDiscountInfo {
    var Code: String? = null
    var PriceToUseInCents: Int = 0
    var DiscountType: Int = 0
    var DiscountValue: Double = 0.0
    var PointsCost: Double = 0.0
    var MaxQuantity: Int = 0
}
