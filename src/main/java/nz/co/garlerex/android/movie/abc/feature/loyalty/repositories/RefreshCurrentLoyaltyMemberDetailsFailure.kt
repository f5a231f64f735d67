/*
 * Recovers from errors raised while refreshing the current member's details. An unrecoverable
 * login error logs the member out and then fails with that same error. A token error re-validates
 * the saved member and then continues as a successful refresh. Any other error is passed on
 * unchanged.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import io.reactivex.Single

import nz.co.garlerex.android.movie.abc.service.UnrecoverableLoginErrorException
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.LoyaltyTokenException

import unnamed.LoyaltyMember

internal class RefreshCurrentLoyaltyMemberDetailsFailure(private val repository: LoyaltyRepositoryImpl) : (Throwable) -> Single<LoyaltyMember> {

    override fun invoke(throwable: Throwable): Single<LoyaltyMember> {

        // The token branch hands the validated member to the success handler, so the last-login
        // stamp and the details refresh run exactly as they do on the normal path.
        return when (throwable) {
            is UnrecoverableLoginErrorException -> repository.logoutLoyaltyMember(false).andThen(Single.error(throwable))
            is LoyaltyTokenException -> repository.validateSavedMember(false).flatMap(RefreshCurrentLoyaltyMemberDetailsSuccess(repository)::invoke)
            else -> Single.error(throwable)
        }
    }
}
