/*
 * Turns a scanned voucher barcode into a deal that is applied to, or removed from, the current
 * order through the REST API. Applying first fetches the voucher details and checks them against
 * the order state and the voucher's deal list. It then posts the apply request with the single
 * deal id it found. Server 400 responses carry a JSON errorCode, which three private mappers turn
 * into DealVoucherException subtypes whose meanings differ per call. Other failures become
 * GeneralConnectionError, and the order id is read from the user session manager on each call.
 */
package nz.co.garlerex.android.movie.abc.feature.dealvouchers

import com.google.gson.JsonParser
import com.google.inject.Inject

import nz.co.garlerex.android.framework.service.requests.ApplyDealVoucherRequest
import nz.co.garlerex.android.framework.service.requests.RemoveDealVoucherRequest
import nz.co.garlerex.android.framework.service.responses.VoucherStatus
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionManager
import nz.co.garlerex.android.movie.abc.service.restdata.RestDataV2Api
import nz.co.garlerex.android.movie.mobileApi.models.GeneralConnectionError
import nz.co.garlerex.android.movie.mobileApi.models.ResponseError

import io.reactivex.Completable
import io.reactivex.Single

class DealVoucherRepositoryImpl @Inject constructor(
        private val restDataV2Api: RestDataV2Api,
        private val userSessionManager: UserSessionManager,
        private val orderState: OrderState
) : DealVoucherRepository {

    override fun applyDealVoucher(barcode: String): Completable =
            restDataV2Api.getVoucherDetails(barcode)
                    .flatMap { voucher ->
                        val dealsOnVoucher = voucher.miscellaneousRedemptions?.deals?.mapNotNull { it.id }.orEmpty()

                        // This check runs first, so a barcode already in the order reports
                        // AlreadyAdded even when the voucher is also expired or malformed.
                        val alreadyAdded = orderState.dealVouchers.any {
                            it.barcode == barcode
                        }

                        when {
                            alreadyAdded -> Single.error<String>(DealVoucherAlreadyAddedException())
                            // Exactly one non-null deal id is required: ids ["A", null] reduce to
                            // ["A"] and pass, while a missing deals list or two ids fail.
                            dealsOnVoucher.isEmpty() || dealsOnVoucher.count() > 1 -> Single.error<String>(DealVoucherInvalidException())
                            voucher.status == VoucherStatus.EXPIRED -> Single.error<String>(DealVoucherExpiredException())
                            else -> Single.just(dealsOnVoucher[0])
                        }
                    }
                    .onErrorResumeNext { throwable ->
                        if (throwable is ResponseError && throwable.statusCode == 400) {
                            // Only 400 responses from the details call are mapped here;
                            // DealVoucherExceptions raised in the flatMap above pass through the
                            // else branch untouched.
                            Single.error(getVoucherDetailsError(throwable.parseErrorCode()))
                        } else {
                            Single.error(throwable)
                        }
                    }
                    .flatMapCompletable { dealDefinitionId ->
                        val voucherRequest = ApplyDealVoucherRequest(barcode, dealDefinitionId, null, true)
                        userSessionManager.getOrderId()?.let { restDataV2Api.applyDealVoucher(voucherRequest, it) }
                    }
                    .onErrorResumeNext { throwable ->
                        if (throwable is ResponseError && throwable.statusCode == 400) {
                            Completable.error(applyDealVoucherError(throwable.parseErrorCode()))
                        } else if (throwable is DealVoucherException) {
                            // Keeps the exceptions already mapped in the details step, so this
                            // handler does not turn them into GeneralConnectionError.
                            Completable.error(throwable)
                        } else {
                            Completable.error(GeneralConnectionError())
                        }
                    }

    /**
     * A null or empty order id skips the API call, and the method fails with
     * GeneralConnectionError.
     */
    override fun removeDealVoucher(barcode: String, dealDefinitionId: String): Completable =
            RemoveDealVoucherRequest(barcode, dealDefinitionId, null).let { removeVoucherRequest ->
                userSessionManager.getOrderId()
                        ?.takeIf { it.isNotEmpty() }
                        ?.let {
                            restDataV2Api.removeDealVoucher(removeVoucherRequest, it)
                        }
                        ?.onErrorResumeNext { throwable ->
                            if (throwable is ResponseError && throwable.statusCode == 400) {
                                Completable.error(removeDealVoucherError(throwable.parseErrorCode()))
                            } else if (throwable is DealVoucherException) {
                                Completable.error(throwable)
                            } else {
                                Completable.error(GeneralConnectionError())
                            }
                        } ?: Completable.error(GeneralConnectionError())
            }

    /**
     * Error code 110 means something different for each call: here it is a details failure, for
     * apply an unavailable deal, and for remove a voucher that is not in the order.
     */
    private fun getVoucherDetailsError(errorCode: Int): DealVoucherException = when (errorCode) {
        100 -> DealVoucherNoCinemasAllowOnlineVoucherValidationException()
        110 -> DealVoucherFailedToGetVoucherDetailsException()
        else -> DealVoucherGeneralException()
    }

    /**
     * Codes outside 100–102 and 110–111 fall back to DealVoucherGeneralException.
     */
    private fun applyDealVoucherError(errorCode: Int): DealVoucherException = when (errorCode) {
        100 -> DealVoucherInsufficientRedemptionsException()
        101 -> DealVoucherInvalidException()
        102 -> DealVoucherFailedToGetVoucherDetailsException()
        110 -> DealVoucherDealUnavailableForVoucherException()
        111 -> DealVoucherDealUnavailableForSalesChannelException()
        else -> DealVoucherGeneralException()
    }

    /**
     * Any code other than 110 yields the generic RemoveDealVoucherException.
     */
    private fun removeDealVoucherError(errorCode: Int): DealVoucherException = when (errorCode) {
        110 -> RemoveDealVoucherRequestedVoucherIsNotInOrderException()
        else -> RemoveDealVoucherException()
    }

    /**
     * Reads errorCode from the JSON error body, so {"errorCode":110} returns 110.
     */
    private fun ResponseError.parseErrorCode(): Int = JsonParser().parse(response).asJsonObject.get("errorCode").asInt
}
