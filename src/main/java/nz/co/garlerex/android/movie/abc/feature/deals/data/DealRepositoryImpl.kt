/*
 * Builds a deal-suggestion request from the order state's tickets and its deal-triggering
 * concession selections, sends it through the REST ticketing API, converts the reply to domain
 * deals and merges them into a held list. That held list is the one piece of shared state. Every
 * change goes through setSuggestedDealsForCurrentOrder, which refills it and emits it on a
 * BehaviorSubject. A merge only refreshes counts on deals already held. New deals enter the list
 * only when update runs in add-ticket mode, and clear empties it the same way.
 */
package nz.co.garlerex.android.movie.abc.feature.deals.data

import com.google.inject.Inject
import io.reactivex.Single
import io.reactivex.subjects.Subject
import nz.co.garlerex.android.movie.abc.dataprovider.UserSessionProvider
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.ParentSelection
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.Selection
import nz.co.garlerex.android.movie.abc.feature.order.Order
import nz.co.garlerex.android.movie.abc.feature.order.OrderSuggestedDeal
import nz.co.garlerex.android.movie.abc.feature.order.toDomain
import nz.co.garlerex.android.movie.abc.feature.ticketlist.Ticket
import nz.co.garlerex.android.movie.abc.service.restticketing.IRestTicketingApi
import nz.co.garlerex.android.movie.abc.utils.asRx
import unnamed.DealDetailsEntity
import unnamed.DealSuggestionConcessionEntity
import unnamed.DealSuggestionSessionEntity
import unnamed.DealSuggestionsRequestEntity
import io.reactivex.subjects.BehaviorSubject

/**
 * The order id from the session provider serves as the user session id for detail lookups and for
 * the userSessionId property.
 */
