/*
 * Validates a version-two authentication response and records the session. It allows one
 * exception: external authentication with a token but no member passes through untouched.
 * Otherwise the token, session id, access token and member id must all be present. If so, login
 * state and the token are stored, Airship is set up for members with an email, and the push token
 * is registered before the original response is re-emitted. Anything else yields
 * LoyaltyLoginError.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import com.urbanairship.UAirship

import io.reactivex.Single
import io.reactivex.SingleSource

import nz.co.garlerex.android.framework.service.responses.loyalty.toDomain
import nz.co.garlerex.android.movie.abc.feature.airship.AirshipAutoPilot
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.AuthenticateLoyaltyModel
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.AuthenticateLoyaltyRequest
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.AuthenticateType

import unnamed.PushNotificationSubscription

internal class LoginV2TokenHandler(
    private val request: AuthenticateLoyaltyRequest,
    private val repository: LoyaltyRepositoryImpl
) : Function1<AuthenticateLoyaltyModel, SingleSource<out AuthenticateLoyaltyModel>> {

    override fun invoke(response: AuthenticateLoyaltyModel): SingleSource<out AuthenticateLoyaltyModel> {
        val token = response.loyaltyToken
        val accessToken = response.loyaltyToken?.accessToken
        // The conversion may produce null, and memberId is read null-safely from it.
        val domainMember = response.loyaltyMember.toDomain()
        val memberId = domainMember?.memberId
        val sessionId = response.userSessionId

        // External authentication that returned a token but no member yet is passed through unchanged
        return if (request.authenticationType == AuthenticateType.EXTERNAL && domainMember == null && token != null) {
            // Nothing is stored on this path.
            Single.just(response)
        } else if (token != null && sessionId != null && accessToken != null && memberId != null) {
            // The access token serves as the session token, and version-two logins are never
            // stored as anonymous.
            repository.updateLoginState(domainMember!!, memberId, accessToken, sessionId, false)
            repository.storage.storeLoyaltyToken(token)

            // A null email and an empty email both skip the Airship setup.
            val shouldRegisterTag = domainMember.email?.let { email -> email.isNotEmpty() } ?: false
            if (shouldRegisterTag) {
                // Notifications are enabled and automation is unpaused before the member id is
                // passed to Airship.
                AirshipAutoPilot.setNotificationsEnabled(true)
                AirshipAutoPilot.setInAutomationPaused(false)

                val urbanAirship = UAirship.j()
                urbanAirship.s.i(memberId)
            }

            // The Response from registration is replaced by the original model through
            // LoginV2ConstantResponse.
            repository.setMemberPushToken(PushNotificationSubscription(repository.pushService.getRegistrationId()), domainMember, repository.cachedUserSessionId)
                .map(LoginV2ConstantResponse(response)::invoke)
        } else {
            // For example, external authentication with no member and no token lands here, as does
            // a member without a session id.
            Single.error<AuthenticateLoyaltyModel>(LoyaltyRepositoryImpl.LoyaltyLoginError())
        }
    }
}
