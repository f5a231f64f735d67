/*
 * An error-resume function for creating an anonymous member. Any Throwable becomes a failed Single
 * carrying a LoyaltyCreateMemberException with reason NETWORK_ERROR, and the original cause is
 * dropped.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import io.reactivex.Single
import io.reactivex.SingleSource
import nz.co.garlerex.android.movie.abc.feature.loyalty.signup.LoyaltyCreateMemberException
import nz.co.garlerex.android.movie.abc.feature.loyalty.signup.LoyaltyCreateMemberExceptionReason
import unnamed.LoyaltyModelResponse

internal object LoyaltyRepositoryImplCreateNewAnonymousMember2 :
    Function1<Throwable, SingleSource<out LoyaltyModelResponse?>> {
  override fun invoke(it: Throwable): SingleSource<LoyaltyModelResponse?> = Single
      .error(
          LoyaltyCreateMemberException(LoyaltyCreateMemberExceptionReason.NETWORK_ERROR))
}
