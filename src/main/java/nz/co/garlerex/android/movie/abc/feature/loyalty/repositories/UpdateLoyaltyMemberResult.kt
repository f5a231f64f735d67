/*
 * Maps the response of a member update to a success flag. This never emits false: a non-OK result
 * becomes an UpdateMemberException with reason UNKNOWN that carries the server's error
 * description.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import io.reactivex.Single

import nz.co.garlerex.android.framework.service.responses.Response
import nz.co.garlerex.android.movie.abc.feature.loyalty.updatemember.UpdateMemberException
import nz.co.garlerex.android.movie.abc.feature.loyalty.updatemember.UpdateMemberExceptionReason
import nz.co.garlerex.android.movie.mobileApi.models.ResultCode

internal object UpdateLoyaltyMemberResult : (Response) -> Single<Boolean> {

    override fun invoke(response: Response): Single<Boolean> = when {
        response.result == ResultCode.OK -> Single.just(true)
        else -> Single.error(UpdateMemberException(UpdateMemberExceptionReason.UNKNOWN, response.ErrorDescription))
    }
}
