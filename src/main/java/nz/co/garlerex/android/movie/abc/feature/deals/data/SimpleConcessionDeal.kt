/*
 * Holds one deal definition's redemption limits and its eligible concession components, and is
 * Serializable so it can be passed whole.
 */
package nz.co.garlerex.android.movie.abc.feature.deals.data

import java.io.Serializable

class SimpleConcessionDeal
(
        val dealDefinitionId: String,
        val quantityAvailableForRedemption: Int,
        val dealName: String?,
        val minimumRequired: Int,
        val maxAvailable: Int,
        val eligibleDealConcession: ArrayList<ConcessionDealComponent>,
        val nominalRedeemableQuantity: Int
) : Serializable {
    // Scans the components in order and returns the first one whose concessionCode matches, or
    // null when none does.
    fun getDealComponent(concessionId: String): ConcessionDealComponent? {
        for (dealComponent in eligibleDealConcession) {
            if (dealComponent.concessionCode == concessionId) {
                return dealComponent
            }
        }
        return null
    }

    // maxAvailable 2 with quantityAvailableForRedemption 3 gives 6.
    public fun getMaxQty(): Int {
        return maxAvailable * quantityAvailableForRedemption
    }
}
