/*
 * Loads the member's loyalty rewards from the loyalty API and publishes them as result states
 * through a shared subject. Each session token emission builds a member item request, fetches the
 * items, saves the raw lists to local storage and maps them into rewards with pricing and CDN
 * image URLs. A success carries the new list, while a failure emits an error result that keeps the
 * last known list. Nothing is emitted until refreshRewards has run and a response or error
 * arrives.
 */
package nz.co.garlerex.android.movie.abc.feature.loyaltyrewards

import com.google.inject.Inject

import kotlin.math.abs
import kotlin.math.roundToInt

import nz.co.garlerex.android.framework.service.requests.GetMemberItemListRequest
import nz.co.garlerex.android.framework.service.responses.GetMemberItemListResponse
import nz.co.garlerex.android.movie.abc.dataprovider.settings.AppSettings
import nz.co.garlerex.android.movie.abc.db.loyalty.LoyaltyMemberStorage
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionManager
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrlHelper
import nz.co.garlerex.android.movie.abc.service.restloyalty.LoyaltyV1Api
import nz.co.garlerex.android.movie.abc.utils.get
import nz.co.garlerex.android.movie.abc.utils.ResultData
import nz.co.garlerex.android.movie.abc.utils.ResultStateError
import nz.co.garlerex.android.movie.abc.utils.ResultStateSuccess

import unnamed.LoyaltyMemberItems
import timber.log.Timber
import unnamed.MemberItem
import unnamed.PricingStructure
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.disposables.Disposable

