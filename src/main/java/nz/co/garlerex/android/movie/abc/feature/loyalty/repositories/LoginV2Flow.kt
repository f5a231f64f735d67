/*
 * Runs version-two authentication for a given single sign-on flag. It sends the request to
 * newMobileApi, passes the result through LoginV2TokenHandler, and attaches the error and
 * credential side effects. Because doOnError follows flatMap, it sees failures from both
 * authenticate and token handling. Credentials are stored only after token handling, including
 * push registration, has succeeded.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import io.reactivex.SingleSource

import nz.co.garlerex.android.movie.mobileApi.models.loyalty.AuthenticateLoyaltyModel
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.AuthenticateLoyaltyRequest

internal class LoginV2Flow(
    private val repository: LoyaltyRepositoryImpl,
    private val request: AuthenticateLoyaltyRequest,
    private val anonymous: Boolean
) : Function1<Boolean, SingleSource<out AuthenticateLoyaltyModel>> {

    override fun invoke(ssoEnabled: Boolean): SingleSource<out AuthenticateLoyaltyModel> =
        repository.newMobileApi.authenticate(request, null)
            .flatMap(LoginV2TokenHandler(request, repository)::invoke)
            .doOnError(LoginV2ErrorHandler(repository, anonymous)::invoke)
            .doOnSuccess(LoginV2CredentialStore(ssoEnabled, repository, request)::invoke)
}
