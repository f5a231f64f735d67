/*
 * Lets flatMap chains use repository.reauthenticateWithToken as a function, reauthenticating the
 * member with a token that has already been validated.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import io.reactivex.Single

import nz.co.garlerex.android.movie.mobileApi.models.loyalty.LoyaltyToken

import unnamed.LoyaltyMember

internal class ValidateSavedMemberReauthenticate(private val repository: LoyaltyRepositoryImpl) : (LoyaltyToken) -> Single<LoyaltyMember> {
    override fun invoke(validToken: LoyaltyToken): Single<LoyaltyMember> = repository.reauthenticateWithToken(validToken)
}
