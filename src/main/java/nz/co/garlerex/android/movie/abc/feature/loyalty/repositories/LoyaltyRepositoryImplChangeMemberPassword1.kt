/*
 * An error-resume function for a password change. Every incoming Throwable is replaced by an
 * UpdateMemberPasswordException with reason NETWORK_ERROR, and the original cause is not kept.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import io.reactivex.Single
import io.reactivex.SingleSource
import nz.co.garlerex.android.movie.abc.feature.loyalty.updatepassword.UpdateMemberPasswordException
import nz.co.garlerex.android.movie.abc.feature.loyalty.updatepassword.UpdateMemberPasswordExceptionReason

internal object LoyaltyRepositoryImplChangeMemberPassword1 : Function1<Throwable, SingleSource<out Boolean>> {
  override fun invoke(throwable: Throwable): SingleSource<Boolean> = Single
      .error<Boolean>(UpdateMemberPasswordException(UpdateMemberPasswordExceptionReason.NETWORK_ERROR))
}