class DealRepositoryImpl @Inject constructor(
    private val restTicketingApi: IRestTicketingApi,
    private val userSessionProvider: UserSessionProvider
) : DealRepository {

    /**
     * BehaviorSubject holds the latest list so new subscribers see the current suggestions.
     */
    override val suggestedDealsForCurrentOrder: Subject<ArrayList<OrderSuggestedDeal>> = BehaviorSubject.create()
    /**
     * Holds pairs of deal id and available count, rebuilt by update only when contact details are
     * valid; it is exposed as a MutableList, so callers can change it too.
     */
    override val concessionSuggestedDealsAfterTickets: MutableList<Pair<String, Int>> = mutableListOf()

    /**
     * Only setSuggestedDealsForCurrentOrder writes this list, and the subject emits this same
     * instance each time.
     */
    private val suggestedDealsForCurrentOrderValue: ArrayList<OrderSuggestedDeal> = arrayListOf()

    /**
     * Turns each selection with hasDeal into a request concession with item id and quantity;
     * selections without it are left out, so a deal-free list yields an empty result.
     */
    private fun getDealSuggestionConcessions(itemSelections: ArrayList<Selection>): ArrayList<GetDealSuggestionsConcession> {
        // get the selections for items that need to be considered for the deal.
        fun getTriggeringSelections(itemSelections: ArrayList<Selection>): List<Selection> {
            return itemSelections.filter { selection ->
                selection.hasDeal
            }
        }

        val dealSuggestionConcessions = mutableListOf<GetDealSuggestionsConcession>()
        getTriggeringSelections(itemSelections).forEach { concessionSelection ->
            val dealSuggestionConcession = GetDealSuggestionsConcession().also {
                it.itemId = concessionSelection.concession.id
                it.quantity = concessionSelection.quantity

                // A parent selection also gets one child entry per child selection, each tagged
                // with the parent's id as parentSaleItemId.
                if (concessionSelection is ParentSelection) {
                    val childSelections = mutableListOf<GetDealSuggestionsConcession>()
                    concessionSelection.childSelections.forEach { childConcessionSelection ->
                        val childSelectionConcession = childConcessionSelection.concession
                        val dealSuggestionConcession = GetDealSuggestionsConcession().also {
                            it.itemId = childSelectionConcession.id
                            // The child quantity is read from the parent selection by the child's
                            // id, not from the child selection itself.
                            it.quantity = concessionSelection.getQuantity(childSelectionConcession.id)
                            it.parentSaleItemId = concessionSelection.concession.id
                        }
                        childSelections.add(dealSuggestionConcession)
                    }
                    it.childAlternateItems = childSelections.toTypedArray()
                }
            }
            dealSuggestionConcessions.add(dealSuggestionConcession)
        }

        return ArrayList(dealSuggestionConcessions)
    }

    /**
     * Builds a single session entry that counts tickets per ticketTypeCode; tickets coded A, A, C
     * give two types, A with quantity 2 and C with 1, and no tickets give an empty type array.
     */
    private fun getDealSuggestionSessions(tickets: List<Ticket>, sessionId: Int): Array<GetDealSuggestionsSession> {
        val dealSuggestionSession = GetDealSuggestionsSession().also {
            val dealSuggestionTicketTypes: ArrayList<GetDealSuggestionsSessionTicketType> = ArrayList()
            // groupBy keeps the codes in the order they first appear in the ticket list.
            tickets.groupBy {
                it.type.ticketTypeCode
            }.forEach { (ticketCode: String, selectedTickets: List<Ticket>) ->
                val dealSuggestionTicketType = GetDealSuggestionsSessionTicketType().also {
                    it.quantity = selectedTickets.size
                    it.ticketTypeCode = ticketCode
                }
                dealSuggestionTicketTypes.add(dealSuggestionTicketType)
            }
            it.sessionId = sessionId
            it.ticketTypes = dealSuggestionTicketTypes.toTypedArray()
        }

        return arrayOf(dealSuggestionSession)
    }

    /**
     * Refreshes counts on the deals already held rather than adopting the incoming ones. Each held
     * deal takes its count from the filtered incoming deal with the same id, or 0 if none matches,
     * and unmatched incoming deals are dropped. For example, held X and Y with incoming X at count
     * 2 give X=2 and Y=0.
     */
    private fun mergeUpdatedSuggestedDeals(suggestedDealArray: Array<OrderSuggestedDeal>): ArrayList<OrderSuggestedDeal> {
        // Only deals that exclude existing deals and report an available count are used for the update
        val suggestedDealList = suggestedDealArray
            .filter { it.excludesExistingDeals }
            .filter { it.excludesExistingDealsAvailable != null }

        // Update the value if found
        val updatedSuggestedDealsForCurrentOrder = ArrayList<OrderSuggestedDeal>()
        suggestedDealsForCurrentOrderValue.forEach { suggestedDeal ->

            // Take the available count from the matching new deal, or 0 if there is none
            val updateSuggestedDeal = suggestedDealList.firstOrNull { it.id == suggestedDeal.id }

            // The held deal objects are changed in place before being republished.
            suggestedDeal.excludesExistingDealsAvailable = updateSuggestedDeal?.excludesExistingDealsAvailable ?: 0

            if (!updatedSuggestedDealsForCurrentOrder.add(suggestedDeal)) {
                throw Throwable("can not add updated deal: ${suggestedDeal.id}")
            }
        }

        // Writing back before returning means the subject emits the same deals the caller
        // receives.
        setSuggestedDealsForCurrentOrder(updatedSuggestedDealsForCurrentOrder)
        return updatedSuggestedDealsForCurrentOrder
    }

    /**
     * Replaces the held list's contents and emits it, so every change to suggestions reaches
     * subscribers.
     */
    private fun setSuggestedDealsForCurrentOrder(deals: Iterable<OrderSuggestedDeal>) {
        suggestedDealsForCurrentOrderValue.clear()
        suggestedDealsForCurrentOrderValue.addAll(deals)
        suggestedDealsForCurrentOrder.onNext(suggestedDealsForCurrentOrderValue)
    }

    /**
     * Unlike a merge, this adopts the incoming deals that exclude existing deals and have a
     * non-null count, discarding whatever was held.
     */
    private fun updateSuggestedDealsFromConnectOrder(suggestedDeals: List<OrderSuggestedDeal>) {
        setSuggestedDealsForCurrentOrder(suggestedDeals.filter { it.excludesExistingDeals && it.excludesExistingDealsAvailable != null })
    }

    /**
     * Subscribers receive an empty list after this call.
     */
    override fun clear() {
        updateSuggestedDealsFromConnectOrder(arrayListOf())
    }

    override fun fetchAndMergeUpdatedDealSuggestions(orderState: OrderState): Single<ArrayList<OrderSuggestedDeal>> {
        val concessionSelections = orderState.selectedConcessions
        val selectedTickets = orderState.selectedTickets
        val rawSessionId = orderState.ticketingSessionId
        // Without a ticketing session id, nothing is requested and the held list stays as it was.
        if (rawSessionId.isNullOrEmpty()) {
            return Single.just(ArrayList())
        }
        // A non-numeric id makes toInt throw here, directly to the caller, before any Single
        // exists.
        val sessionId: Int = rawSessionId.toInt()
        val cinemaId: String? = orderState.cinemaId

        val dealSuggestionSessionEntities = arrayListOf<DealSuggestionSessionEntity>()
        getDealSuggestionSessions(selectedTickets, sessionId).forEach {
            dealSuggestionSessionEntities.add(it.toApiModel())
        }

        val dealSuggestionConcessionEntities = arrayListOf<DealSuggestionConcessionEntity>()
        val items = ArrayList(concessionSelections.selections)
        getDealSuggestionConcessions(items).forEach {
            dealSuggestionConcessionEntities.add(it.toApiModel())
        }

        val getDealSuggestionsRequestApiModel = DealSuggestionsRequestEntity(cinemaId, dealSuggestionConcessionEntities.toTypedArray(), dealSuggestionSessionEntities.toTypedArray())
        // The merge, and with it the subject emission, runs only when the call succeeds; an API
        // error leaves the held list unchanged.
        return asRx { restTicketingApi.getDealSuggestions(getDealSuggestionsRequestApiModel) }.map { getDealSuggestionsResponse ->
            val deals = arrayListOf<OrderSuggestedDeal>()
            // A null suggestedDeals yields an empty list, and merging that sets every held deal's
            // count to 0.
            getDealSuggestionsResponse.suggestedDeals?.forEach {
                val deal = it.toDomain()
                if (deal != null) {
                    deals += deal
                }
            }
            mergeUpdatedSuggestedDeals(deals.toTypedArray())
        }
    }

    override fun getDetails(dealId: String, cinemaId: String): Single<DealDetailsEntity> {
        val userSessionId = userSessionProvider.getOrderId()
        return asRx { restTicketingApi.getDealDetails(dealId, cinemaId, userSessionId ?: "") }
    }

    /**
     * This is read from the provider on each access and is not cached.
     */
    override val userSessionId: String?
        get() = userSessionProvider.getOrderId()

    /**
     * Orders without suggested deals are ignored, leaving both the held list and the after-ticket
     * pairs untouched.
     */
    override fun update(order: Order, doAddTicketMode: Boolean, contactDetailsValid: Boolean) {
        val suggestedDeals = order.suggestedDeals
        if (suggestedDeals.isNullOrEmpty()) {
            return
        }

        // Add-ticket mode replaces the held list with the order's qualifying deals; otherwise only
        // the counts of held deals are refreshed.
        if (doAddTicketMode) {
            updateSuggestedDealsFromConnectOrder(suggestedDeals)
        } else {
            mergeUpdatedSuggestedDeals(suggestedDeals.toTypedArray())
        }

        if (contactDetailsValid) {
            concessionSuggestedDealsAfterTickets.clear()
            // These pairs come from all of the order's deals, unfiltered, with a null count stored
            // as 0.
            this.concessionSuggestedDealsAfterTickets.addAll(suggestedDeals.map { Pair(it.id, it.excludesExistingDealsAvailable ?: 0) })
        }
    }
}
