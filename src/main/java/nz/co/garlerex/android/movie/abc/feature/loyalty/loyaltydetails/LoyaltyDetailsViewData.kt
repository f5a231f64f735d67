/*
 * Holds the screen's state: an optional member, the ordered actions and the first-option highlight
 * flag.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.loyaltydetails

data class LoyaltyDetailsViewData(
    val member: LoyaltyDetailsViewDataLoyaltyMember?,
    val actions: List<LoyaltyDetailsViewDataAction>,
    val highlightedFirstOption: Boolean,
)
