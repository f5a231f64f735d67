/*
 * Display formatting for loyalty amounts, with Double and BigDecimal overloads of
 * formatPointsValue so callers holding either numeric type can format points.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty

import nz.co.garlerex.android.movie.abc.models.Cinema
import java.math.BigDecimal

/**
 * Formats loyalty points, their currency value and concession price labels for display.
 */
interface NumberFormatHelper {

    /**
     * The result is nullable, so a caller must handle getting no currency text back.
     */
    fun convertCurrencyValue(pointsValue: Double, pointsMultiplier: Double?): String?

    fun formatPointsValue(pointsValue: Double): String

    fun formatPointsValue(pointsValue: BigDecimal): String

    fun formatPriceLabel(cinema: Cinema, applyConcDisc: Boolean, applyMemberDisc: Boolean, priceInCents: BigDecimal): CharSequence
}
