/*
 * Loads a cinema's concession tabs and discount availability from ConcessionsRepository, replacing
 * any VolleyError with a single localized message, and also offers the tabs as jdeferred promises
 * cached in PromiseManager under a string key. It sends the order state's selected concessions as
 * an AddConcessionsRequest, posts Started and Finished notifications on the bus around that
 * request, writes the returned order back through IOrderStateService, and then refreshes deal
 * suggestions. Reads of the loyalty login state decide whether a user session id goes into
 * requests and cache keys. Each change of loyalty member id clears the repository's concession
 * cache.
 */
package nz.co.garlerex.android.movie.abc.appservice

import com.android.volley.VolleyError
import com.google.inject.Inject

import io.reactivex.internal.operators.single.SingleDoFinally
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleResumeNext

import java.util.concurrent.Callable

import nz.co.garlerex.android.framework.service.requests.AddConcessionsRequest
import nz.co.garlerex.android.framework.service.responses.AddConcessionsResponse
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.dataprovider.UserSessionProvider
import nz.co.garlerex.android.movie.abc.dataprovider.data.IOrderStateService
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.dataprovider.settings.ConnectivitySettings
import nz.co.garlerex.android.movie.abc.eventbus.BusInterface
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionTab
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionUtils
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionsRepository
import nz.co.garlerex.android.movie.abc.feature.concessions.PurchasableConcession
import nz.co.garlerex.android.movie.abc.feature.deals.data.DealRepository
import nz.co.garlerex.android.movie.abc.feature.loyalty.repositories.LoyaltyRepository
import nz.co.garlerex.android.movie.abc.feature.order.toDomain
import nz.co.garlerex.android.movie.abc.service.tasks.RequestFactory
import nz.co.garlerex.android.movie.abc.service.tasks.TaskState
import nz.co.garlerex.android.movie.abc.service.tasks.TaskSuccessState
import nz.co.garlerex.android.movie.abc.service.tasks.notifications.SetConcessionsForOrderNotification
import nz.co.garlerex.android.movie.abc.statemachine.Progress
import nz.co.garlerex.android.movie.abc.utils.orFalse
import nz.co.garlerex.android.movie.mobileApi.models.DiscountAvailabilityItem
import nz.co.garlerex.android.movie.mobileApi.models.ResultCode

import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject

import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.Completable
import org.joda.time.DateTime
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged
import io.reactivex.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.internal.operators.completable.CompletableEmpty
import unnamed.InSeatDeliveryInfo
import timber.log.Timber
import unnamed.OrderConcessionV1Entity
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableFromSingle
import unnamed.StringChecks
import io.reactivex.rxkotlin.subscribeBy

/**
 * All collaborators come in through the injected constructor. Construction itself has side
 * effects: it registers on the bus and subscribes to loyalty data.
 */
