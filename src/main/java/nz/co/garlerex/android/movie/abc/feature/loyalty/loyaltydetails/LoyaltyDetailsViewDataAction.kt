/*
 * Defines every user action the loyalty details screen can send to
 * LoyaltyDetailsViewModel.onActionSelected. Most actions are singletons with no data, and a few
 * are data classes that carry a value.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.loyaltydetails

sealed class LoyaltyDetailsViewDataAction {

    data class TerritorySelection(val territoryName: String) : LoyaltyDetailsViewDataAction()

    object UpdateDetails : LoyaltyDetailsViewDataAction()

    object Logout : LoyaltyDetailsViewDataAction()

    object WatchList : LoyaltyDetailsViewDataAction()

    object Purchases : LoyaltyDetailsViewDataAction()

    object Wallet : LoyaltyDetailsViewDataAction()

    object PrivacyPolicy : LoyaltyDetailsViewDataAction()

    object MoreOptions : LoyaltyDetailsViewDataAction()

    object Settings : LoyaltyDetailsViewDataAction()

    object Subscription : LoyaltyDetailsViewDataAction()

    object ChangePassword : LoyaltyDetailsViewDataAction()

    object About : LoyaltyDetailsViewDataAction()

    /**
     * Login, Notifications, Rewards and TerritorySelection are the only actions that carry data. A
     * when over this sealed class needs no else branch when it covers every case.
     */
    data class Login(val canSignUp: Boolean) : LoyaltyDetailsViewDataAction()

    data class Notifications(val hasNew: Boolean) : LoyaltyDetailsViewDataAction()

    data class Rewards(val count: Int) : LoyaltyDetailsViewDataAction()
}
