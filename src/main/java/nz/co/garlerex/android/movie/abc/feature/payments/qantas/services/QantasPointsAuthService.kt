/*
 * Contract for starting the points authorisation flow, which yields a member ID and access token.
 */
package nz.co.garlerex.android.movie.abc.feature.payments.qantas.services

import io.reactivex.Single
import nz.co.garlerex.android.movie.abc.feature.payments.qantas.models.QantasAuthResult

interface QantasPointsAuthService {
    fun beginQantasAuthorisationFlow(): Single<QantasAuthResult>
}
