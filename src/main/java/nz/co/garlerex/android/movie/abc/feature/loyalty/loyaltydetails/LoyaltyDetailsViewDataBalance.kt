/*
 * Holds one balance entry for display; secondaryValue and expiring can be null.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.loyaltydetails

data class LoyaltyDetailsViewDataBalance(
    val primaryValue: String,
    val secondaryValue: String?,
    val expiring: String?,
    val isDefault: Boolean,
    val isPayment: Boolean
)
