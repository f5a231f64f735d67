package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import nz.co.garlerex.android.framework.service.responses.loyalty.toDomain
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.AuthenticateLoyaltyModel
import unnamed.LoyaltyMember

internal object LoyaltyRepositoryImplLoginMapper2 : Function1<AuthenticateLoyaltyModel, LoyaltyMember?> {
  /**
   * Same mapping as LoginMapper1, used on the non-anonymous login path.
   */
  override fun invoke(authResponse: AuthenticateLoyaltyModel): LoyaltyMember? =
      authResponse.loyaltyMember.toDomain()
}
