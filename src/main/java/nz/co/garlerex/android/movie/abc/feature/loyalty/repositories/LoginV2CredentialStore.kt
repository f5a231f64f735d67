/*
 * Success side effect for version-two login. It writes the request's identifier and secret to
 * repository storage only when single sign-on is disabled, and the model itself is ignored.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import nz.co.garlerex.android.movie.mobileApi.models.loyalty.AuthenticateLoyaltyModel
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.AuthenticateLoyaltyRequest

internal class LoginV2CredentialStore(
    private val ssoEnabled: Boolean,
    private val repository: LoyaltyRepositoryImpl,
    private val request: AuthenticateLoyaltyRequest
) : Function1<AuthenticateLoyaltyModel, Unit> {

    override fun invoke(model: AuthenticateLoyaltyModel) {
        // With single sign-on enabled, no credentials are kept.
        if (!ssoEnabled) {
            repository.storage.storeCredentials(request.identifier, request.secret)
        }
    }
}
