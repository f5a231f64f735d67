/*
 * Names the entries a loyalty details menu can show. Each one is a singleton object, so options
 * are compared by identity and a when can cover them all.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.loyaltydetails

sealed class LoyaltyDetailsOption {
    object CardWallet : LoyaltyDetailsOption()
    object UpdateYourDetails : LoyaltyDetailsOption()
    object ChangePassword : LoyaltyDetailsOption()
    object Subscription : LoyaltyDetailsOption()
    object Purchases : LoyaltyDetailsOption()
    object Notification : LoyaltyDetailsOption()
    object Rewards : LoyaltyDetailsOption()
    object Watchlist : LoyaltyDetailsOption()
    object Settings : LoyaltyDetailsOption()
    object TerritorySelection : LoyaltyDetailsOption()
    object MoreOptions : LoyaltyDetailsOption()
    /**
     * SignOut and None have no matching LoyaltyDetailsNavigation case.
     */
    object SignOut : LoyaltyDetailsOption()
    object Login : LoyaltyDetailsOption()
    object None : LoyaltyDetailsOption()
}
