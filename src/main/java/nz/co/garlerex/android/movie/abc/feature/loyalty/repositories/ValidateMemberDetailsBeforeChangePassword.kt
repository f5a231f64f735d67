/*
 * Maps a validation response to true only when its result is OK. Any other result emits false
 * instead of an error.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import io.reactivex.Single

import nz.co.garlerex.android.movie.mobileApi.models.ResultCode

import unnamed.LoyaltyModelResponse

internal object ValidateMemberDetailsBeforeChangePassword : (LoyaltyModelResponse) -> Single<Boolean> {

    override fun invoke(validateResponse: LoyaltyModelResponse): Single<Boolean> = Single.just(validateResponse.result == ResultCode.OK)
}
