/*
 * Declares the session contract: it joins the session service and provider interfaces and adds Rx
 * accessors for the session id, the token stream, anonymous member login and token refresh.
 */
package nz.co.garlerex.android.movie.abc.feature.userSessionManager

import io.reactivex.Observable
import io.reactivex.Single
import nz.co.garlerex.android.movie.abc.appservice.IUserSessionService
import nz.co.garlerex.android.movie.abc.dataprovider.UserSessionProvider
import unnamed.LoyaltyMember
import nz.co.garlerex.android.movie.abc.utils.Optional

interface UserSessionManager : IUserSessionService, UserSessionProvider {

    /**
     * Keeps the given throwable as its cause.
     */
    class AuthenticationFailedAfterAuthenticationError(ex: Throwable) : Throwable(ex)

    fun getUserSessionId(): Single<String>

    val userSessionToken: Observable<Optional<UserSessionToken>>

    fun createNewAnonymousMemberAndLogin(): Single<LoyaltyMember>

    fun refreshToken(): Single<UserSessionToken>
}
