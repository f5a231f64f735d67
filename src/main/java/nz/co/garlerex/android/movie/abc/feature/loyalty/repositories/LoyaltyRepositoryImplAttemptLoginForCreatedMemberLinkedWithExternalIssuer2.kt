/*
 * Unwraps an ExternalLoginResult into its LoyaltyMember. A present member continues as a
 * successful Single, and an absent one becomes a LoyaltyCreateMemberException with reason
 * LOGIN_FAILURE_UNKNOWN.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import io.reactivex.Single
import io.reactivex.SingleSource
import nz.co.garlerex.android.movie.abc.feature.loyalty.ExternalLoginResult
import nz.co.garlerex.android.movie.abc.feature.loyalty.signup.LoyaltyCreateMemberException
import nz.co.garlerex.android.movie.abc.feature.loyalty.signup.LoyaltyCreateMemberExceptionReason
import unnamed.LoyaltyMember

internal object LoyaltyRepositoryImplAttemptLoginForCreatedMemberLinkedWithExternalIssuer2 :
    Function1<ExternalLoginResult, SingleSource<out LoyaltyMember?>> {
  override fun invoke(
      result: ExternalLoginResult
  ): SingleSource<LoyaltyMember?> =
      result.run {
        when {
          // `!==` is a reference check against null here, so it acts the same as `!= null`. Any
          // non-null member passes through as it is.
          member !== null -> Single.just(member)
          else -> Single.error(LoyaltyCreateMemberException(LoyaltyCreateMemberExceptionReason.LOGIN_FAILURE_UNKNOWN))
        }
      }
}
