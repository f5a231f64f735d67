/*
 * Checks a create-anonymous-member response and pulls out the member. A response is a success only
 * when its result is ResultCode.OK and it carries a member. Any other response becomes
 * LOGIN_FAILURE_UNKNOWN.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import io.reactivex.Single
import io.reactivex.SingleSource
import nz.co.garlerex.android.movie.abc.feature.loyalty.signup.LoyaltyCreateMemberException
import nz.co.garlerex.android.movie.abc.feature.loyalty.signup.LoyaltyCreateMemberExceptionReason
import nz.co.garlerex.android.movie.mobileApi.models.ResultCode
import unnamed.LoyaltyMember
import unnamed.LoyaltyModelResponse

internal object LoyaltyRepositoryImplCreateNewAnonymousMember3 :
    Function1<LoyaltyModelResponse, SingleSource<out LoyaltyMember?>> {
  override fun invoke(response: LoyaltyModelResponse): SingleSource<LoyaltyMember?> =
      if (response.result === ResultCode.OK && response.loyaltyMember != null) {
        Single.just(response.loyaltyMember)
      } else Single
          .error(LoyaltyCreateMemberException(LoyaltyCreateMemberExceptionReason.LOGIN_FAILURE_UNKNOWN))
}
