/*
 * Declares the grid's three taps: a sellable item with its subscription flag, an item outside its
 * selling times with those times, and the badge with the order selection it stands for.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.selection

import nz.co.garlerex.android.movie.abc.feature.concessions.PurchasableConcession
import nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits.SellingTimeViewData

/**
 * Told when a cell of the concession grid, or the quantity badge on it, is tapped.
 */
interface ConcessionGridItemCallback {
    fun onConcessionItemSelected(concession: PurchasableConcession, isSubscriptionEnhanced: Boolean)

    /**
     * The item cannot be sold now; the times it can be sold are given to show.
     */
    fun onRestrictedConcessionItemSelected(title: String, availabilityByDays: List<SellingTimeViewData>)

    fun onConcessionTextViewBadgeSelected(selection: Selection)
}
