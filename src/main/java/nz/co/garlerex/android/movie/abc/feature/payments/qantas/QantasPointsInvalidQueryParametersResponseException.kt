/*
 * A failure that carries a QueryPaymentParametersResponse for the catcher to inspect; it sets no
 * cause.
 */
package nz.co.garlerex.android.movie.abc.feature.payments.qantas

import nz.co.garlerex.android.movie.mobileApi.models.QueryPaymentParametersResponse

internal class QantasPointsInvalidQueryParametersResponseException(val queryParameters: QueryPaymentParametersResponse) : QantasPointsException()
