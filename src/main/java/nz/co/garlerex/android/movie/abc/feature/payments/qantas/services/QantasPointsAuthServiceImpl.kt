/*
 * Runs an OAuth authorisation-code flow through AppAuth and turns the token response into a
 * QantasAuthResult. beginQantasAuthorisationFlow defers to createAppAuthFlow. That method builds
 * the request from the endpoint URLs and client ID in QantasPointsSettings and hands it to
 * NavigationController.showAppAuth. Failures are recast as cancelled or unknown-auth exceptions,
 * and the response must contain a user ID and an access token before it is wrapped.
 */
package nz.co.garlerex.android.movie.abc.feature.payments.qantas.services

import android.net.Uri
import io.reactivex.Single
import io.reactivex.SingleSource
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenResponse
import nz.co.garlerex.android.movie.abc.dataprovider.settings.QantasPointsSettings
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController
import nz.co.garlerex.android.movie.abc.feature.payments.qantas.QantasPointsCancelledException
import nz.co.garlerex.android.movie.abc.feature.payments.qantas.QantasPointsInvalidTokenResponseException
import nz.co.garlerex.android.movie.abc.feature.payments.qantas.QantasPointsUnknownAuthException
import nz.co.garlerex.android.movie.abc.feature.payments.qantas.models.QantasAuthResult
import javax.inject.Inject

class QantasPointsAuthServiceImpl @Inject constructor(
    private val navigationController: NavigationController,
    private val qantasPointsSettings: QantasPointsSettings
) : QantasPointsAuthService {
    /**
     * Single.defer holds off reading settings and calling showAppAuth until subscription, so each
     * subscriber starts its own flow. onErrorResumeNext sits before map, so the invalid-token
     * exception thrown in map reaches the subscriber unchanged instead of being rewrapped as an
     * unknown auth error.
     */
    override fun beginQantasAuthorisationFlow(): Single<QantasAuthResult> =
        Single.defer { createAppAuthFlow() }
            // A user cancellation is reported separately from any other auth failure
            .onErrorResumeNext { throwable ->
                if (throwable == AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW) {
                    Single.error<TokenResponse>(QantasPointsCancelledException())
                } else {
                    Single.error<TokenResponse>(QantasPointsUnknownAuthException(throwable))
                }
            }
            .map { tokenResponse ->
                val memberId = tokenResponse.additionalParameters["user_id"].orEmpty()
                val accessToken = tokenResponse.accessToken.orEmpty()

                if (memberId.isEmpty() || accessToken.isEmpty()) {
                    throw QantasPointsInvalidTokenResponseException(tokenResponse)
                } else {
                    QantasAuthResult(memberId, accessToken)
                }
            }

    private fun createAppAuthFlow(): SingleSource<TokenResponse> {
        val authorizationServiceConfiguration =
            AuthorizationServiceConfiguration(
                Uri.parse(qantasPointsSettings.qantasPaymentAuthUrl()),
                Uri.parse(qantasPointsSettings.qantasPaymentTokenUrl())
            )

        val redirectUri = Uri.Builder()
            .scheme("com.example.movieapp")
            .authority("oauthredirect")
            .build()

        val clientId = qantasPointsSettings.qantasPaymentClientId()
        // Response type "code" makes this the authorisation-code grant, which is why the
        // configuration also carries a token endpoint.
        val responseType = "code"

        val request =
            AuthorizationRequest.Builder(
                authorizationServiceConfiguration,
                clientId,
                responseType,
                redirectUri
            ).run {
                // Splitting on runs of spaces turns a space-separated scope string into a list;
                // "profile" yields the one-item list ["profile"], which goes to setScopes.
                val possibleScopes = "profile".split(" +".toRegex()).takeIf { it.isNotEmpty() }
                possibleScopes?.let {
                    setScopes(it)
                } ?: run {
                    setScope(null)
                    this
                }
            }
                .build()
        // The SingleSource returned here supplies the TokenResponse or the AppAuth error that
        // beginQantasAuthorisationFlow then maps.
        return navigationController.showAppAuth(request)
    }
}
