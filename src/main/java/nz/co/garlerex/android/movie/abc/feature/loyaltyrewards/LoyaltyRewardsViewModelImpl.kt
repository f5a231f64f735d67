/*
 * Turns the rewards stream from LoyaltyRewardsService into display rows. getRewards maps each
 * emitted result, reads the expiry and quantity thresholds from AppSettings on every emission,
 * converts each reward and reorders the list while keeping the result's state. refresh only asks
 * the service to reload, so new data arrives through the same mapped stream.
 */
package nz.co.garlerex.android.movie.abc.feature.loyaltyrewards

import androidx.lifecycle.ViewModel

import com.google.inject.Inject

import nz.co.garlerex.android.movie.abc.dataprovider.settings.AppSettings
import nz.co.garlerex.android.movie.abc.formatting.LoyaltyRewardPriceFormatter
import nz.co.garlerex.android.movie.abc.utils.ResultData

import org.joda.time.DateTime
import org.joda.time.Days

class LoyaltyRewardsViewModelImpl @Inject constructor(
    private val loyaltyRewardsService: LoyaltyRewardsService,
    private val loyaltyRewardPriceFormatter: LoyaltyRewardPriceFormatter,
    private val appSettings: AppSettings
) : ViewModel(), LoyaltyRewardsViewModel {

    override fun getRewards() = loyaltyRewardsService.getRewards().map { result ->
            val expiryThresholdInDays = appSettings.loyaltyRewardTagExpiryThreshold()
            val quantityThreshold = appSettings.loyaltyRewardTagQuantityThreshold()
            // A null data list stays null rather than becoming empty, so the state is passed on
            // with no rows.
            val rewardViewData = result.data?.map { singleReward ->
                singleReward.loyaltyRewardViewData(
                    expiryThresholdInDays = expiryThresholdInDays,
                    quantityThreshold = quantityThreshold
                )
            }?.sorting()
            ResultData(result.state, rewardViewData)
        }

    override fun refresh() {
        loyaltyRewardsService.refreshRewards()
    }

    private fun LoyaltyReward.loyaltyRewardViewData(
        expiryThresholdInDays: Int,
        quantityThreshold: Int
    ): LoyaltyRewardViewData {
        val daysToShow = latestDateAvailable?.let {
            val date = DateTime.now().toLocalDate()
            val daysUntilExpiry = Days.daysBetween(date, it.toLocalDate()).days
            // Only expiries from today up to the threshold are tagged: with a threshold of 7, an
            // expiry in 3 days gives 3, while a past date or one 10 days away gives null.
            if (daysUntilExpiry in 0..expiryThresholdInDays)
                daysUntilExpiry
            else
                null
        }

        // The quantity tag is shown only when there is no expiry tag, so each row carries at most
        // one tag.
        val quantitiesToShow =
            if (!isUnlimited && quantityRemaining > 0 && quantityRemaining <= quantityThreshold && daysToShow == null)
                quantityRemaining
            else
                null

        // A missing price becomes an empty string rather than null.
        val formattedPrice = price?.let {
            loyaltyRewardPriceFormatter.toStringValue(it, null)
        } ?: ""

        return LoyaltyRewardViewData(thumbnailCdnUrl.toString(),
                recognitionId,
                rewardType,
                name,
                daysToShow,
                quantitiesToShow,
                formattedPrice)
    }

    // Untagged rewards come first, then those tagged by remaining quantity, then those tagged by expiry.
    private fun List<LoyaltyRewardViewData>.sorting(): List<LoyaltyRewardViewData> {
        // The expiry tag is split off first, and because loyaltyRewardViewData sets at most one
        // tag, no row lands in both groups.
        val grouping = groupBy { it.numberOfDaysRemaining != null }
        val rewardsWithExpiry = grouping[true] ?: emptyList()
        val groupingByQuantity =
            (grouping[false] ?: emptyList())
                .groupBy { it.numberOfItemsRemaining != null }
        val rewardsWithQuantity = groupingByQuantity[true] ?: emptyList()
        val rewardsWithoutTags = groupingByQuantity[false] ?: emptyList()
        // Soonest expiry comes first, with ties broken by title ignoring case.
        val rewardsWithExpirySortedByExpiry = rewardsWithExpiry.sortedWith(
            compareBy<LoyaltyRewardViewData> { it.numberOfDaysRemaining }
                .thenBy(String.CASE_INSENSITIVE_ORDER) { it.title }
        )
        val rewardsWithQuantitySortedByQuantity = rewardsWithQuantity.sortedWith(
            compareBy<LoyaltyRewardViewData> { it.numberOfItemsRemaining }
                .thenBy(String.CASE_INSENSITIVE_ORDER) { it.title }
        )
        val rewardsWithoutTagsSortedByName =
            rewardsWithoutTags.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.title })
        // Each group keeps its own order, and the concatenation puts expiry-tagged rewards last.
        return rewardsWithoutTagsSortedByName + (rewardsWithQuantitySortedByQuantity + rewardsWithExpirySortedByExpiry)
    }

}
