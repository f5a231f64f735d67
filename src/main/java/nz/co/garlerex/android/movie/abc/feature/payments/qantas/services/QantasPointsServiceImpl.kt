/*
 * Decides whether points payment can be offered, and fetches the payment limits for an order. The
 * availability check and the minimum check read only QantasPointsSettings.
 * getQantasPaymentParameters calls MobileApi.queryPaymentParameters and first translates API
 * failures into points-specific exceptions. It then validates the successful response and combines
 * it with the caller's order amount into QantasPointsParams.
 */
package nz.co.garlerex.android.movie.abc.feature.payments.qantas.services

import com.google.gson.JsonSyntaxException
import io.reactivex.Single
import nz.co.garlerex.android.movie.abc.dataprovider.settings.QantasPointsSettings
import nz.co.garlerex.android.movie.abc.feature.payments.qantas.QantasPointsInsufficientBalanceException
import nz.co.garlerex.android.movie.abc.feature.payments.qantas.QantasPointsInvalidQueryParametersResponseException
import nz.co.garlerex.android.movie.abc.feature.payments.qantas.QantasPointsNetworkException
import nz.co.garlerex.android.movie.abc.feature.payments.qantas.QantasPointsUnknownException
import nz.co.garlerex.android.movie.abc.feature.payments.qantas.models.QantasPointsParams
import nz.co.garlerex.android.movie.mobileApi.json.Json
import nz.co.garlerex.android.movie.mobileApi.models.ErrorResponse
import nz.co.garlerex.android.movie.mobileApi.models.QueryPaymentParametersRequest
import nz.co.garlerex.android.movie.mobileApi.models.QueryPaymentParametersResponse
import nz.co.garlerex.android.movie.mobileApi.models.ResponseError
import nz.co.garlerex.android.movie.mobileApi.service.MobileApi
import javax.inject.Inject

class QantasPointsServiceImpl @Inject constructor(
    private val qantasPointsSettings: QantasPointsSettings,
    private val mobileApi: MobileApi
) : QantasPointsService {

    /**
     * Being enabled is not enough: the auth URL, client ID and token URL must all be non-empty,
     * because the auth flow builds its request from them. When the feature is disabled, &&
     * short-circuits and the three settings are never read.
     */
    override fun isQantasPointsPaymentAvailable(): Boolean {
        val qantasPaymentEnabled = qantasPointsSettings.qantasPaymentEnabled()

        val qantasPaymentConfigured =
            qantasPaymentEnabled &&
                listOf(
                    qantasPointsSettings.qantasPaymentAuthUrl(),
                    qantasPointsSettings.qantasPaymentClientId(),
                    qantasPointsSettings.qantasPaymentTokenUrl()
                )
                    .all { it.isNotEmpty() }

        return qantasPaymentConfigured
    }

    /**
     * The comparison is inclusive and in cents: with a minimum of 2000, an order of 2000 passes
     * and one of 1999 fails.
     */
    override fun orderValueMeetsQantasMinimum(orderValue: Long) =
        orderValue >= qantasPointsSettings.qantasPaymentMinOrderValueCents()

    override fun getQantasPaymentParameters(
        memberId: String,
        orderAmountCents: Long,
        cinemaId: String
    ): Single<QantasPointsParams> {
        val request = QueryPaymentParametersRequest(orderAmountCents, memberId, "QFF")

        return mobileApi
            .queryPaymentParameters(request, cinemaId)
            .onErrorResumeNext { error ->
                // Errors without a readable error code are treated as network failures
                val e = when {
                    // Only a ResponseError carries a body to inspect; any other failure becomes an
                    // unknown exception that wraps the original error.
                    error is ResponseError -> {
                        // Malformed JSON, a null parse result and a body without an errorCode all
                        // end up as null here, so they share the null branch below.
                        val errorCode = try {
                            Json.parse(error.response, ErrorResponse::class.java)?.errorCode
                        } catch (e1: JsonSyntaxException) {
                            null
                        }

                        // Any readable code other than the insufficient-balance one is kept inside
                        // an unknown exception. For example, "205" gives
                        // QantasPointsUnknownException(error).
                        when (errorCode) {
                            // An unreadable error code surfaces as a network exception.
                            INSUFFICIENT_POINTS_BALANCE_ERROR_CODE ->
                                QantasPointsInsufficientBalanceException()
                            null -> QantasPointsNetworkException()
                            else -> QantasPointsUnknownException(error)
                        }
                    }
                    else -> QantasPointsUnknownException(error)
                }

                Single.error<QueryPaymentParametersResponse>(e)
            }.map { paymentParameters ->
                val minAmount = paymentParameters.minAmount
                val maxAmount = paymentParameters.maxAmount
                val dollarsPerPointRatio = paymentParameters.dollarsPerPointRatio

                if (minAmount == null ||
                    maxAmount == null ||
                    dollarsPerPointRatio == null
                ) {
                    throw QantasPointsInvalidQueryParametersResponseException(paymentParameters)
                } else {
                    // orderAmountCents comes from the caller, not from the response, so the server
                    // limits are paired with the order they were queried for.
                    QantasPointsParams(
                        minAmount,
                        maxAmount,
                        dollarsPerPointRatio,
                        orderAmountCents
                    )
                }
            }
    }

    companion object {
        /**
         * This error code string selects the insufficient-balance exception and is compared by
         * string equality in the when above.
         */
        private const val INSUFFICIENT_POINTS_BALANCE_ERROR_CODE = "101"
    }
}
