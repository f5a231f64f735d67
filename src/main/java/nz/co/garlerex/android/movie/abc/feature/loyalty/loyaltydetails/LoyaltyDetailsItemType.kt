/*
 * Row kinds a LoyaltyDetailsItem carries, for example TYPE_MENU_ENTRY.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.loyaltydetails

enum class LoyaltyDetailsItemType {
    TYPE_MENU_ENTRY,
    TYPE_HEADER,
    TYPE_BUTTON,
    TYPE_HEADER_ANON,
}
