package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import nz.co.garlerex.android.framework.service.responses.loyalty.toDomain
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.AuthenticateLoyaltyModel

import unnamed.LoyaltyMember

/**
 * Converts the login response from the token-error path into a domain member.
 */
internal object ValidateSavedMemberToDomain : (AuthenticateLoyaltyModel) -> LoyaltyMember {
    override fun invoke(it: AuthenticateLoyaltyModel): LoyaltyMember = it.loyaltyMember.toDomain()!!
}
