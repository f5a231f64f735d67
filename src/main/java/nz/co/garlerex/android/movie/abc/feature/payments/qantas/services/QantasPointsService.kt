/*
 * Contract for checking points-payment availability and the order minimum, and for fetching points
 * payment parameters for a member, an amount in cents and a cinema.
 */
package nz.co.garlerex.android.movie.abc.feature.payments.qantas.services

import io.reactivex.Single
import nz.co.garlerex.android.movie.abc.feature.payments.qantas.models.QantasPointsParams

interface QantasPointsService {
    fun isQantasPointsPaymentAvailable(): Boolean
    fun orderValueMeetsQantasMinimum(orderValue: Long): Boolean
    fun getQantasPaymentParameters(
        memberId: String,
        orderAmountCents: Long,
        cinemaId: String
    ): Single<QantasPointsParams>
}
