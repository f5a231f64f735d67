/*
 * Declares the calls the app makes to the REST data service for orders, deal and ticket vouchers,
 * gift-card balances, tips and seat swaps. Calls whose reply carries nothing needed return
 * Completable, which only signals completion or error. The rest emit one parsed response through
 * Single. RestDataV2ApiImpl implements it, placing each argument either in the URL path or in a
 * JSON body.
 */
package nz.co.garlerex.android.movie.abc.service.restdata

import nz.co.garlerex.android.framework.service.requests.ApplyDealVoucherRequest
import nz.co.garlerex.android.framework.service.requests.CreateOrderRequest
import nz.co.garlerex.android.framework.service.requests.GiftCardBalanceCheckRequest
import nz.co.garlerex.android.framework.service.requests.RemoveDealVoucherRequest
import nz.co.garlerex.android.framework.service.requests.SetTicketsRequest
import nz.co.garlerex.android.framework.service.requests.SwapSeatsRequest
import nz.co.garlerex.android.framework.service.requests.ValidateTicketVoucherRequest
import nz.co.garlerex.android.framework.service.requests.ValidateTicketVoucherResponse
import nz.co.garlerex.android.framework.service.responses.CreateOrderResponse
import nz.co.garlerex.android.framework.service.responses.GetVoucherDetailsResponse
import nz.co.garlerex.android.framework.service.responses.GiftCard
import nz.co.garlerex.android.framework.service.responses.OrderV2Response

import io.reactivex.Completable
import io.reactivex.Single

interface RestDataV2Api {
    fun applyDealVoucher(requestBody: ApplyDealVoucherRequest, userSessionId: String): Completable
    fun createOrder(requestBody: CreateOrderRequest): Single<CreateOrderResponse>
    fun getGiftCardBalance(request: GiftCardBalanceCheckRequest): Single<GiftCard>
    fun getVoucherDetails(barcodeId: String): Single<GetVoucherDetailsResponse>
    fun removeDealVoucher(requestBody: RemoveDealVoucherRequest, userSessionId: String): Completable
    /**
     * A null loyaltySessionToken means the call is made without the loyalty token. The third
     * argument ends up in the URL path, not the body.
     */
    fun setTickets(requestBody: SetTicketsRequest, userSessionId: String, sessionToken: String, loyaltySessionToken: String?): Single<OrderV2Response>
    fun setTip(tip: Long, userSessionId: String): Completable
    /**
     * bookingId and cinemaId both become path segments, not body fields.
     */
    fun swapSeats(requestBody: SwapSeatsRequest, bookingId: String, cinemaId: String): Completable
    fun validateTicketVoucher(requestBody: ValidateTicketVoucherRequest): Single<ValidateTicketVoucherResponse>
}
