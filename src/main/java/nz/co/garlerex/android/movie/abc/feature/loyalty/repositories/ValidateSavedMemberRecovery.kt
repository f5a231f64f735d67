/*
 * Recovery step for saved-member validation that chooses how to sign in again from the kind of
 * error. A token error with stored credentials logs in afresh. An expired access token is
 * refreshed when a refresh token exists, and otherwise triggers a login. Every other error is
 * re-emitted.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import io.reactivex.Single

import nz.co.garlerex.android.framework.service.requests.RefreshLoyaltyTokenRequest
import nz.co.garlerex.android.movie.abc.service.LoyaltyAccessTokenExpiredException
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.LoyaltyTokenException

import unnamed.LoyaltyMember

/**
 * @return a Single that will either emit the re-authenticated member or fail with an error.
 */
internal class ValidateSavedMemberRecovery(private val repository: LoyaltyRepositoryImpl) : (Throwable) -> Single<LoyaltyMember> {

    override fun invoke(ex: Throwable): Single<LoyaltyMember> = when {
        // Needs both a stored user id and a stored password; a LoyaltyTokenException without them
        // falls through to the else branch and is re-emitted.
        ex is LoyaltyTokenException && repository.storage.storedUserID != null && repository.storage.storedPassword != null -> {
            repository
                .loginV2(
                    request = repository.buildAuthenticateV2Request(repository.storage.storedUserID, repository.storage.storedPassword, repository.getLoyaltyMemberType()),
                    returnStoredMember = false
                )
                .map(ValidateSavedMemberToDomain::invoke)
        }

        // When an expired access token has a refresh token, the token is refreshed, stored and
        // used to reauthenticate, all through ValidateSavedMemberRefreshed.
        ex is LoyaltyAccessTokenExpiredException -> {
            val refreshToken = repository.storage.loyaltyToken?.refreshToken

            if (refreshToken != null) {
                repository
                    .loyaltyV2Api
                    .refreshLoyaltyToken(
                        RefreshLoyaltyTokenRequest(refreshToken)
                    )
                    .flatMap(ValidateSavedMemberRefreshed(repository)::invoke)
            } else {
                // Without a refresh token, this branch logs in with the stored credentials; unlike
                // the first branch, it does not check them for null first.
                repository
                    .loginV2(
                        repository.buildAuthenticateV2Request(repository.storage.storedUserID, repository.storage.storedPassword, repository.getLoyaltyMemberType()),
                        returnStoredMember = false
                    )
                    .map(ValidateSavedMemberToDomainAfterLogin::invoke)
            }
        }
        else -> Single.error(ex)
    }
}
