/*
 * Immutable value holding one reward's identity, type, display text, CDN images, availability
 * date, price and stock limits.
 */
package nz.co.garlerex.android.movie.abc.feature.loyaltyrewards

import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrl
import org.joda.time.DateTime

data class LoyaltyReward(
    val recognitionId: String,
    val rewardType: LoyaltyRewardType,
    val name: String,
    val thumbnailCdnUrl: CdnUrl?,
    val imageCdnUrl: CdnUrl?,
    val description: String?,
    val latestDateAvailable: DateTime?,
    val price: LoyaltyRewardPrice?,
    val quantityRemaining: Int,
    val limitPerOrder: Int,
    val isUnlimited: Boolean,
)
