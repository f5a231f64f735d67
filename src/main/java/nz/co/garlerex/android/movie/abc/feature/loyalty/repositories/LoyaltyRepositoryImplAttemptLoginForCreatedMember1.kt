/*
 * Turns a failed login for a just-created member into a LoyaltyCreateMemberException. It tries to
 * read the throwable's message as the name of a ResultCode and always emits an error, whose reason
 * depends on the code found.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import io.reactivex.Single
import io.reactivex.SingleSource
import nz.co.garlerex.android.movie.abc.feature.loyalty.signup.LoyaltyCreateMemberException
import nz.co.garlerex.android.movie.abc.feature.loyalty.signup.LoyaltyCreateMemberExceptionReason
import nz.co.garlerex.android.movie.mobileApi.models.ResultCode
import unnamed.LoyaltyMember

internal object LoyaltyRepositoryImplAttemptLoginForCreatedMember1 :
    Function1<Throwable, SingleSource<out LoyaltyMember?>> {
  override fun invoke(it: Throwable): SingleSource<LoyaltyMember?> {
    // A null message, or text that matches no ResultCode name, makes valueOf throw or be skipped
    // and leaves code null. For example, the message "timeout" gives null here and the error
    // reason LOGIN_FAILURE_NETWORK.
    val code = it.message?.run {
      try {
        ResultCode.valueOf(this)
      } catch (e: Exception) {
        null
      }
    }
    return when (code) {
      // Only these two codes give LOGIN_FAILURE_UNKNOWN. Any other code, or null, falls to the
      // network reason.
      ResultCode.MemberNotFound, ResultCode.MemberPasswordIncorrect -> Single.error(
          LoyaltyCreateMemberException(
              LoyaltyCreateMemberExceptionReason.LOGIN_FAILURE_UNKNOWN))
      else -> Single.error(LoyaltyCreateMemberException(LoyaltyCreateMemberExceptionReason.LOGIN_FAILURE_NETWORK))
    }
  }
}
