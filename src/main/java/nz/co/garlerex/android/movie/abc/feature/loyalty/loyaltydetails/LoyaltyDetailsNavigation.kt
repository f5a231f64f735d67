/*
 * Lists every destination the loyalty details screen can ask to open. Because the class is sealed,
 * a when over it can cover all cases without an else branch.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.loyaltydetails

sealed class LoyaltyDetailsNavigation {
    /**
     * Only these four cases carry a url and are compared by it. Every other case is a singleton
     * object with no data.
     */
    data class OpenAbout(val url: String) : LoyaltyDetailsNavigation()
    data class OpenMoreOptions(val url: String) : LoyaltyDetailsNavigation()
    data class OpenPrivacyPolicy(val url: String) : LoyaltyDetailsNavigation()
    data class OpenSubscription(val url: String) : LoyaltyDetailsNavigation()
    object OpenUpdateDetails : LoyaltyDetailsNavigation()
    object OpenWallet : LoyaltyDetailsNavigation()
    object OpenChangePassword : LoyaltyDetailsNavigation()
    object OpenNotifications : LoyaltyDetailsNavigation()
    object OpenRewards : LoyaltyDetailsNavigation()
    object OpenPurchases : LoyaltyDetailsNavigation()
    object OpenWatchList : LoyaltyDetailsNavigation()
    object OpenSettings : LoyaltyDetailsNavigation()
    object OpenTerritorySelection : LoyaltyDetailsNavigation()
    object OpenLogin : LoyaltyDetailsNavigation()
}
