/*
 * An error-resume function for creating a member. Any Throwable turns into a failed Single with a
 * LoyaltyCreateMemberException of reason NETWORK_ERROR, and the original error is not passed on.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import io.reactivex.Single
import io.reactivex.SingleSource
import nz.co.garlerex.android.framework.service.responses.Response
import nz.co.garlerex.android.movie.abc.feature.loyalty.signup.LoyaltyCreateMemberException
import nz.co.garlerex.android.movie.abc.feature.loyalty.signup.LoyaltyCreateMemberExceptionReason

internal object LoyaltyRepositoryImplCreateNewMember1 : Function1<Throwable, SingleSource<out Response?>> {
  override fun invoke(it: Throwable): SingleSource<Response?> = Single
      .error(
          LoyaltyCreateMemberException(LoyaltyCreateMemberExceptionReason.NETWORK_ERROR))
}
