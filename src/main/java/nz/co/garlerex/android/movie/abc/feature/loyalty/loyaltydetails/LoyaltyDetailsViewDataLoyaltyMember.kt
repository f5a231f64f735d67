/*
 * Holds the member details for the loyalty screen: name, club, level, balances, gift card text and
 * an optional photo file.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.loyaltydetails

import java.io.File

data class LoyaltyDetailsViewDataLoyaltyMember(
    val firstName: String?,
    val lastName: String?,
    val club: String?,
    val level: String?,
    val balances: List<LoyaltyDetailsViewDataBalance>,
    val giftCardName: String?,
    val giftCardBalance: String?,
    val memberPhoto: File?
)
