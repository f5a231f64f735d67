/*
 * Hands back the whole LoyaltyDetailsItem, so the receiver can branch on its item type.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.loyaltydetails

/**
 * Told which row of the loyalty details list was tapped.
 */
interface OnMenuEntryClickListener {
    fun onEntryClicked(item: LoyaltyDetailsItem)
}
