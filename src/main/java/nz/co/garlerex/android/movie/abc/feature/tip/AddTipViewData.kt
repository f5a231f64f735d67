/*
 * Holds the formatted strings for a tip screen, with a bounds-safe option lookup and a
 * plain-number tip total.
 */
package nz.co.garlerex.android.movie.abc.feature.tip

data class AddTipViewData(
    val tipOptions: List<String> = emptyList(),
    val selectedTipOptionIndex: Int? = null,
    val foodAndDrinkTotal: String = "",
    val tipTotal: String = "",
    val tipCustomPercent: String = "",
    val orderTotalWithTip: String = "",
    val currencySymbol: String = ""
) {
    /**
     * Returns null for an out-of-range index instead of throwing.
     */
    fun getTipDisplayOption(tipOptionIndex: Int): String? =
        tipOptions.getOrNull(tipOptionIndex)

    /**
     * e.g. "$1,250.00" with symbol "$" gives "1250.00"; the symbol is only stripped when it leads.
     */
    val tipTotalNoCurrencySymbol: String get() =
        tipTotal.removePrefix(currencySymbol).replace(",", "")
}