class ConcessionsServiceImpl @Inject constructor(private val bus: BusInterface,
                                                 private val orderState: OrderState,
                                                 private val orderStateService: IOrderStateService,
                                                 private val concessionsRepository: ConcessionsRepository,
                                                 private val promiseManager: PromiseManager,
                                                 private val userSessionProvider: UserSessionProvider,
                                                 private val connectivitySettings: ConnectivitySettings,
                                                 private val stringResources: StringResources,
                                                 private val loyaltyRepository: LoyaltyRepository,
                                                 private val dealRepository: DealRepository) : ConcessionsService {

    companion object {
        /**
         * Used as the task tag in both the Started and the Finished notification, so listeners can
         * pair them.
         */
        const val POST_CONCESSIONS_TAG: String = "POST_CONCESSIONS_TAG"
    }

    /**
     * The key selector maps a missing member to "", so "no member" and a member whose id is empty
     * count as equal. The first value received always passes distinctUntilChanged and clears the
     * cache once. After that, only a switch between different ids clears it again.
     */
    init {
        bus.register(this)
        // Clears the cached concessions whenever the loyalty member changes
        ObservableDistinctUntilChanged(loyaltyRepository.loyaltyDataObservable,
                                       { loyaltyData: LoyaltyRepository.LoyaltyData -> loyaltyData.loyaltyMember?.memberId ?: "" },
                                       ObjectHelper.equalsPredicate())
                .subscribeBy(onError = { throwable -> Timber.d(throwable) },
                                     onNext = { clearCache() })
    }

    private fun clearCache() {
        concessionsRepository.clearCache()
    }

    override fun getConcessionTabsForCinemaPromise(cinemaId: String, refresh: Boolean): Promise<List<ConcessionTab>, String, Progress> {
        // The key is built from every input that changes the result. A null userSessionId becomes
        // the text "null" in the template. For example, cinema "5", logged out, client "c" and
        // refresh true give "ConcessionTabsForCinema5nullctrue".
        val key = "ConcessionTabsForCinema$cinemaId${userSessionId}${connectivitySettings.clientId}$refresh"

        // A stored promise is returned even if it has already been resolved or rejected. Nothing
        // in this class removes entries, so a repeat call with the same key reuses the first
        // outcome.
        if (promiseManager.contains(key)) {
            return promiseManager.get<List<ConcessionTab>, String, Progress>(key)
        }

        val promise = DeferredObject<List<ConcessionTab>, String, Progress>()
        // Subscribing starts the request at once, before the promise is stored below. On a
        // VolleyError, the rejection text is the contact-cinema message produced by
        // getConcessionTabsForCinema.
        getConcessionTabsForCinema(cinemaId, refresh).subscribeBy(onError = { throwable -> promise.reject(throwable.localizedMessage) },
                                                                      onSuccess = { concessionTabs -> promise.resolve(concessionTabs) })

        promiseManager.add(key, promise.promise())
        return promise.promise()
    }

    /**
     * Yields the stored session id only when loyalty data exists and reports loggedIn. Before any
     * loyalty value is available it is null.
     */
    private val userSessionId: String?
        get() {
            val loyaltyData = loyaltyRepository.loyaltyDataObservable.value
            return if (loyaltyData?.loggedIn.orFalse()) {
                userSessionProvider.storedUserSessionId
            } else null
        }

    override fun getConcessionItemById(cinemaId: String, itemId: String): Single<PurchasableConcession> {
        // Always asks with refresh = true. The lookup uses first, so when no item has the id it
        // throws NoSuchElementException, which reaches the subscriber as an error.
        return SingleMap(getConcessionTabsForCinema(cinemaId, true)) { concessionTabs: List<ConcessionTab> ->
            ConcessionUtils.mapPurchasableConcessionList(concessionTabs).first { purchasableConcession -> purchasableConcession.id == itemId }
        }
    }

    override fun getConcessionItemsForCinema(cinemaId: String, refresh: Boolean): Single<List<PurchasableConcession>> {
        return SingleMap(getConcessionTabsForCinema(cinemaId, refresh)) { concessionTabs: List<ConcessionTab> ->
            ConcessionUtils.mapPurchasableConcessionList(concessionTabs)
        }
    }

    override fun getConcessionTabsForCinema(cinemaId: String, refresh: Boolean): Single<List<ConcessionTab>> {
        // userSessionId and the cinema operator are read when this method is called, not on
        // subscription. Only a VolleyError is replaced by the generic message; any other throwable
        // passes through unchanged.
        return SingleResumeNext(concessionsRepository.getConcessionTabsForCinema(cinemaId, refresh, userSessionId, orderState.currentCinemaOperator)) { throwable: Throwable ->
            if (throwable is VolleyError) {
                return@SingleResumeNext Single.error<List<ConcessionTab>>(Throwable(getErrorMessage(getSuccessState(throwable))))
            }
            Single.error<List<ConcessionTab>>(throwable)
        }
    }

    /**
     * Converts the Volley failure into a TaskSuccessState for getErrorMessage, which currently
     * ignores it.
     */
    private fun getSuccessState(e: VolleyError): TaskSuccessState {
        return TaskSuccessState.from(e)
    }

    override fun sendConcessions(updateOrder: Boolean): Completable {
        // fromCallable defers building the request until subscription, so the selections, comment
        // and ids are read from the order state at that moment.
        val requestSingle = SingleFromCallable(Callable { createAddConcessionsRequest() })
        val responseSingle = SingleFlatMap(requestSingle) { request: AddConcessionsRequest ->
            concessionsRepository.sendConcessions(request)
        }
        // The Started notification goes out when the response chain is subscribed. doFinally posts
        // Finished once the response Single succeeds, fails or is disposed, so every Started is
        // followed by a Finished.
        val notifyingSingle = SingleDoFinally(SingleDoOnSubscribe(responseSingle) {
            bus.post(
                    SetConcessionsForOrderNotification(
                            TaskState(POST_CONCESSIONS_TAG, TaskSuccessState.Started, DateTime.now().millis)))
        }) {
            bus.post(
                    SetConcessionsForOrderNotification(
                            TaskState(POST_CONCESSIONS_TAG, TaskSuccessState.Finished, DateTime.now().millis)))
        }
        // A response counts as failed whenever result is not ResultCode.OK.
        val orderCompletable = SingleFlatMapCompletable(notifyingSingle) { response: AddConcessionsResponse ->
            if (response.result != ResultCode.OK) {

                // When the response describes a selling limit, that specific error is used;
                // otherwise the null falls back to the generic order-operation message.
                val limitError = ConcessionsSellingLimitError.fromApiResponse(
                        response)

                Completable.error(limitError
                                  ?: Throwable(
                                          stringResources.getString(
                                                  R.string.general_order_operation_error)))
            } else {
                // With updateOrder false, the full order state is left as it is. The concessions
                // are still refreshed from response.Order on the next step.
                val orderUpdatedCompletable =
                        if (updateOrder)
                            orderStateService.updateOrderState(response.Order.toDomain()) else CompletableEmpty.INSTANCE

                orderUpdatedCompletable.andThen(
                        orderStateService.updateConcessionsFromOrderState(response.Order))
            }
        }
        // Deal suggestions are fetched only after the order update completes. Their value is
        // discarded, but a failure there still fails the returned Completable.
        return orderCompletable.andThen(CompletableFromSingle(dealRepository.fetchAndMergeUpdatedDealSuggestions(
                orderState)))
    }

    /**
     * Each selection can expand into several entities for the current delivery mode. No selections
     * produce an empty array.
     */
    private fun getConcessionAdditions(): Array<OrderConcessionV1Entity> {
        val data = ArrayList<OrderConcessionV1Entity>()

        for (selectedConcession in orderState.selectedConcessions.selections) {
            data.addAll(selectedConcession.getAddToOrderModels(orderState.concessionDeliveryMode))
        }

        return data.toTypedArray()
    }

    override fun getDiscountAvailabilityForCinema(cinemaId: String): Single<List<DiscountAvailabilityItem>> {
        return SingleResumeNext(concessionsRepository.getDiscountAvailabilityForCinema(cinemaId)) { throwable: Throwable ->
            if (throwable is VolleyError) {
                return@SingleResumeNext Single.error<List<DiscountAvailabilityItem>>(Throwable(getErrorMessage(getSuccessState(throwable))))
            }
            Single.error<List<DiscountAvailabilityItem>>(throwable)
        }
    }

    override fun getDiscountAvailabilityForSession(cinemaId: String, userSessionId: String): Single<List<DiscountAvailabilityItem>> {
        return SingleResumeNext(concessionsRepository.getDiscountAvailabilityForSession(cinemaId, userSessionId)) { throwable: Throwable ->
            if (throwable is VolleyError) {
                return@SingleResumeNext Single.error<List<DiscountAvailabilityItem>>(Throwable(getErrorMessage(getSuccessState(throwable))))
            }
            Single.error<List<DiscountAvailabilityItem>>(throwable)
        }
    }

    /**
     * The task state is not consulted, so every Volley failure maps to the same contact-cinema
     * string.
     */
    fun getErrorMessage(taskSuccessState: TaskSuccessState): String {
        return stringResources.getString(R.string.list_empty_problem_contact_cinema)
    }

    /**
     * Creates an add concessions request with the selected concessions from the
     * order state
     *
     * @return AddConcessionsRequest
     */
    private fun createAddConcessionsRequest(): AddConcessionsRequest {
        // RequestFactory fills the connectivity-dependent fields; the result is cast to the
        // concrete request type.
        val request = RequestFactory.create(AddConcessionsRequest::class.java,
                                            connectivitySettings) as AddConcessionsRequest
        // The order id from the session provider is the value sent as UserSessionId, not the
        // loyalty-based userSessionId property.
        request.UserSessionId = userSessionProvider.orderId
        request.CinemaId = orderState.cinemaId
        request.Concessions = getConcessionAdditions()
        request.ReturnOrder = true
        request.SessionId = orderState.ticketingSessionId
        // An empty ticketing session id is sent as null instead of an empty string.
        if (StringChecks.isEmpty(request.SessionId)) {
            request.SessionId = null
        }

        val comment = orderState.orderComment
        // Delivery info is attached only when there is a non-empty comment; otherwise the field is
        // left untouched.
        if (!StringChecks.isEmpty(comment)) {
            val inSeatOrderDeliveryInfo = InSeatDeliveryInfo()
            inSeatOrderDeliveryInfo.Comment = comment
            request.InSeatOrderDeliveryInfo = inSeatOrderDeliveryInfo
        }

        // Paired with getConcessionAdditions, which supplies every current selection rather than
        // only the new ones.
        request.ReplaceExistingConcessions = true
        // A missing linked booking id is sent as an empty string rather than null.
        request.LinkedBookingId = orderState.linkedBookingId ?: ""
        return request
    }
}
