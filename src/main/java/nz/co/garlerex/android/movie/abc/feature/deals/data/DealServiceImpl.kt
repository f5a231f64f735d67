/*
 * Turns deal suggestions for the current order into validated single-concession deals, and reports
 * which deal's details are being loaded. getDetails puts the deal id on detailLoadingDeals and
 * fetches details for the order's cinema from the repository. It resets the marker to None when
 * that Single ends, then passes the response through getSimpleConcessionDeal. That check throws an
 * IllegalArgumentException with a localized reason for any deal that is not one ticket plus one
 * concession. Suggestion lists and their refresh go straight to the repository, with the shared
 * orderState.
 */
package nz.co.garlerex.android.movie.abc.feature.deals.data

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.order.OrderSuggestedDeal
import nz.co.garlerex.android.movie.abc.utils.Optional
import nz.co.garlerex.android.movie.abc.utils.asOptional
import unnamed.DealDetailsResponse
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class DealServiceImpl @Inject constructor(private val dealRepository: DealRepository,
                                          private val orderState: OrderState,
                                          private val stringResources: StringResources) : DealService {

    override val suggestedDealsForCurrentOrder = dealRepository.suggestedDealsForCurrentOrder

    /**
     * Holds the id of the deal whose details are being fetched, or None when no fetch is running;
     * as a BehaviorSubject it gives new subscribers the latest value at once.
     */
    override val detailLoadingDeals = BehaviorSubject.create<Optional<String>>()

    init {
        // Seeds the subject, so the first subscriber sees nothing loading instead of waiting for
        // an emission.
        detailLoadingDeals.onNext(Optional.None)
    }

    /**
     * Takes the first entry in concessionSuggestedDealsAfterTickets whose first matches the deal
     * id and returns its second; a deal with no entry yields 0.
     */
    private fun getNominalMaximumRedeemableQuantity(deal: OrderSuggestedDeal): Int {
        val suggestedDeal = dealRepository.concessionSuggestedDealsAfterTickets.firstOrNull { it.first == deal.id }
        return suggestedDeal?.second ?: 0
    }

    /**
     * Checks the response shape step by step and throws the first failing reason, so the result
     * always holds exactly one concession component.
     */
    private fun getSimpleConcessionDeal(deal: OrderSuggestedDeal, response: DealDetailsResponse): SimpleConcessionDeal {
        val dealGroups = response.dealGroups ?: throw IllegalArgumentException("DealGroups was null")

        // single ticket quantity = 1
        val ticketDetails = dealGroups.filter { (it.components?.tickets?.size ?: 0) > 0 }
        // Exactly one group may carry tickets; zero or two ticket groups are out of scope.
        if (ticketDetails.size != 1) {
            throw unsupportedDealScope()
        }
        val ticketDeal = ticketDetails.first()
        val ticketQuantity = ticketDeal.acceptanceCriteria?.quantityRange
        // The ticket group must both require and allow exactly one ticket: a range of min 1, max 1
        // passes, while min 1, max 2 or a missing range throws the too-many-items error.
        if (ticketQuantity == null || ticketQuantity.minimumRequired != 1 || ticketQuantity.maximumAvailable != 1) {
            throw unsupportedDealNumber()
        }

        val concessionDeal = dealGroups.filter { (it.components?.concessions?.size ?: 0) > 0 }
        if (concessionDeal.size != 1) {
            throw unsupportedDealScope()
        }

        val concDealComponent = concessionDeal.first()

        val components = (concDealComponent.components?.concessions
                ?: throw unsupportedDealScope()).map {
            // A concession without a code or discount value maps to null instead of being dropped,
            // so it still counts in the size check below and is then rejected at first().
            if (it.concessionCode != null && it.discountValue != null) {
                ConcessionDealComponent(
                        DealGroupTicketComponentDiscountType.fromInt(it.discountType!!)!!,
                        it.discountValue!!,
                        it.concessionCode!!
                )
            } else {
                null
            }
        }
        // A group that lists two concessions fails here, even if one of them is incomplete.
        if (components.size != 1) { // simple concession deal
            throw unsupportedDealScope()
        }
        val concDeal = components.first() ?: throw unsupportedDealScope()

        // item price reduction and no-discount deals are not supported
        if( concDeal.discountType == DealGroupTicketComponentDiscountType.ITEM_PRICE_REDUCTION
                || concDeal.discountType == DealGroupTicketComponentDiscountType.NONE ){
            throw unsupportedDealType()
        }

        val dealDefinitionId = response.dealDefinitionId ?: throw unsupportedDealScope()
        val excludesExistingDealsAvailable = deal.excludesExistingDealsAvailable ?: 0
        val nominalMaximumRedeemableQuantity = getNominalMaximumRedeemableQuantity(deal)
        val maximumAvailable = concessionDeal.first().acceptanceCriteria?.quantityRange?.maximumAvailable
                ?: throw unsupportedDealScope()
        val concessionMaximumAvailable = concessionDeal.first().acceptanceCriteria?.quantityRange?.maximumAvailable
                ?: throw unsupportedDealScope()
        // only a single concession item per deal is supported
        if (maximumAvailable != 1 || concessionMaximumAvailable != 1) {
            throw unsupportedDealNumber()
        }

        // The concession maximum goes in twice, and both values are 1 after the check above.
        return SimpleConcessionDeal(
                dealDefinitionId,
                excludesExistingDealsAvailable,
                deal.description,
                concessionMaximumAvailable,
                maximumAvailable,
                arrayListOf(concDeal),
                nominalMaximumRedeemableQuantity)
    }

    /**
     * These builders return, not throw, an exception whose message is a localized reason string
     * taken from resources.
     */
    private fun unsupportedDealNumber() = IllegalArgumentException(stringResources.getString(R.string.deal_error_reason_too_many_deal_items))

    private fun unsupportedDealScope() = IllegalArgumentException(stringResources.getString(R.string.deal_error_reason_general_out_of_scope))

    private fun unsupportedDealType() = IllegalArgumentException(stringResources.getString(R.string.deal_error_reason_unsupported_deal_type))

    /**
     * The refresh reads the current order's details from the shared orderState.
     */
    override fun fetchAndMergeUpdatedDealSuggestionsForCurrentOrder() = dealRepository.fetchAndMergeUpdatedDealSuggestions(orderState)

    override fun getDetails(suggestedDeal: OrderSuggestedDeal): Single<SimpleConcessionDeal> {
        // The cinema id is read when getDetails is called, not when the Single is subscribed.
        val cinemaId = orderState.cinemaId
        val dealId = suggestedDeal.id

        // The marker is set at call time, before any subscription, so the deal shows as loading
        // even if the Single is subscribed later.
        detailLoadingDeals.onNext(dealId.asOptional())
        // Validation runs in map, so a rejected deal reaches subscribers as an error of this
        // Single, with the reason as its message.
        return dealRepository.getDetails(dealId, cinemaId)
                .doFinally {
                    // Runs after success, error or disposal, so a failed or cancelled fetch does
                    // not leave the deal marked as loading.
                    detailLoadingDeals.onNext(Optional.None)
                }
                .map { getSimpleConcessionDeal(suggestedDeal, it) }
    }

}
