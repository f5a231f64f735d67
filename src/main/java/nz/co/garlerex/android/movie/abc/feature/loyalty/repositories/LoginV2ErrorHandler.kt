/*
 * Error side effect for version-two login. It clears the user session id when the failure is an
 * authentication problem and returns Unit, so it never replaces or swallows the error.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import com.android.volley.VolleyError
import java.net.HttpURLConnection

import nz.co.garlerex.android.movie.abc.service.LoyaltyAccessTokenExpiredException

internal class LoginV2ErrorHandler(
    private val repository: LoyaltyRepositoryImpl,
    private val anonymous: Boolean
) : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        // For example, a VolleyError with status 403 counts. One with no network response or no
        // status code evaluates to false.
        val isAuthError = e is VolleyError &&
            e.networkResponse?.statusCode?.let { statusCode ->
                statusCode == HttpURLConnection.HTTP_UNAUTHORIZED || statusCode == HttpURLConnection.HTTP_FORBIDDEN || statusCode == HttpURLConnection.HTTP_BAD_REQUEST
            } ?: false

        if (isAuthError || e is LoyaltyAccessTokenExpiredException) {
            // The second argument is true exactly when the login is not anonymous.
            repository.setUserSessionId(null, !anonymous)
        }
    }
}
