package nz.co.garlerex.android.movie.abc.feature.loyalty.loyaltydetails

/**
 * Profile row shown when no member is signed in; it carries no data.
 */
object LoyaltyDetailsItemHeaderAnonymous : LoyaltyDetailsItem(LoyaltyDetailsItemType.TYPE_HEADER_ANON)
