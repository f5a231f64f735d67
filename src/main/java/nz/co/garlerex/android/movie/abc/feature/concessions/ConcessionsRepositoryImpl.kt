/*
 * Loads concession tabs for a cinema from the mobile API and caches the mapped tabs in
 * concessionData under a key made of the cinema id followed by a second code. Before mapping, it
 * strips each item's discounts down to those marked available in the shared discounts list. Either
 * discount-availability method replaces that list, so a discount fetch that completes before a tab
 * load narrows the discounts on the tabs that load returns. One cacheTimeout, restarted after each
 * successful tab load, gates every cache read.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions

import com.android.volley.VolleyError
import com.google.inject.Inject
import io.reactivex.Single
import nz.co.garlerex.android.framework.service.requests.AddConcessionsRequest
import nz.co.garlerex.android.framework.service.responses.AddConcessionsResponse
import nz.co.garlerex.android.movie.abc.appservice.mappers.ConcessionTabMapper
import nz.co.garlerex.android.movie.abc.dataprovider.data.ConcessionData
import nz.co.garlerex.android.movie.abc.dataprovider.data.NoDataAvailableException
import nz.co.garlerex.android.movie.abc.dataprovider.settings.ConnectivitySettings
import nz.co.garlerex.android.movie.abc.service.restticketing.IRestTicketingApi
import nz.co.garlerex.android.movie.abc.utils.Timeout
import nz.co.garlerex.android.movie.abc.utils.TimeoutFactory
import nz.co.garlerex.android.movie.abc.utils.asRx
import nz.co.garlerex.android.movie.mobileApi.models.ConcessionTabEntity
import nz.co.garlerex.android.movie.mobileApi.models.DiscountAvailabilityItem
import nz.co.garlerex.android.movie.mobileApi.models.GetConcessionItemsGroupedByTabsResponse
import nz.co.garlerex.android.movie.mobileApi.models.GetConcessionsRequest
import nz.co.garlerex.android.movie.mobileApi.models.GetDiscountAvailabilityResponse
import nz.co.garlerex.android.movie.mobileApi.service.MobileApi

internal class ConcessionsRepositoryImpl @Inject constructor(
    private val concessionData: ConcessionData,
    private val mobileApi: MobileApi,
    private val restTicketingApi: IRestTicketingApi,
    private val concessionTabMapper: ConcessionTabMapper,
    timeoutFactory: TimeoutFactory,
    private val connectivitySettings: ConnectivitySettings
) : ConcessionsRepository {

    /**
     * A single timer shared by every cinema key, so a successful load for one cinema also
     * refreshes the cache age for all others.
     */
    private val cacheTimeout: Timeout = timeoutFactory.create()

    /**
     * Mutable state written by both discount-availability methods and read inside the tab-loading
     * map step, so its contents at the moment a response arrives decide the filtering.
     */
    private val discounts = arrayListOf<DiscountAvailabilityItem>()

    override fun clearCache() {
        concessionData.clear()
    }

    override fun getConcessionTabsForCinema(
        cinemaId: String,
        useCache: Boolean,
        accessToken: String?,
        cinemaOperatorCode: String?
    ): Single<List<ConcessionTab>> {

        // The request is built before the cache check even when a cache hit returns early; a null
        // operator code is sent as an empty string.
        val getConcessionsRequest = GetConcessionsRequest(cinemaId,
            accessToken,
            connectivitySettings.clientId,
            cinemaOperatorCode ?: "")

        if (useCache) {
            // The key concatenates without a separator, so cinema "C1" with operator "OP" gives
            // "C1OP", and a null operator code gives "C1null".
            getConcessionTabsForCinemaInCache("$cinemaId$cinemaOperatorCode")?.run {
                return Single.just(this)
            }
        }

        return mobileApi.getConcessions(getConcessionsRequest)
            .map { concessionResponse: GetConcessionItemsGroupedByTabsResponse ->
                if (concessionResponse.responseCode != 0) {
                    // Throwing inside map turns the Single into an error, so nothing is cached and
                    // the timeout is not restarted.
                    throw VolleyError(concessionResponse.errorDescription)
                }

                // With an empty list no filtering happens, so items keep every discount the API
                // returned.
                if (discounts.isNotEmpty()) {
                    //only available discounts
                    val discountsForCinema =
                        discounts.filter { discount -> discount.isAvailable }.map { discount -> discount.code }.toSet()

                    //filter unavailable discounts
                    val unavailableDiscountRemovedConcessionTabs =
                        concessionResponse.concessionTabs.map { concessionTabEntity: ConcessionTabEntity ->
                            val concessionItems = concessionTabEntity.concessionItems?.map { concession ->
                                concession.copy(
                                    discountsAvailable = concession.discountsAvailable?.filter { discount -> discountsForCinema.contains(discount.code) }
                                )
                            }
                            // Null concessionItems or discountsAvailable stay null through the
                            // safe calls; with available codes {A}, an item offering A and B keeps
                            // only A.
                            concessionTabEntity.copy(concessionItems = concessionItems)
                        }

                    concessionTabMapper.mapList(unavailableDiscountRemovedConcessionTabs.toList())
                } else {
                    concessionTabMapper.mapList(concessionResponse.concessionTabs.toList())
                }
            }
            .map { mappedConcessionTabs: List<ConcessionTab> ->
                concessionData.setConcessionTabsForCinema("$cinemaId$cinemaOperatorCode", mappedConcessionTabs)
                // Stores the mapped tabs before passing them on, so a later call with useCache can
                // return them without a network request.
                mappedConcessionTabs
            }.doOnSuccess { cacheTimeout.start() }
    }

    override fun getDiscountAvailabilityForCinema(cinemaId: String): Single<List<DiscountAvailabilityItem>> {
        return mobileApi.getDiscountAvailabilityForCinema(cinemaId)
            .map { discountAvailabilityResponse: GetDiscountAvailabilityResponse ->
                when (discountAvailabilityResponse.responseCode) {
                    0 -> {
                        // Code 0 replaces the stored discounts with this response, discarding any
                        // earlier cinema's or session's entries.
                        discounts.clear()
                        discounts.addAll(discountAvailabilityResponse.discountAvailabilities)
                        discountAvailabilityResponse.discountAvailabilities.toList()
                    }
                    // A 404 is treated as having no discounts, which also clears the list so later
                    // tab loads skip filtering.
                    404 -> {
                        discounts.clear()
                        listOf<DiscountAvailabilityItem>()
                    }
                    else -> throw VolleyError(discountAvailabilityResponse.errorDescription)
                }
            }
    }

    /**
     * Same response handling as the cinema variant, but scoped to a user session; whichever call
     * finishes last owns the shared list.
     */
    override fun getDiscountAvailabilityForSession(cinemaId: String,
                                                   userSessionId: String): Single<List<DiscountAvailabilityItem>> {
        return mobileApi.getDiscountAvailabilityForSession(cinemaId, userSessionId)
            .map { discountAvailabilityResponse: GetDiscountAvailabilityResponse ->
                when (discountAvailabilityResponse.responseCode) {
                    0 -> {
                        discounts.clear()
                        discounts.addAll(discountAvailabilityResponse.discountAvailabilities)
                        discountAvailabilityResponse.discountAvailabilities.toList()
                    }
                    404 -> {
                        discounts.clear()
                        listOf<DiscountAvailabilityItem>()
                    }
                    else -> throw VolleyError(discountAvailabilityResponse.errorDescription)
                }
            }
    }

    override fun sendConcessions(request: AddConcessionsRequest): Single<AddConcessionsResponse> {
        // Wraps the ticketing call so its result or failure is delivered through a Single.
        return asRx { restTicketingApi.sendConcessions(request) }
    }

    /**
     * Reads only from the cache and never calls the API, returning null on a miss or an expired
     * timer.
     */
    override fun getConcessionTabsForCinemaSync(cinemaId: String, customerId: String?): List<ConcessionTab>? {
        return getConcessionTabsForCinemaInCache("$cinemaId$customerId")
    }

    private fun getConcessionTabsForCinemaInCache(cinemaId: String): List<ConcessionTab>? {
        return when {
            // Both conditions must hold: stored data for the key, and the shared timer not expired
            // against the configured refresh minutes.
            concessionData.hasConcessionDataForCinema(cinemaId) && !cacheTimeout.hasTimedOut(
                connectivitySettings.dataRefreshMinutes) ->
                try {
                    concessionData.getConcessionTabsForCinema(cinemaId)
                } catch (e: NoDataAvailableException) {
                    // A missing entry reported by exception is treated as a cache miss rather than
                    // an error.
                    null
                }
            else -> null
        }
    }
}
