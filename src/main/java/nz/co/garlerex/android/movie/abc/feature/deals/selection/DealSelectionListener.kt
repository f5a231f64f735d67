/*
 * Callback contract for deal rows: one bare signal for the tap itself, and one carrying a
 * PurchasableConcession paired with its SimpleConcessionDeal.
 */
package nz.co.garlerex.android.movie.abc.feature.deals.selection

import nz.co.garlerex.android.movie.abc.feature.concessions.PurchasableConcession
import nz.co.garlerex.android.movie.abc.feature.deals.data.SimpleConcessionDeal

/**
 * Told when a deal is tapped, and when its details have loaded and the deal's concession can be
 * chosen.
 */
interface DealSelectionListener {
    fun onDealClicked()
    fun onDealSelected(purchasableConcession: PurchasableConcession, deal: SimpleConcessionDeal)
}
