/*
 * Looks up, validates and removes voucher tickets for a cinema session, and returns RxJava types
 * to the callers of VoucherRepository. Private builders fill the request objects from connectivity
 * settings and from the current order session id that UserSessionManager holds. Barcode lookups
 * branch on whether a loyalty member is logged in: members go through sendWithRetry and pass the
 * token's orderSessionId, while guests call the data API directly. Service failures become
 * voucher-specific exceptions or GeneralConnectionError, and each ticket that is mapped learns
 * whether its loyalty balance type is the member's default.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist.voucher

import com.android.volley.VolleyError
import com.google.inject.Inject

import io.reactivex.Completable
import io.reactivex.Single

import java.util.regex.Pattern

import nz.co.garlerex.android.framework.service.requests.AddTicketsRequest
import nz.co.garlerex.android.framework.service.requests.RemoveTicketsRequest
import nz.co.garlerex.android.framework.service.requests.ValidateTicketVoucherRequest
import nz.co.garlerex.android.framework.service.responses.GetTicketsForBarcodeResponse
import nz.co.garlerex.android.movie.abc.dataprovider.settings.ConnectivitySettings
import nz.co.garlerex.android.movie.abc.db.loyalty.LoyaltyMemberStorage
import nz.co.garlerex.android.movie.abc.feature.order.Order
import nz.co.garlerex.android.movie.abc.feature.order.toDomain
import nz.co.garlerex.android.movie.abc.feature.ticketlist.TicketType
import nz.co.garlerex.android.movie.abc.feature.ticketlist.mapToDomain
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionManager
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.sendWithRetry
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.sendWithUserSessionIdRetry
import nz.co.garlerex.android.movie.abc.service.restdata.IRestDataApi
import nz.co.garlerex.android.movie.abc.service.restdata.RestDataV2Api
import nz.co.garlerex.android.movie.abc.service.restdata.params.GetTicketsForBarcodeParams
import nz.co.garlerex.android.movie.abc.service.restticketing.IRestTicketingApi
import nz.co.garlerex.android.movie.abc.service.tasks.RequestFactory
import nz.co.garlerex.android.movie.abc.utils.orFalse
import nz.co.garlerex.android.movie.abc.utils.asRx
import nz.co.garlerex.android.movie.mobileApi.models.ExtendedResultCode
import nz.co.garlerex.android.movie.mobileApi.models.ResultCode
import nz.co.garlerex.android.movie.mobileApi.models.GeneralConnectionError

import unnamed.TicketRemoval
import unnamed.ConnectTicketType

class VoucherRepositoryImpl @Inject constructor(
    private val restDataApi: IRestDataApi,
    private val restDataV2Api: RestDataV2Api,
    private val connectivitySettings: ConnectivitySettings,
    private val restTicketingApi: IRestTicketingApi,
    private val userSessionManager: UserSessionManager,
    private val loyaltyMemberStorage: LoyaltyMemberStorage,
) : VoucherRepository {
    //region private methods
    private fun buildVoucherTicketRemovalArray(ticketId: String, sessionIdSource: String): Array<TicketRemoval> {
        // Each removal entry carries exactly one ticket id.
        val tr = TicketRemoval()
        tr.Tickets = arrayOf(ticketId)

        // check if we're dealing with a complete SessionId, or just the indexing SessionId
        val p = Pattern.compile(".+\\-(\\d+)", Pattern.CASE_INSENSITIVE)
        val matcher = p.matcher(sessionIdSource)

        // An input with no hyphen-digit run, such as "345", leaves SessionId at whatever
        // TicketRemoval's constructor set.
        if (matcher.find()) {
            tr.SessionId = matcher.group(1)
        }

        // An empty array is set rather than leaving the field unassigned, since voucher removals
        // carry no package tickets.
        tr.PackageTicketIds = arrayOf()

        // Each call yields a one-element array, so one removal request removes one voucher ticket.
        return arrayOf(tr)
    }

    private fun createAddTicketsRequest(
        barcode: String,
        pin: String?,
        sessionId: String,
        cinemaId: String,
        areaCategoryCode: String?,
    ): AddTicketsRequest {
        val req = RequestFactory.create(AddTicketsRequest::class.java, connectivitySettings) as AddTicketsRequest
        req.CinemaId = cinemaId
        req.ExcludeAreasWithoutTickets = false
        req.IncludeAllSeatPriorities = true
        req.IncludeSeatNumbers = true
        req.ProcessOrderValue = true
        req.ReturnOrder = true
        req.SessionId = sessionId
        req.SkipAutoAllocation = false
        // The ticket types are built from the voucher data alone, so the server validates the
        // barcode while it adds the ticket.
        req.TicketTypes = getVoucherTicketsForValidation(barcode, pin, areaCategoryCode)
        // The order id is read when the request is built, not when the returned Single is
        // subscribed.
        req.UserSessionId = userSessionManager.getOrderId()
        req.UserSelectedSeatingSupported = true
        req.ReturnSeatData = false

        return req
    }

    @Suppress("DEPRECATION")
    private fun createRemoveTicketsRequest(
        ticketId: String,
        indexingSessionId: String,
        userSessionId: String?,
    ): RemoveTicketsRequest =
        (RequestFactory
            .create(RemoveTicketsRequest::class.java, connectivitySettings) as RemoveTicketsRequest)
            .apply {
                ReturnOrder = true
                // The indexing session id goes through the regex, so only its trailing digit run
                // reaches SessionId.
                TicketRemovals = buildVoucherTicketRemovalArray(ticketId, indexingSessionId)
                // This may be null when the token has no orderSessionId.
                UserSessionId = userSessionId
            }

    private fun createTicketsForBarcodeParams(
        barcode: String,
        sessionId: String,
        cinemaId: String,
        orderSessionId: String? = null,
    ): GetTicketsForBarcodeParams {
        // orderSessionId stays null for guests, so their lookup is not tied to an order.
        return GetTicketsForBarcodeParams(
            cinemaId = cinemaId,
            sessionId = sessionId,
            voucherBarcode = barcode,
            userSessionId = orderSessionId,
        )
    }

    private fun getTicketsForBarcodeForMember(
        barcode: String,
        sessionId: String,
        cinemaId: String,
    ): Single<GetTicketsForBarcodeResponse> {
        // Members go through sendWithRetry, which supplies the token whose orderSessionId is sent;
        // guests call the API once with no user session id.
        return if (loyaltyMemberStorage.isMemberLoggedIn()) {
            userSessionManager.sendWithRetry { token ->
                restDataApi.getTicketsForBarcode(
                    createTicketsForBarcodeParams(barcode, sessionId, cinemaId, orderSessionId = token.orderSessionId),
                )
            }
        } else {
            restDataApi.getTicketsForBarcode(createTicketsForBarcodeParams(barcode, sessionId, cinemaId))
        }
    }

    @Suppress("DEPRECATION")
    private fun getVoucherTicketsForValidation(barcode: String, pin: String?, areaCategoryCode: String?): Array<ConnectTicketType> {
        // There is always one entry with quantity 1, and the pin and area category may be null.
        return arrayOf(
            ConnectTicketType().apply {
                Qty = 1
                OptionalBarcode = barcode
                OptionalAreaCategoryCode = areaCategoryCode
                OptionalBarcodePin = pin
            },
        )
    }

    private fun isDefaultLoyaltyBalanceType(loyaltyBalanceTypeId: String?): Boolean {
        // The result is false when no member is stored, when no balance matches the id, or when
        // isDefault is null.
        return loyaltyMemberStorage.getLoyaltyMember()?.findBalanceById(loyaltyBalanceTypeId)?.isDefault.orFalse()
    }

    private fun toException(code: ExtendedResultCode): Exception {
        // Any code not listed here, including an unexpected one, becomes VoucherGeneralException.
        return when (code) {
            ExtendedResultCode.VoucherNotValid -> {
                VoucherNotValidException()
            }
            ExtendedResultCode.VoucherPinIncorrect -> {
                VoucherPinIncorrectException()
            }
            ExtendedResultCode.VoucherPinRequired -> {
                VoucherPinRequiredException()
            }
            ExtendedResultCode.VouchersDisallowed -> {
                VouchersDisallowedException()
            }
            ExtendedResultCode.DuplicateVoucher -> {
                VoucherDuplicateException()
            }
            ExtendedResultCode.NumberOfVoucherRedemptionsExceeded -> {
                VoucherMaxRedemptionsExceededException()
            }
            else -> {
                VoucherGeneralException()
            }
        }
    }
    //endregion

    override fun getTicketsForBarcode(barcode: String, sessionId: String, cinemaId: String): Single<List<TicketType>> {
        // Errors are translated before flatMap, so the exceptions raised inside flatMap reach the
        // subscriber unchanged. Volley transport errors become GeneralConnectionError and every
        // other failure becomes VoucherGeneralException.
        return getTicketsForBarcodeForMember(barcode, sessionId, cinemaId).onErrorResumeNext { error ->
            if (error is VolleyError) {
                Single.error(GeneralConnectionError())
            } else {
                Single.error(VoucherGeneralException())
            }
        }.flatMap { response ->
            val tickets = response.Tickets
            // A result other than OK, or a null ticket list, means the voucher is invalid; an OK
            // result with an empty list means vouchers are disallowed for this session.
            if (response.result != ResultCode.OK || tickets == null) {
                Single.error(VoucherNotValidException())
            } else {
                if (tickets.isEmpty()) {
                    Single.error(VouchersDisallowedException())
                } else {
                    Single.just(
                        tickets.mapNotNull {
                            // mapNotNull drops any ticket whose mapping returns null, and each
                            // ticket reads loyalty member storage again to check its balance type.
                            it.mapToDomain(isDefaultLoyaltyBalanceType(it.loyaltyBalanceTypeId))
                        },
                    )
                }
            }
        }
    }

    override fun removeVoucher(ticketId: String, indexingSessionId: String): Completable {
        // Single.create builds the request on each subscription, so a retry picks up the current
        // token's orderSessionId.
        return userSessionManager.sendWithUserSessionIdRetry {
            Single.create<RemoveTicketsRequest> { emitter ->
                emitter.onSuccess(
                    createRemoveTicketsRequest(
                        ticketId,
                        indexingSessionId,
                        userSessionId = it.orderSessionId,
                    ),
                )
            }
        }.flatMapCompletable {
            // The response is discarded and only success or failure is reported.
            restTicketingApi.removeTicket(it).toCompletable()
        }
    }

    override fun validateTicketVoucherV1(
        barcode: String,
        pin: String?,
        sessionId: String,
        cinemaId: String,
        areaCategoryCode: String?,
    ): Single<Order> {
        // Unlike the lazy removal path, the request and its order id are captured here when the
        // method is called.
        val request = createAddTicketsRequest(barcode, pin, sessionId, cinemaId, areaCategoryCode)
        return asRx { restTicketingApi.addTickets(request) }
            .flatMap { response ->
                if (restTicketingApi.isBadData(response)) {
                    Single.error(toException(response.ExtendedResultCode))
                } else if (response.ExtendedResultCode == ExtendedResultCode.NumberOfVoucherRedemptionsExceeded) {
                    Single.error(VoucherDuplicateException())
                } else {
                    Single.just(response.Order.toDomain())
                }
            }
            .onErrorResumeNext { error ->
                if (error is VoucherException) {
                    Single.error(error)
                } else {
                    Single.error(GeneralConnectionError())
                }
            }
    }

    override fun validateTicketVoucherV2(
        barcode: String,
        pin: String?,
        sessionId: String,
        cinemaId: String,
    ): Single<TicketVoucherValidationModel> {
        // No error mapping is applied here, so API failures reach the caller as raised.
        return restDataV2Api.validateTicketVoucher(
            ValidateTicketVoucherRequest(barcode, pin, sessionId, cinemaId),
        )
            .map { response ->
                TicketVoucherValidationModel(
                    ticketTypeCodes = response.ticketTypes?.mapNotNull { it.ticketTypeCode }.orEmpty(),
                    numberOfRedemptionsRemaining = response.numberOfRedemptionsRemaining ?: 0,
                )
            }
    }
}
