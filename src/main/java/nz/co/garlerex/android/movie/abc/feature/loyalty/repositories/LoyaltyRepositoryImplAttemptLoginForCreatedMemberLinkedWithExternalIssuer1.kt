/*
 * An error-resume function for the external-issuer login step. Whatever Throwable comes in, it is
 * dropped and replaced by a failed Single. So callers never see the original cause, only the
 * LOGIN_FAILURE_NETWORK reason.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import io.reactivex.Single
import io.reactivex.SingleSource
import nz.co.garlerex.android.movie.abc.feature.loyalty.ExternalLoginResult
import nz.co.garlerex.android.movie.abc.feature.loyalty.signup.LoyaltyCreateMemberException
import nz.co.garlerex.android.movie.abc.feature.loyalty.signup.LoyaltyCreateMemberExceptionReason

/**
 * Maps any failure of the external issuer login to a network login failure.
 **/
internal object LoyaltyRepositoryImplAttemptLoginForCreatedMemberLinkedWithExternalIssuer1 :
    Function1<Throwable, SingleSource<out ExternalLoginResult?>> {
  override fun invoke(it: Throwable): SingleSource<ExternalLoginResult?> =
      Single.error(
          LoyaltyCreateMemberException(LoyaltyCreateMemberExceptionReason.LOGIN_FAILURE_NETWORK))
}
