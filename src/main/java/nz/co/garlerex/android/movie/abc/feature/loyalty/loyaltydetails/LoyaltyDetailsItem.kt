/*
 * Base for every row kind, carrying the view type used by the adapter.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.loyaltydetails

sealed class LoyaltyDetailsItem(val type: LoyaltyDetailsItemType)
