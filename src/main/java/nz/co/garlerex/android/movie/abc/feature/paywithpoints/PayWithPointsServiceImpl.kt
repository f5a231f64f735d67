package nz.co.garlerex.android.movie.abc.feature.paywithpoints

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.dataprovider.settings.LoyaltySettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.PaymentSettings
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.Selection
import nz.co.garlerex.android.movie.abc.utils.getTicketsLoyaltyPointsIncludeDiscount

class PayWithPointsServiceImpl @Inject constructor(
    val orderState: OrderState,
    val paymentSettings: PaymentSettings,
    val loyaltyService: LoyaltyService,
    val loyaltySettings: LoyaltySettings
) : PayWithPointsService {

    /**
     * Payment by points is offered only when isLoyaltyPointPaymentEnabled is false, a member is
     * logged in, loyalty is on, and at least one selected concession qualifies. The concession
     * check runs last, so it is skipped if an earlier condition fails.
     */
    override val orderIsEligibleForPayWithPoints: Boolean
        get() = !paymentSettings.isLoyaltyPointPaymentEnabled
                && loyaltyService.isMemberLoggedIn
                && loyaltySettings.loyaltyEnabled
                && getEligibleSelectedConcessions().isNotEmpty()

    override fun getEligibleSelectedConcessions() : List<Selection> {
        //here it's needed to check eligibility twice for the given balance. Firstly - we are looking for concessions that are
        //eligible and may be bought by points on the actual balance. Secondly - under the loyalty balance we add all points we want to spend
        //and there might me more items that will be eligible. Eg. we have loyalty balance of 5, popcorn is 3 points, so it is eligible.
        //but also the ticket is eligible for 10 points, so with balance of 5 that item is not eligible for PWP. When user want to pay half of
        //the ticket pointsUserWantToSpend will be 5 and with that "Virtual" balance the ticket becomes eligible
        val switchableItems = orderState.selectedConcessions.selections.filter { checkPayWithPointsEligibility(it, loyaltyService.getLoyaltyBalance(null)) }
        // This sums pointsCost of items that are affordable on the real balance; it is the first
        // of the two eligibility passes.
        val pointsUserWantsToSpend = switchableItems.map { it.pointsCost }.sum()
        return orderState.selectedConcessions.selections.filter {
            val currentPoints = loyaltyService.getLoyaltyBalance(null)
            // Second pass against a virtual balance: a missing balance counts as 0, ticket points
            // are subtracted, and the first-pass sum is added back. For example, balance 10,
            // tickets 4 and affordable items 3 give a virtual balance of 9.
            checkPayWithPointsEligibility(it, (currentPoints ?: 0.0) - orderState.getTicketsLoyaltyPointsIncludeDiscount(null) + pointsUserWantsToSpend)
        }
    }
}