class LoyaltyRewardsRepositoryImpl @Inject constructor(
    private val loyaltyMemberStorage: LoyaltyMemberStorage,
    private val loyaltyV1Api: LoyaltyV1Api,
    private val appSettings: AppSettings,
    private val userSessionManager: UserSessionManager,
    private val cdnUrlHelper: CdnUrlHelper
) : LoyaltyRewardsRepository {

    /**
     * Holds the latest result and replays it to each new subscriber; it stays empty until the
     * first refresh produces a value.
     */
    private val rewards = BehaviorSubject.create<ResultData<List<LoyaltyReward>>>()

    private var refreshDisposable: Disposable? = null

    override fun refreshRewards() {
        // Drops any earlier refresh chain so only one subscription feeds the subject at a time.
        refreshDisposable?.dispose()
        // Every session token emission triggers a new request; a missing session id is sent as an
        // empty string.
        refreshDisposable = userSessionManager.userSessionToken
            .map { buildItemsRequest(it.get()?.userSessionId.orEmpty()) }
            .flatMapSingle { loyaltyV1Api.getLoyaltyMemberItems(it) }
            .map {
                // The raw response is persisted before mapping, on every successful call.
                storeMemberItems(it)
                ResultData(ResultStateSuccess, mapToDomain(it))
            }
            .onErrorReturn { ResultData(ResultStateError(it), rewards.getValue()?.data.orEmpty()) }
            .subscribeBy(onError = Timber::e, onNext = rewards::onNext)
    }

    override fun getRewards(): BehaviorSubject<ResultData<List<LoyaltyReward>>> {
        return rewards
    }

    private fun buildItemsRequest(userSessionId: String) =
        GetMemberItemListRequest().apply {
            UserSessionId = userSessionId
            GetTicketTypes = true
            GetDiscounts = true
            GetConcessions = true
            GetAdvanceBookings = true
            OptionalClientClass = appSettings.clientClass
            OptionalClientId = appSettings.clientId
        }

    private fun createLoyaltyRewardPrice(
        pricing: PricingStructure?,
        loyaltyDisplayPoints: Int
    ): LoyaltyRewardPrice? {
        // Price selection order: a non-negative PriceToUse wins, then a percentage off, then a
        // positive dollar amount off, then points only; null when none apply.
        pricing ?: return null

        // Only a positive points cost is kept, and it is attached to whichever price type is
        // chosen.
        val pointValue: LoyaltyPointsValue? = pricing.PointsCost
            ?.takeIf { it > 0 }
            ?.let { LoyaltyPointsValue(loyaltyDisplayPoints, it) }

        pricing.PriceToUse?.toDouble()?.takeIf { it >= 0.0 }?.let { priceToUse ->
            return LoyaltyRewardPrice(
                when {
                    // Double.MIN_VALUE is the smallest positive double, so only an exact zero
                    // price counts as NoPrice; 0.0 gives NoPrice and 12.5 gives SetPrice(12.5).
                    abs(priceToUse) < Double.MIN_VALUE -> LoyaltyRewardPriceType.NoPrice
                    else -> LoyaltyRewardPriceType.SetPrice(priceToUse)
                },
                pointValue
            )
        }

        // The fraction is scaled to a whole percent: 0.25 becomes 25 and yields PercentageOff(25),
        // 1.0 becomes 100 and means NoPrice, and results of 0 or over 100 fall through to the next
        // rule.
        pricing.PercentageOff?.toDouble()?.let { (it * 100).roundToInt() }
            ?.takeIf { it in 1..100 }?.let { percentageOff ->
            return LoyaltyRewardPrice(
                when {
                    percentageOff == 100 -> LoyaltyRewardPriceType.NoPrice
                    else -> LoyaltyRewardPriceType.PercentageOff(percentageOff)
                },
                pointValue
            )
        }

        pricing.DollarAmountOff?.toDouble()?.takeIf { it > 0.0 }?.let { dollarOff ->
            return LoyaltyRewardPrice(LoyaltyRewardPriceType.DollarOff(dollarOff), pointValue)
        }

        // Reached when no cash rule matched: a points-only reward, or null if there is no points
        // cost either.
        return pointValue?.let { LoyaltyRewardPrice(LoyaltyRewardPriceType.NoPrice, it) }
    }

    /**
     * Case-insensitive match on the vistaID; items without one are not treated as renewals.
     */
    private fun MemberItem.isRenewItem() = vistaID?.toLowerCase()?.contains("renew") == true

    private fun mapToDomain(response: GetMemberItemListResponse): List<LoyaltyReward> {
        val ticketTypes = response.TicketTypeList?.toList().orEmpty()
        val discounts = response.DiscountList?.toList().orEmpty()
        val concession = response.ConcessionList?.toList().orEmpty()
        val advanceBookings = response.AdvanceBookingList?.toList().orEmpty()

        val typesMapped = ticketTypes.mapNotNull { item ->
            item.mapToDomain(LoyaltyRewardType.TICKET_TYPE)
        }
        val discountMapped = discounts.mapNotNull { item ->
            item.mapToDomain(LoyaltyRewardType.DISCOUNT_LIST)
        }
        val concessions = concession.mapNotNull { item ->
            item.mapToDomain(LoyaltyRewardType.CONCESSION_LIST)
        }
        val bookings = advanceBookings.mapNotNull { item ->
            item.mapToDomain(LoyaltyRewardType.ADVANCE_BOOKING)
        }
        // Rewards are ordered by category: ticket types, discounts, concessions, then advance
        // bookings.
        return mutableListOf<LoyaltyReward>().apply {
            addAll(typesMapped)
            addAll(discountMapped)
            addAll(concessions)
            addAll(bookings)
        }
    }

    private fun MemberItem.mapToDomain(type: LoyaltyRewardType): LoyaltyReward? {
        // Renewal items are dropped, and the returns inside the constructor arguments also drop
        // items missing a recognitionID or name.
        if (isRenewItem()) return null

        val loyaltyDisplayPoints = appSettings.loyaltyDisplayPoints

        return LoyaltyReward(
            recognitionId = recognitionID ?: return null,
            rewardType = type,
            name = name ?: return null,
            thumbnailCdnUrl = cdnUrlHelper.createUrlRewardThumbnail(recognitionID),
            imageCdnUrl = cdnUrlHelper.createUrlRewardDetail(recognitionID),
            description = description,
            latestDateAvailable = latestDateAvail,
            price = createLoyaltyRewardPrice(pricingStructure, loyaltyDisplayPoints),
            limitPerOrder = qtyEarned.roundToInt(),
            quantityRemaining = qtyAvailable.roundToInt(),
            isUnlimited = qtyIsUnlimited
        )
    }

    /**
     * Store the GetMemberItems in the loyalty member storage.
     */
    private fun storeMemberItems(
        result: GetMemberItemListResponse
    ): LoyaltyMemberItems = LoyaltyMemberItems().apply {
        // Copies the four raw lists into one storage object and saves it, replacing them on each
        // successful response.
        AdvanceBookingList = result.AdvanceBookingList
        ConcessionList = result.ConcessionList
        DiscountList = result.DiscountList
        TicketTypeList = result.TicketTypeList
        loyaltyMemberStorage.putLoyaltyMemberItems(this)
    }
}
