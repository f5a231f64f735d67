package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Number formatting shared by the ticket list.
 */
object FormatUtils {

    /**
     * A percentage cut (not rounded) to at most two decimals, without trailing zeros: 12.0 gives
     * "12", 12.5 gives "12.5" and 33.339 gives "33.33".
     */
    @JvmStatic
    fun truncateAndFormatPercentage(percentage: Double): String =
        BigDecimal.valueOf(percentage).setScale(2, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
}
