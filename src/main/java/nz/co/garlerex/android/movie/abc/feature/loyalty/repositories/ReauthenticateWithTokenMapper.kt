/*
 * Completes a re-authentication made with a stored token. It converts the response's member to the
 * domain type and records a non-anonymous login state. The session token comes from the token
 * passed in, not from the response. If the member, member id, session id or that access token is
 * missing, it throws LoyaltyLoginError instead of returning.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import nz.co.garlerex.android.framework.service.responses.loyalty.toDomain
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.AuthenticateLoyaltyModel
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.LoyaltyToken

import unnamed.LoyaltyMember

internal class ReauthenticateWithTokenMapper(
    private val token: LoyaltyToken,
    private val repository: LoyaltyRepositoryImpl
) : Function1<AuthenticateLoyaltyModel, LoyaltyMember> {

    override fun invoke(response: AuthenticateLoyaltyModel): LoyaltyMember {
        val domainMember = response.loyaltyMember.toDomain()
        val memberId = domainMember?.memberId
        val sessionId = response.userSessionId
        // This comes from the constructor token, so a response carrying a fresh token does not
        // change the stored session token.
        val accessToken = token.accessToken

        if (domainMember != null && memberId != null && sessionId != null && accessToken != null) {
            repository.updateLoginState(
                member = domainMember,
                memberId = memberId,
                sessionToken = accessToken,
                userSessionId = sessionId,
                anonymousMember = false
            )
            return domainMember
        }

        // The exception is reached only when at least one of the four values is null.
        throw LoyaltyRepositoryImpl.LoyaltyLoginError()
    }
}
