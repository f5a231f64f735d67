/*
 * Card numbers are grouped under a membership name. They are read as a list, added one number at a
 * time, and removed all together by a call that takes no membership name.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty

/**
 * The third-party loyalty card numbers remembered on this device, per membership name.
 */
interface ThirdPartyLoyaltyCardRepository {
    fun getSavedCardNumbers(thirdPartyMembershipName: String): ArrayList<String>

    /**
     * Returns false when the number was already saved for that membership.
     */
    fun storeThirdPartyTicketCard(cardNumber: String, thirdPartyMembershipName: String): Boolean

    fun removeAllSavedCardNumbers()
}
