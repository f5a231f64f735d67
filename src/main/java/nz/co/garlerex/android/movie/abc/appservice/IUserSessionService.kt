/*
 * Session contract for API calls. `refreshTokenPromise` resolves to a new UserSessionToken or
 * fails with a VolleyError, reporting TaskSuccessState as progress. `generateUserSessionId` makes
 * an id string.
 */
package nz.co.garlerex.android.movie.abc.appservice

import com.android.volley.VolleyError
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionToken
import nz.co.garlerex.android.movie.abc.service.tasks.TaskSuccessState
import org.jdeferred.Promise

/**
 * The user session that the app's API calls run under.
 */
interface IUserSessionService {

    /**
     * Logs in again for a new session token, for a call that was refused as unauthorised.
     */
    fun refreshTokenPromise(): Promise<UserSessionToken, VolleyError, TaskSuccessState>

    fun generateUserSessionId(): String
}
