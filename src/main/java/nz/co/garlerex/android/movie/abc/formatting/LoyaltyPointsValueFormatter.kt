/*
 * Both methods return a nullable string, so a caller has to allow for getting no text back.
 */
package nz.co.garlerex.android.movie.abc.formatting

import nz.co.garlerex.android.movie.abc.feature.loyaltyrewards.LoyaltyPointsValue

/**
 * Formats a loyalty points amount with the number of decimals it carries, bare or with the points
 * unit.
 */
interface LoyaltyPointsValueFormatter {

    fun toStringValue(loyaltyPointsValue: LoyaltyPointsValue): String?

    fun toStringValueWithUnit(loyaltyPointsValue: LoyaltyPointsValue): String?
}
