package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import nz.co.garlerex.android.framework.service.responses.loyalty.toDomain
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.AuthenticateLoyaltyModel
import unnamed.LoyaltyMember

internal object LoyaltyRepositoryImplLoginMapper1 : Function1<AuthenticateLoyaltyModel, LoyaltyMember?> {
  /**
   * The authenticate response's member is converted to the domain model, and the result may be
   * null.
   */
  override fun invoke(authResponse: AuthenticateLoyaltyModel): LoyaltyMember? =
      authResponse.loyaltyMember.toDomain()
}
