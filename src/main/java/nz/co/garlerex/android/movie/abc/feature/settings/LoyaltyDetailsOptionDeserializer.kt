/*
 * Turns a JSON string into a LoyaltyDetailsOption for Gson by exact, case-sensitive name matching,
 * and falls back to None rather than failing.
 */
package nz.co.garlerex.android.movie.abc.feature.settings

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import nz.co.garlerex.android.movie.abc.feature.loyalty.loyaltydetails.LoyaltyDetailsOption

class LoyaltyDetailsOptionDeserializer : JsonDeserializer<LoyaltyDetailsOption> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): LoyaltyDetailsOption {
        // A null element becomes the empty string, which matches no branch and so yields None.
        val loyaltyDetailsOption = json?.asString ?: ""
        // Each branch returns directly, so a value such as "SignOut" or "sign_out" falls through,
        // because the match is exact.
        when (loyaltyDetailsOption) {
            "updateYourDetails" -> return LoyaltyDetailsOption.UpdateYourDetails
            "watchlist" -> return LoyaltyDetailsOption.Watchlist
            "subscription" -> return LoyaltyDetailsOption.Subscription
            "notification" -> return LoyaltyDetailsOption.Notification
            "cardWallet" -> return LoyaltyDetailsOption.CardWallet
            "changePassword" -> return LoyaltyDetailsOption.ChangePassword
            "territorySelection" -> return LoyaltyDetailsOption.TerritorySelection
            "rewards" -> return LoyaltyDetailsOption.Rewards
            "settings" -> return LoyaltyDetailsOption.Settings
            "moreOptions" -> return LoyaltyDetailsOption.MoreOptions
            "signOut" -> return LoyaltyDetailsOption.SignOut
            "purchases" -> return LoyaltyDetailsOption.Purchases
        }
        // Reached for null, empty or unknown names, so an unrecognised option becomes None instead
        // of throwing.
        return LoyaltyDetailsOption.None
    }
}
