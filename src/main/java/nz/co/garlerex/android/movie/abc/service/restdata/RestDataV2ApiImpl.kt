/*
 * Implements RestDataV2Api by building a URL under the host's WSVistaWebClient path, serializing
 * the request object with JsonUtils, and handing both to the post, put, get or delete helpers of
 * V2ApiBase. The constructor passes the request queue, HmacProvider and DateAndIdProvider straight
 * to V2ApiBase. That leaves this class to choose only URLs, bodies, response classes and the
 * optional extra map argument. Methods returning Completable call the helpers without a response
 * class, and those returning Single pass the class to parse into.
 */
package nz.co.garlerex.android.movie.abc.service.restdata

import com.android.volley.RequestQueue

import nz.co.garlerex.android.framework.service.requests.ApplyDealVoucherRequest
import nz.co.garlerex.android.framework.service.requests.CreateOrderRequest
import nz.co.garlerex.android.framework.service.requests.GiftCardBalanceCheckRequest
import nz.co.garlerex.android.framework.service.requests.RemoveDealVoucherRequest
import nz.co.garlerex.android.framework.service.requests.SetTicketsRequest
import nz.co.garlerex.android.framework.service.requests.SetTipRequest
import nz.co.garlerex.android.framework.service.requests.SwapSeatsRequest
import nz.co.garlerex.android.framework.service.requests.ValidateTicketVoucherRequest
import nz.co.garlerex.android.framework.service.requests.ValidateTicketVoucherResponse
import nz.co.garlerex.android.framework.service.responses.CreateOrderResponse
import nz.co.garlerex.android.framework.service.responses.GetVoucherDetailsResponse
import nz.co.garlerex.android.framework.service.responses.GiftCard
import nz.co.garlerex.android.framework.service.responses.OrderV2Response
import nz.co.garlerex.android.movie.abc.dataprovider.settings.ConnectivitySettings
import nz.co.garlerex.android.movie.abc.service.V2ApiBase
import nz.co.garlerex.android.movie.abc.service.restdata.headers.DateAndIdProvider
import nz.co.garlerex.android.movie.abc.service.restdata.headers.HmacProvider

import io.reactivex.Completable
import com.google.inject.Inject
import unnamed.JsonUtils
import io.reactivex.Single

class RestDataV2ApiImpl @Inject constructor(
        private val connectivitySettings: ConnectivitySettings,
        hmacProvider: HmacProvider,
        dateAndIdProvider: DateAndIdProvider,
        requestQueue: RequestQueue
) : V2ApiBase(requestQueue, hmacProvider, dateAndIdProvider), RestDataV2Api {

    /**
     * Recomputed on every access, so each call reads connectivitySettings.hostUrl afresh rather
     * than keeping an earlier value.
     */
    private val baseUrl: String
        get() = connectivitySettings.hostUrl + "/WSVistaWebClient"

    override fun applyDealVoucher(requestBody: ApplyDealVoucherRequest, userSessionId: String): Completable {
        val url = "$baseUrl/orders/$userSessionId/deal-voucher"
        val body = JsonUtils.toJson(requestBody)
        // The !! throws NullPointerException before any request is made if toJson returns null;
        // each method here that sends a body does the same.
        return post(url, body!!)
    }

    override fun createOrder(requestBody: CreateOrderRequest): Single<CreateOrderResponse> {
        val url = "$baseUrl/orders"
        val body = JsonUtils.toJson(requestBody)
        return post(url, body!!, CreateOrderResponse::class.java)
    }

    override fun getGiftCardBalance(request: GiftCardBalanceCheckRequest): Single<GiftCard> {
        val url = "$baseUrl/gift-cards/check-balance"
        val body = JsonUtils.toJson(request)
        return post(url, body!!, GiftCard::class.java)
    }

    override fun getVoucherDetails(barcodeId: String): Single<GetVoucherDetailsResponse> {
        // No body is sent; the barcode is the last path segment and the third argument is null.
        return get("$baseUrl/vouchers/$barcodeId", GetVoucherDetailsResponse::class.java, null)
    }

    override fun removeDealVoucher(requestBody: RemoveDealVoucherRequest, userSessionId: String): Completable {
        // Same URL as applyDealVoucher; only the helper differs, delete instead of post.
        val url = "$baseUrl/orders/$userSessionId/deal-voucher"
        val body = JsonUtils.toJson(requestBody)
        return delete(url, body!!)
    }

    override fun setTickets(requestBody: SetTicketsRequest, userSessionId: String, sessionId: String, loyaltySessionToken: String?): Single<OrderV2Response> {
        val url = "$baseUrl/orders/$userSessionId/sessions/$sessionId/set-tickets"
        val body = JsonUtils.toJson(requestBody)

        // Because let is inline, this return leaves setTickets itself. With a token the map is
        // passed as the extra argument; otherwise the plain overload below runs. Example:
        // userSessionId u1 and sessionId s9 give .../orders/u1/sessions/s9/set-tickets either way.
        loyaltySessionToken?.let {
            return post(url, body!!, OrderV2Response::class.java, mapOf("loyaltySessionToken" to it))
        }

        return post(url, body!!, OrderV2Response::class.java)
    }

    override fun setTip(tip: Long, userSessionId: String): Completable {
        val url = "$baseUrl/orders/$userSessionId/tips"
        // The tip value is wrapped in SetTipRequest so the body is a JSON object, and it is sent
        // through put rather than post.
        val body = JsonUtils.toJson(SetTipRequest(tip))
        return put(url, body!!)
    }

    override fun swapSeats(requestBody: SwapSeatsRequest, bookingId: String, cinemaId: String): Completable {
        val url = "$baseUrl/cinemas/$cinemaId/bookings/$bookingId/swap-seats"
        val body = JsonUtils.toJson(requestBody)
        return post(url, body!!)
    }

    override fun validateTicketVoucher(requestBody: ValidateTicketVoucherRequest): Single<ValidateTicketVoucherResponse> {
        val url = "$baseUrl/vouchers/validate-ticket-voucher-for-session"
        val body = JsonUtils.toJson(requestBody)
        return post(url, body!!, ValidateTicketVoucherResponse::class.java)
    }
}
