/*
 * A signed-in member's profile row. The fields are nullable, so the row can be built from partial
 * data. Data class equality compares all seven properties, with memberPhoto compared as a File.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.loyaltydetails

import java.io.File

data class LoyaltyDetailsItemHeader(val name: String?,
                                    val club: String?,
                                    val level: String?,
                                    val giftCardName: String?,
                                    val giftCardbalance: String?,
                                    val balances: List<LoyaltyDetailsViewDataBalance>?,
                                    val memberPhoto: File?) : LoyaltyDetailsItem(LoyaltyDetailsItemType.TYPE_HEADER)
