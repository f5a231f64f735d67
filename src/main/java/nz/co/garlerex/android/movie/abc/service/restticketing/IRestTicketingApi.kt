/*
 * Declares the ticketing and order operations that any implementation must provide, mixing two
 * asynchronous styles. Eight members return a jdeferred Promise whose type parameters are the
 * result on success, a VolleyError on failure and a String for progress updates. Nine members
 * return an RxJava Single that emits either the response or an error. Most take one request object
 * and yield a matching response type. isBadData stands apart as a plain Boolean check on a
 * possibly null IResponse.
 */
package nz.co.garlerex.android.movie.abc.service.restticketing

import com.android.volley.VolleyError
import io.reactivex.Single
import nz.co.garlerex.android.framework.service.requests.AddConcessionsRequest
import nz.co.garlerex.android.framework.service.requests.AddTicketsRequest
import nz.co.garlerex.android.framework.service.requests.ApplyDiscountsRequest
import nz.co.garlerex.android.framework.service.requests.ApplyGiftCardRequest
import nz.co.garlerex.android.framework.service.requests.ApplyLoyaltyPointsRequest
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
import nz.co.garlerex.android.framework.service.responses.SetSelectedSeatsResponse
import nz.co.garlerex.android.framework.service.responses.ValidateMemberTicketResponse
import org.jdeferred.Promise
import unnamed.GetDealDetailsResponse
import unnamed.GetDealSuggestionsRequest
import unnamed.GetDealSuggestionsResponse
import unnamed.StartExternalPaymentResult
import kotlin.Unit

interface IRestTicketingApi {

    fun getDealSuggestions(request: GetDealSuggestionsRequest): Promise<GetDealSuggestionsResponse, VolleyError, String>

    /**
     * Takes three positional strings rather than a request object, so callers must keep their
     * order.
     */
    fun getDealDetails(first: String, second: String, third: String): Promise<GetDealDetailsResponse, VolleyError, String>

    fun sendConcessions(request: AddConcessionsRequest): Promise<AddConcessionsResponse, VolleyError, String>

    fun addTickets(request: AddTicketsRequest): Promise<AddTicketsResponse, VolleyError, String>

    fun validateMemberTickets(request: ValidateMemberTicketRequest): Single<ValidateMemberTicketResponse>

    fun applyLoyaltyPoints(request: ApplyLoyaltyPointsRequest): Single<ApplyLoyaltyPointsResponse>

    /**
     * Shares ApplyLoyaltyPointsResponse with applyLoyaltyPoints, so one handler can process both
     * directions.
     */
    fun removeLoyaltyPoints(request: RemoveLoyaltyPointsRequest): Single<ApplyLoyaltyPointsResponse>

    fun removeTicket(request : RemoveTicketsRequest) : Single<RemoveTicketsResponse>

    fun applyGiftCard(request: ApplyGiftCardRequest): Single<ApplyGiftCardResponse>

    /**
     * Shares ApplyGiftCardResponse with applyGiftCard, so apply and remove results are handled
     * alike.
     */
    fun removeGiftCard(request: RemoveGiftCardRequest): Single<ApplyGiftCardResponse>

    /**
     * loyaltySessionToken is nullable, so the payment can be started without a loyalty session.
     */
    fun startExternalPayment(request: StartExternalPaymentRequest, loyaltySessionToken: String?): Promise<StartExternalPaymentResult, VolleyError, String>

    /**
     * getCardWallet and externalWalletPayment both return Promises, so wallet flows use done and
     * fail callbacks rather than Rx operators.
     */
    fun getCardWallet(request: GetCardWalletRequest): Promise<GetCardWalletResponse, VolleyError, String>

    fun externalWalletPayment(request: ExternalWalletPaymentRequest): Promise<ExternalWalletPaymentResponse, VolleyError, String>

    /**
     * Takes no arguments and resolves with Unit, so success carries no data and failure arrives
     * only as a VolleyError.
     */
    fun cancelOrder(): Promise<Unit, VolleyError, String>

    fun applyDiscount(request: ApplyDiscountsRequest): Single<ApplyDiscountsResponse>

    fun getOrderSessionSeatData(request: GetSessionSeatDataRequest) : Single<GetSessionSeatDataResponse>

    fun setSelectedSeats(request : SetSelectedSeatsRequest) : Single<SetSelectedSeatsResponse>

    /**
     * Being synchronous, it can be applied directly to a response obtained through either the
     * Promise style or the Single style.
     */
    fun isBadData(response: IResponse?): Boolean
}
