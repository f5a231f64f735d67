/*
 * Turns a reward list and a chosen recognition id into a details screen model, and relays the
 * action tap as navigation. start feeds the id into a replaying subject; loyaltyDetailsData pairs
 * it with the reward stream and maps each pair through mapToViewData, which also stores the
 * navigation target. selectAction emits that stored target, so it does nothing until a mapping has
 * set a non-null one.
 */
package nz.co.garlerex.android.movie.abc.feature.loyaltyrewards

import androidx.lifecycle.ViewModel

import com.google.inject.Inject

import io.reactivex.subjects.PublishSubject

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.dataprovider.settings.AppSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.FoodAndDrinkMode
import nz.co.garlerex.android.movie.abc.dataprovider.settings.TicketingFlow
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.loyaltyrewards.LoyaltyRewardDetailsNavigation.OpenCinema
import nz.co.garlerex.android.movie.abc.feature.loyaltyrewards.LoyaltyRewardDetailsNavigation.OpenFoodAndDrink
import nz.co.garlerex.android.movie.abc.feature.loyaltyrewards.LoyaltyRewardDetailsNavigation.OpenMovie
import nz.co.garlerex.android.movie.abc.utils.ResultData

import org.joda.time.DateTime
import org.joda.time.Days
import io.reactivex.Observable
import timber.log.Timber
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.rxkotlin.Observables

class LoyaltyRewardDetailsViewModelImpl @Inject constructor(
    val rewardsService: LoyaltyRewardsService,
    val appSettings: AppSettings,
    val uiFlowSettings: UiFlowSettings,
    val resources: StringResources
) : ViewModel(), LoyaltyRewardDetailsViewModel {

    /**
     * Replays the latest id, so start may run before or after the details stream is subscribed.
     */
    private val event = BehaviorSubject.create<String>()
    /**
     * Emissions made with no subscriber are lost.
     */
    override val navigation = PublishSubject.create<LoyaltyRewardDetailsNavigation>()
    private var navigationTarget: LoyaltyRewardDetailsNavigation? = null

    override fun start(recognitionId: String) {
        event.onNext(recognitionId)
    }

    /**
     * Each access builds a new chain with its own rewards subscription; it first emits once both
     * sources have a value, then on each new value from either. The rewards state passes through
     * even when the mapped data is null.
     */
    override val loyaltyDetailsData: Observable<ResultData<LoyaltyRewardDetailsViewData?>>
        get() = Observables.combineLatest(event, rewardsService.getRewards())
            .map { (recognitionId, rewards) ->
                val data = mapToViewData(recognitionId, rewards.data, appSettings)
                ResultData<LoyaltyRewardDetailsViewData?>(
                    rewards.state,
                    data
                )
            }
            .doOnError { Timber.d(it) }

    override fun selectAction() {
        navigationTarget?.let { navigation.onNext(it) }
    }

    private fun mapToViewData(
        recognitionId: String,
        rewards: List<LoyaltyReward>?,
        appSettings: AppSettings
    ): LoyaltyRewardDetailsViewData? {
        if(rewards == null) {
            return null
        }
        val reward = rewards.find { reward -> reward.recognitionId == recognitionId } ?: return null

        val latestDate = reward.latestDateAvailable

        // Counted in whole local days from today: 10 days ahead gives 10 and keeps the date, while
        // 1 day past (-1) or 400 days ahead hides it. A null date gives false, and the expiry
        // stays null anyway.
        val moreThan365Days = latestDate?.let {
            val days = Days.daysBetween(DateTime.now().toLocalDate(), it.toLocalDate()).getDays()
            days < 0 || days > 365
        } == true

        val expiryDate = if(moreThan365Days) {
            null
        } else {
            latestDate
        }

        // Only limited stock between 1 and the threshold is shown: with threshold 5, 3 left gives
        // 3, while 0 or 6 left gives null. A threshold below 1 leaves the range empty.
        val quantity = if(!reward.isUnlimited && reward.quantityRemaining in 1..appSettings.loyaltyRewardTagQuantityThreshold()) {
            reward.quantityRemaining
        } else {
            null
        }

        val targetFlow = appSettings.getTicketingFlow()
        navigationTarget = getNavigationTarget(targetFlow)

        val rewardType: LoyaltyRewardType = reward.rewardType

        // Exhaustive over the reward type, so a new type needs a branch. Only concession rewards
        // keep a food-and-drink target; the other three clear it, which also empties the action
        // text below.
        val helperText = when (rewardType) {
            // Discount rewards show helper text only when a cinema or movie target exists.
            LoyaltyRewardType.DISCOUNT_LIST -> when (navigationTarget) {
                OpenFoodAndDrink -> {
                    navigationTarget = null
                    ""
                }
                null -> ""
                else -> {
                    resources.getString(R.string.loyalty_reward_redemption_helper_text)
                }
            }
            LoyaltyRewardType.ADVANCE_BOOKING -> when (navigationTarget) {
                OpenFoodAndDrink -> {
                    navigationTarget = null
                    ""
                }
                else -> {
                    ""
                }
            }
            LoyaltyRewardType.TICKET_TYPE -> when (navigationTarget) {
                OpenFoodAndDrink -> {
                    navigationTarget = null
                    ""
                }
                else -> {
                    ""
                }
            }
            // Concession rewards show helper text for every target except food and drink,
            // including when there is none.
            LoyaltyRewardType.CONCESSION_LIST -> when (navigationTarget) {
                OpenFoodAndDrink -> {
                    ""
                }
                else -> {
                    resources.getString(R.string.loyalty_reward_redemption_helper_text)
                }
            }
        }

        // Days remaining ignores the 365-day rule, so it can be negative or large while the expiry
        // date is null; the action text reads the target as possibly cleared above.
        return LoyaltyRewardDetailsViewData(
            imageUrl = "${reward.imageCdnUrl}",
            type = rewardType,
            title = reward.name,
            description = reward.description ?: "",
            numberOfDaysRemaining = latestDate?.let { Days.daysBetween(DateTime.now().toLocalDate(), it.toLocalDate()).getDays() },
            numberOfItemsRemaining = quantity,
            expiryDate = expiryDate,
            price = reward.price,
            helper = helperText ?: "",
            actionText = navigationTarget?.let { getActionText(it) } ?: ""
        )
    }

    /**
     * The non-null assertions throw if a string lookup returns null.
     */
    private fun getActionText(navigation: LoyaltyRewardDetailsNavigation): String {
        return when (navigation) {
            OpenCinema -> resources.getString(R.string.homepage_button_cinemas)!!
            OpenFoodAndDrink -> resources.getString(R.string.homepage_button_food_n_drink)!!
            OpenMovie -> resources.getString(R.string.homepage_button_films)!!
        }
    }

    /**
     * Exhaustive over the ticketing flow; only the food and beverage flow can yield no target.
     */
    private fun getNavigationTarget(ticketingFlowType: TicketingFlow): LoyaltyRewardDetailsNavigation? {
        return when (ticketingFlowType) {
            TicketingFlow.CINEMAS -> OpenCinema
            TicketingFlow.MOVIES -> OpenMovie
            TicketingFlow.FOODANDBEVERAGE -> {
                if (uiFlowSettings.getFoodAndDrinkMode() != FoodAndDrinkMode.FOODANDDRINKDISABLED) {
                    OpenFoodAndDrink
                } else {
                    // Food and drink is disabled, so no action button is offered.
                    null
                }
            }
        }
    }
}
