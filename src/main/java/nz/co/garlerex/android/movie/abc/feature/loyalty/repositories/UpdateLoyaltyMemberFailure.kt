/*
 * Maps errors from the member-update call onto the errors the caller expects. Client-side HTTP
 * failures are kept as they are, and every other failure becomes a network error.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import io.reactivex.Single

import java.net.HttpURLConnection

import nz.co.garlerex.android.framework.service.responses.Response
import nz.co.garlerex.android.movie.abc.feature.loyalty.updatemember.UpdateMemberException
import nz.co.garlerex.android.movie.abc.feature.loyalty.updatemember.UpdateMemberExceptionReason
import nz.co.garlerex.android.movie.mobileApi.models.ResponseError

internal object UpdateLoyaltyMemberFailure : (Throwable) -> Single<Response> {
    override fun invoke(error: Throwable): Single<Response> {

        // Errors that are not ResponseError give a null status, so they fall into the else branch.
        val errorStatus = (error as? ResponseError)?.statusCode
        return when (errorStatus) {
            // 400, 401 and 403 pass through unchanged; for example, a 500 or a timeout becomes
            // UpdateMemberException(NETWORK_ERROR).
            HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN -> Single.error(error)
            else -> Single.error(UpdateMemberException(UpdateMemberExceptionReason.NETWORK_ERROR))
        }
    }
}
