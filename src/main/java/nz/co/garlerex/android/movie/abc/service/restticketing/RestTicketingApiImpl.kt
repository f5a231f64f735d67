/*
 * Builds the ticketing REST endpoints under the configured host and passes JSON-serialized request
 * objects to the HTTP helpers inherited from ConnectApiBase. Each method forms a URL from baseUrl,
 * turns its request into a JSON string with JsonUtils, and picks a helper: postWithPreLogin,
 * postWithRetry or get for jdeferred Promises, and post or delete for RxJava Singles. cancelOrder
 * first reads the user session id through an Rx Single, then settles a Promise from the resulting
 * POST. removeTicket turns a non-OK result into an error. The only shared inputs are the injected
 * settings and session manager, which are read on each call.
 */
package nz.co.garlerex.android.movie.abc.service.restticketing

import android.annotation.SuppressLint

import com.android.volley.NetworkResponse
import com.android.volley.RequestQueue
import com.android.volley.VolleyError

import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleFlatMap

import java.net.HttpURLConnection

import nz.co.garlerex.android.framework.service.requests.AddConcessionsRequest
import nz.co.garlerex.android.framework.service.requests.AddTicketsRequest
import nz.co.garlerex.android.framework.service.requests.ApplyDiscountsRequest
import nz.co.garlerex.android.framework.service.requests.ApplyGiftCardRequest
import nz.co.garlerex.android.framework.service.requests.ApplyLoyaltyPointsRequest
import nz.co.garlerex.android.framework.service.requests.CancelOrderRequest
import nz.co.garlerex.android.framework.service.requests.ClientRequest
import nz.co.garlerex.android.framework.service.requests.ExternalWalletPaymentRequest
import nz.co.garlerex.android.framework.service.requests.GetCardWalletRequest
import nz.co.garlerex.android.framework.service.requests.GetSessionSeatDataRequest
import nz.co.garlerex.android.framework.service.requests.RemoveGiftCardRequest
import nz.co.garlerex.android.framework.service.requests.RemoveLoyaltyPointsRequest
import nz.co.garlerex.android.framework.service.requests.RemoveTicketsRequest
import nz.co.garlerex.android.framework.service.requests.SetSelectedSeatsRequest
import nz.co.garlerex.android.framework.service.requests.StartExternalPaymentRequest
import nz.co.garlerex.android.framework.service.requests.ValidateMemberTicketRequest
import nz.co.garlerex.android.framework.service.responses.AddConcessionsResponse
import nz.co.garlerex.android.framework.service.responses.AddTicketsResponse
import nz.co.garlerex.android.framework.service.responses.ApplyDiscountsResponse
import nz.co.garlerex.android.framework.service.responses.ApplyGiftCardResponse
import nz.co.garlerex.android.framework.service.responses.ApplyLoyaltyPointsResponse
import nz.co.garlerex.android.framework.service.responses.ExternalWalletPaymentResponse
import nz.co.garlerex.android.framework.service.responses.GetCardWalletResponse
import nz.co.garlerex.android.framework.service.responses.GetSessionSeatDataResponse
import nz.co.garlerex.android.framework.service.responses.IResponse
import nz.co.garlerex.android.framework.service.responses.RemoveTicketsResponse
import nz.co.garlerex.android.framework.service.responses.Response
import nz.co.garlerex.android.framework.service.responses.SetSelectedSeatsResponse
import nz.co.garlerex.android.framework.service.responses.ValidateMemberTicketResponse
import nz.co.garlerex.android.movie.abc.dataprovider.settings.ConnectivitySettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.VistaSettings
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionManager
import nz.co.garlerex.android.movie.abc.service.ConnectApiBase
import nz.co.garlerex.android.movie.abc.service.restdata.headers.DateAndIdProvider
import nz.co.garlerex.android.movie.abc.service.restdata.headers.HmacProvider
import nz.co.garlerex.android.movie.abc.service.tasks.RequestFactory
import nz.co.garlerex.android.movie.abc.utils.asRx
import nz.co.garlerex.android.movie.mobileApi.models.ResultCode

import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject

import unnamed.DealDetailsResponse
import unnamed.DealSuggestionsRequest
import unnamed.DealSuggestionsResponse
import unnamed.JsonUtils
import unnamed.StartExternalPaymentResponse
import io.reactivex.Single
import javax.inject.Inject

/**
 * connectivitySettings and userSessionManager are kept as properties because methods here use them
 * directly; the other dependencies only go to the ConnectApiBase constructor.
 */
