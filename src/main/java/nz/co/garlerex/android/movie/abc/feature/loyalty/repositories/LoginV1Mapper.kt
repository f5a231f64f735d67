/*
 * Turns a version-one member validation response into a stream that emits the logged-in member.
 * Any result other than OK becomes an error. A missing member, member id, session token or request
 * session id also becomes an error, and in these cases no state has been written. On success,
 * login state and the credentials are stored first, then the push token is registered, and the
 * result is mapped through LoyaltyRepositoryImplLoginV1Result.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import com.android.volley.VolleyError

import io.reactivex.Single
import io.reactivex.SingleSource

import nz.co.garlerex.android.framework.service.requests.ValidateMemberRequest
import nz.co.garlerex.android.movie.abc.service.UnrecoverableLoginErrorException
import nz.co.garlerex.android.movie.mobileApi.models.ResultCode

import unnamed.LoyaltyMember
import unnamed.LoyaltyModelResponse
import unnamed.PushNotificationSubscription

internal class LoginV1Mapper(
    private val automaticLogin: Boolean,
    private val request: ValidateMemberRequest,
    private val repository: LoyaltyRepositoryImpl,
    private val anonymous: Boolean,
    private val login: String,
    private val password: String
) : Function1<LoyaltyModelResponse, SingleSource<out LoyaltyMember>> {

    override fun invoke(response: LoyaltyModelResponse): SingleSource<out LoyaltyMember> {
        val resultCode = response.result
        if (resultCode != ResultCode.OK) {
            // These three codes mean the login or password was rejected. A null code is not OK, so
            // it lands in the outer else and gives a VolleyError with a null message.
            return if (resultCode == ResultCode.MemberNotFound ||
                resultCode == ResultCode.MemberPasswordIncorrect ||
                resultCode == ResultCode.MemberEmailIncorrect
            ) {
                // Only an automatic login turns rejected credentials into
                // UnrecoverableLoginErrorException. A manual login gets a VolleyError named after
                // the code, like every other failure.
                if (automaticLogin) {
                    Single.error(UnrecoverableLoginErrorException())
                } else {
                    Single.error(VolleyError(resultCode?.name))
                }
            } else {
                Single.error(VolleyError(resultCode?.name))
            }
        }

        val loyaltyMember: LoyaltyMember? = response.loyaltyMember
        val loyaltyMemberId = loyaltyMember?.memberId
        val userSessionId = request.getUserSessionId()

        // All four values must be present before anything is written to the repository, so a
        // partial response leaves stored state unchanged.
        if (loyaltyMember == null || loyaltyMemberId == null || response.loyaltySessionToken == null || userSessionId == null) {
            return Single.error(LoyaltyRepositoryImpl.LoyaltyLoginError())
        }

        // The session token was null-checked above, which is why the non-null assertion holds
        // here.
        repository.updateLoginState(loyaltyMember, loyaltyMemberId, response.loyaltySessionToken!!, userSessionId, anonymous)

        // Credentials are saved only on this fully validated path.
        repository.storeCredentials(login, password)

        // Registration uses the repository's cached session id, not the local userSessionId.
        return repository.setMemberPushToken(PushNotificationSubscription(repository.pushService.getRegistrationId()), loyaltyMember, repository.cachedUserSessionId)
            .map(LoyaltyRepositoryImplLoginV1Result(loyaltyMember)::invoke)
    }
}
