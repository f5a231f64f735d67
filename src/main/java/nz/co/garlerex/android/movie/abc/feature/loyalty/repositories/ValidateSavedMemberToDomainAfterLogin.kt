package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import nz.co.garlerex.android.framework.service.responses.loyalty.toDomain
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.AuthenticateLoyaltyModel

import unnamed.LoyaltyMember

/**
 * Converts the login response from the no-refresh-token path into a domain member.
 */
internal object ValidateSavedMemberToDomainAfterLogin : (AuthenticateLoyaltyModel) -> LoyaltyMember {
    override fun invoke(it: AuthenticateLoyaltyModel): LoyaltyMember = it.loyaltyMember.toDomain()!!
}
