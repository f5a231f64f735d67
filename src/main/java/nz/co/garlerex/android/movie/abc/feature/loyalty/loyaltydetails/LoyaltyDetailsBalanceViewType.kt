/*
 * Two display modes for loyalty balances: a balance view and a details view.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.loyaltydetails

enum class LoyaltyDetailsBalanceViewType {
    BALANCE,
    DETAILS
}
