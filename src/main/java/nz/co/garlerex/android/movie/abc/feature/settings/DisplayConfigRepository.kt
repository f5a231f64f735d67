/*
 * Declares a stream of the loyalty details profile wrapped in ResultData, together with a fixed
 * default profile.
 */
package nz.co.garlerex.android.movie.abc.feature.settings

import nz.co.garlerex.android.movie.abc.feature.loyalty.loyaltydetails.LoyaltyDetailsOption
import nz.co.garlerex.android.movie.abc.feature.loyalty.loyaltydetails.LoyaltyDetailsProfile
import nz.co.garlerex.android.movie.abc.utils.ResultData
import io.reactivex.Observable

interface DisplayConfigRepository {

    val displayConfig: Observable<ResultData<LoyaltyDetailsProfile>>

    companion object {
        // The default profile sets highlightFirstOption, so the highlight falls on Rewards. It
        // lists twelve LoyaltyDetailsOption values in a fixed order, starting with Rewards and
        // ending with SignOut.
        val DEFAULT_DISPLAY_CONFIG = LoyaltyDetailsProfile(
            highlightFirstOption = true,
            options = listOf(
                LoyaltyDetailsOption.Rewards,
                LoyaltyDetailsOption.Purchases,
                LoyaltyDetailsOption.Watchlist,
                LoyaltyDetailsOption.Notification,
                LoyaltyDetailsOption.Subscription,
                LoyaltyDetailsOption.TerritorySelection,
                LoyaltyDetailsOption.UpdateYourDetails,
                LoyaltyDetailsOption.ChangePassword,
                LoyaltyDetailsOption.CardWallet,
                LoyaltyDetailsOption.MoreOptions,
                LoyaltyDetailsOption.Settings,
                LoyaltyDetailsOption.SignOut
            )
        )
    }
}
