/*
 * Runs after a token refresh succeeds: it saves the new token, then reauthenticates the member
 * with it.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import io.reactivex.Single

import nz.co.garlerex.android.movie.mobileApi.models.loyalty.LoyaltyToken

import unnamed.LoyaltyMember

internal class ValidateSavedMemberRefreshed(private val repository: LoyaltyRepositoryImpl) : (LoyaltyToken) -> Single<LoyaltyMember> {
    override fun invoke(refreshedToken: LoyaltyToken): Single<LoyaltyMember> {
        // The token is stored before reauthenticating, so storage holds the new token even if
        // reauthentication later fails.
        repository.storage.storeLoyaltyToken(refreshedToken)
        return repository.reauthenticateWithToken(refreshedToken)
    }
}
