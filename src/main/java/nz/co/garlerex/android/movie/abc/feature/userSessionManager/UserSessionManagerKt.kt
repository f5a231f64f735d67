/*
 * Wraps a token-taking request so that an authentication failure triggers one token refresh and
 * one retry. Both functions read the first value of userSessionToken and run the caller's action
 * with it. On a ResponseError with a matching status code, they call refreshToken and run the
 * action again with the new token. A failure of that refresh or retry surfaces as
 * AuthenticationFailedAfterAuthenticationError, while other errors pass through unchanged.
 */
@file:JvmName("UserSessionManagerKt")

package nz.co.garlerex.android.movie.abc.feature.userSessionManager

import io.reactivex.Single
import nz.co.garlerex.android.movie.mobileApi.models.ResponseError
import nz.co.garlerex.android.movie.abc.utils.get

/**
 * Retries on 401 or 403 only. The first attempt carries the current order id as orderSessionId, or
 * an empty string if getOrderId returns null. The retry uses the refreshed token exactly as
 * refreshToken emits it.
 */
fun <T> UserSessionManager.sendWithRetry(actionWithToken: (UserSessionToken) -> Single<T>): Single<T> {
    // Only the first value of userSessionToken is used. If that value is empty, a refresh runs
    // before the first attempt.
    return userSessionToken
        .firstOrError()
        .flatMap { optional ->
            optional.get()?.let { token ->
                actionWithToken(token.copy(orderSessionId = getOrderId() ?: ""))
                    .onErrorResumeNext { error ->
                        val responseError = error as? ResponseError
                        when (responseError?.statusCode) {
                            // Either status leads to exactly one refresh and retry, and a second
                            // failure is not retried again.
                            401, 403 -> {
                                refreshToken()
                                    .flatMap { token -> actionWithToken(token) }
                                    .onErrorResumeNext { error ->
                                        Single.error(
                                            UserSessionManager.AuthenticationFailedAfterAuthenticationError(
                                                error
                                            )
                                        )
                                    }
                            }
                            else -> {
                                Single.error<T>(error)
                            }
                        }
                    }
            } ?: refreshToken().flatMap { token -> actionWithToken(token) }
        }
}

/**
 * Same flow as sendWithRetry, but 400 also triggers the retry, and the stored token is passed as
 * it is without setting orderSessionId.
 */
fun <T> UserSessionManager.sendWithUserSessionIdRetry(actionWithToken: (UserSessionToken) -> Single<T>): Single<T> {
    return userSessionToken
        .firstOrError()
        .flatMap { optionalToken ->
            val token = optionalToken.get()
            if (token != null) {
                actionWithToken(token)
                    .onErrorResumeNext { error ->
                        val responseError = error as? ResponseError
                        when (responseError?.statusCode) {
                            400, 401, 403 -> {
                                refreshToken()
                                    .flatMap { token -> actionWithToken(token) }
                                    .onErrorResumeNext { error ->
                                        Single.error(
                                            UserSessionManager.AuthenticationFailedAfterAuthenticationError(
                                                error
                                            )
                                        )
                                    }
                            }
                            // A non-ResponseError and any other status code are passed on
                            // unchanged.
                            null -> {
                                Single.error<T>(error)
                            }
                            else -> {
                                Single.error<T>(error)
                            }
                        }
                    }
            } else {
                // When no token is stored, refresh errors are not wrapped in
                // AuthenticationFailedAfterAuthenticationError.
                refreshToken().flatMap { token -> actionWithToken(token) }
            }
        }
}
