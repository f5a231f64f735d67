package nz.co.garlerex.android.movie.abc.feature.ticketlist

import java.math.BigDecimal
import nz.co.garlerex.android.movie.abc.utils.orZero

/**
 * Represents a price and the balance type that was paired with this price.
 *
 * @property money Price in money.
 * @property points Price in points.
 * @property balanceType Balance type paired with this price.
 * @property isDefaultBalanceType Whether the balance type is the default one.
 */
data class Price(
    val money: BigDecimal? = null,
    val points: BigDecimal? = null,
    val balanceType: String? = null,
    val isDefaultBalanceType: Boolean? = false
) {
    /**
     * A null points value counts as zero, so a price with no points is treated as having no points
     * cost. compareTo ignores scale, so 0.00 also counts.
     */
    val hasNoPointsCost: Boolean
        get() = points.orZero().compareTo(BigDecimal.ZERO) == 0
}
