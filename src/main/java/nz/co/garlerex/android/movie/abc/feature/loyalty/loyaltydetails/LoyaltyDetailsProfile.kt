/*
 * Pairs an ordered option list with a flag for highlighting its first entry.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.loyaltydetails

data class LoyaltyDetailsProfile(
    val highlightFirstOption: Boolean,
    val options: List<LoyaltyDetailsOption>
)