class RestTicketingApiImpl @Inject constructor(
        private val connectivitySettings: ConnectivitySettings,
        requestQueue: RequestQueue,
        private val userSessionManager: UserSessionManager,
        vistaSettings: VistaSettings,
        hmacProvider: HmacProvider,
        dateAndIdProvider: DateAndIdProvider)
    : ConnectApiBase(requestQueue, userSessionManager, vistaSettings, hmacProvider, dateAndIdProvider), IRestTicketingApi {

    /**
     * The getter runs on every access, so a host change in connectivitySettings takes effect on
     * the next call; with host H, addTickets posts to
     * H/WSVistaWebClient/RESTTicketing.svc/order/tickets.
     */
    private val baseUrl: String
        get() = "${connectivitySettings.getHostUrl()}/WSVistaWebClient/RESTTicketing.svc"

    /**
     * Same path as removeTicket, but sent as a POST through postWithPreLogin, and the caller gets
     * a Promise instead of a Single.
     */
    override fun addTickets(addTicketsRequest: AddTicketsRequest): Promise<AddTicketsResponse, VolleyError, String> {
        val url = "$baseUrl/order/tickets"
        val requestBody = JsonUtils.objectToJson(addTicketsRequest)
        return postWithPreLogin(url, requestBody, AddTicketsResponse::class.java)
    }

    /**
     * The last argument of post is null here and in the other post calls in this class.
     */
    override fun applyDiscount(applyDiscountsRequest: ApplyDiscountsRequest): Single<ApplyDiscountsResponse> {
        val url = "$baseUrl/order/discount"
        val requestBody = JsonUtils.objectToJson(applyDiscountsRequest)
        return post(url, requestBody, ApplyDiscountsResponse::class.java, null)
    }

    /**
     * The gift-card path is shared: POST applies a card and the DELETE in removeGiftCard removes
     * it, and both decode into ApplyGiftCardResponse.
     */
    override fun applyGiftCard(request: ApplyGiftCardRequest): Single<ApplyGiftCardResponse> {
        val url = "$baseUrl/order/gift-card"
        val requestBody = JsonUtils.objectToJson(request)
        return post(url, requestBody, ApplyGiftCardResponse::class.java, null)
    }

    /**
     * Shares its path with removeLoyaltyPoints, which sends a DELETE and decodes into the same
     * response type.
     */
    override fun applyLoyaltyPoints(request: ApplyLoyaltyPointsRequest): Single<ApplyLoyaltyPointsResponse> {
        val url = "$baseUrl/order/loyalty-points-payment"
        val requestBody = JsonUtils.objectToJson(request)
        return post(url, requestBody, ApplyLoyaltyPointsResponse::class.java, null)
    }

    @SuppressLint("CheckResult")
    override fun cancelOrder(): Promise<Unit, VolleyError, String> {
        // The deferred is created and its promise returned at once, so callers get a pending
        // promise that the callbacks below settle later.
        val deferred = DeferredObject<Unit, VolleyError, String>()
        val request: ClientRequest = RequestFactory
                .create(CancelOrderRequest::class.java, connectivitySettings)
        // If RequestFactory returns some other ClientRequest type, this cast throws
        // ClassCastException from cancelOrder itself, not through the promise.
        val cancelOrderRequest = request as CancelOrderRequest

        userSessionManager
                .getUserSessionId()
                .subscribe(ConsumerSingleObserver<String>({ it ->
                    val url = "$baseUrl/order/cancel"
                    // The session id is written onto the request object just before it is
                    // serialized, so the body carries the id that was current when the Single
                    // emitted.
                    cancelOrderRequest.UserSessionId = it
                    val requestBody = JsonUtils.objectToJson(cancelOrderRequest)
                    // Passes 0 as the last argument where sendConcessions passes 1; the response
                    // body is dropped, so success resolves with Unit and failure forwards the
                    // VolleyError.
                    postWithRetry(url, requestBody, Response::class.java, 0)
                            .done { deferred.resolve(Unit) }
                            .fail { deferred.reject(it) }
                }, {
                    // A failure while getting the session id is wrapped in VolleyError so the
                    // promise keeps one failure type.
                    deferred.reject(VolleyError(it))
                }))

        return deferred.promise()
    }

    override fun externalWalletPayment(request: ExternalWalletPaymentRequest):
            Promise<ExternalWalletPaymentResponse, VolleyError, String> {
        // Like the other postWithPreLogin calls except startExternalPayment, no extra headers are
        // passed.
        val url = "$baseUrl/order/externalwalletpayment"
        return postWithPreLogin(url, JsonUtils.objectToJson(request), ExternalWalletPaymentResponse::class.java)
    }

    override fun getCardWallet(request: GetCardWalletRequest): Promise<GetCardWalletResponse, VolleyError, String> {
        val url = "$baseUrl/wallet"
        return postWithPreLogin(url, JsonUtils.objectToJson(request), GetCardWalletResponse::class.java)
    }

    /**
     * Sent as a GET with the ids in the path and the session id in the query; cinemaId "12" and
     * dealId "7" give .../cinemas/12/deal/7?userSessionId=<id>.
     */
    override fun getDealDetails(
            dealId: String,
            cinemaId: String,
            userSessionId: String
    ): Promise<DealDetailsResponse, VolleyError, String> =
            get(
                    "$baseUrl/cinemas/$cinemaId/deal/$dealId?userSessionId=$userSessionId",
                    DealDetailsResponse::class.java
            )

    override fun getDealSuggestions(request: DealSuggestionsRequest):
            Promise<DealSuggestionsResponse, VolleyError, String> {
        val url = "$baseUrl/dealsuggestions"
        return postWithPreLogin(url, JsonUtils.objectToJson(request), DealSuggestionsResponse::class.java)
    }

    override fun getOrderSessionSeatData(request: GetSessionSeatDataRequest):
            Single<GetSessionSeatDataResponse> {
        val requestBody = JsonUtils.objectToJson(request)
        val url = "$baseUrl/order/seats/get"
        return post(url, requestBody, GetSessionSeatDataResponse::class.java, null)
    }

    /**
     * A null response and a null result are both bad data, and so is any result other than
     * ResultCode.OK; only a response whose result is OK returns false.
     */
    override fun isBadData(response: IResponse?): Boolean {
        val result = response?.result
        return result == null || result != ResultCode.OK
    }

    override fun removeGiftCard(request: RemoveGiftCardRequest): Single<ApplyGiftCardResponse> {
        val url = "$baseUrl/order/gift-card"
        val requestBody = JsonUtils.objectToJson(request)
        return delete(url, requestBody, ApplyGiftCardResponse::class.java)
    }

    override fun removeLoyaltyPoints(request: RemoveLoyaltyPointsRequest): Single<ApplyLoyaltyPointsResponse> {
        val url = "$baseUrl/order/loyalty-points-payment"
        val requestBody = JsonUtils.objectToJson(request)
        return delete(url, requestBody, ApplyLoyaltyPointsResponse::class.java)
    }

    /**
     * Unlike the other delete calls, this one checks the decoded result before the caller sees it.
     */
    override fun removeTicket(removeTicketsRequest: RemoveTicketsRequest): Single<RemoveTicketsResponse> {
        val url = "$baseUrl/order/tickets"
        val requestBody = JsonUtils.objectToJson(removeTicketsRequest)
        // A response whose result is not OK is turned into an error
        return SingleFlatMap<RemoveTicketsResponse, RemoveTicketsResponse>(
                delete(url, requestBody, RemoveTicketsResponse::class.java)) {
                    // OK passes the response through unchanged; any other code becomes an error
                    // carrying a synthetic HTTP 400 NetworkResponse with no data or headers, so
                    // subscribers can handle it like a failed request.
                    when (it.Result) {
                        ResultCode.OK -> Single.just(it)
                        else -> Single.error(VolleyError(NetworkResponse(HttpURLConnection.HTTP_BAD_REQUEST, null, null, false)))
                    }
                }
    }

    override fun sendConcessions(addConcessionsRequest: AddConcessionsRequest):
            Promise<AddConcessionsResponse, VolleyError, String> {
        // Shares no path with the other calls; it is the only method besides cancelOrder that uses
        // postWithRetry, and it passes 1 where cancelOrder passes 0.
        val url = "$baseUrl/order/concessions"
        val requestBody = JsonUtils.objectToJson(addConcessionsRequest)
        return postWithRetry(url, requestBody, AddConcessionsResponse::class.java, 1)
    }

    override fun setSelectedSeats(request: SetSelectedSeatsRequest): Single<SetSelectedSeatsResponse> {
        // The body is built before the URL here, the same as getOrderSessionSeatData; the order
        // has no effect because neither step depends on the other.
        val requestBody = JsonUtils.objectToJson(request)
        val url = "$baseUrl/order/seats"
        return post(url, requestBody, SetSelectedSeatsResponse::class.java, null)
    }

    override fun startExternalPayment(
            request: StartExternalPaymentRequest,
            loyaltySessionToken: String?
    ): Promise<StartExternalPaymentResponse, VolleyError, String> {
        val url = "$baseUrl/order/startexternalpayment"

        val requestBody = JsonUtils.objectToJson(request)
        // A null token sends no extra headers; otherwise a single-entry map with the key
        // loyaltySessionToken is passed, and it is the only call in this class that supplies
        // headers.
        val headers: Map<String, String>? =
                if (loyaltySessionToken == null) null else hashMapOf("loyaltySessionToken" to loyaltySessionToken)
        return postWithPreLogin(url, requestBody, StartExternalPaymentResponse::class.java, headers)
    }

    override fun validateMemberTickets(request: ValidateMemberTicketRequest): Single<ValidateMemberTicketResponse> {
        val url = "$baseUrl/order/validate/membertickets"
        // asRx adapts the Promise returned by postWithPreLogin into the Single this method
        // returns; the JSON is built inside the block, so it is serialized whenever asRx runs that
        // block.
        return asRx {
            val requestBody = JsonUtils.objectToJson(request)
            postWithPreLogin(url, requestBody, ValidateMemberTicketResponse::class.java)
        }
    }
}
