/*
 * Maps the settings login mode and the presence of a user session token to a LoginStatus stream.
 * Without a token, Enforce mode requires login and other modes report logged out. With a token,
 * Enforce mode reports one STATUS_LOGGED_IN_ENFORCED after a login was required, then plain
 * STATUS_LOGGED_IN.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.dataprovider.settings.LoginMode
import nz.co.garlerex.android.movie.abc.feature.settings.SettingsRepository
import nz.co.garlerex.android.movie.abc.feature.splash.UserLoginStatusService.LoginStatus.STATUS_LOGGED_IN
import nz.co.garlerex.android.movie.abc.feature.splash.UserLoginStatusService.LoginStatus.STATUS_LOGGED_IN_ENFORCED
import nz.co.garlerex.android.movie.abc.feature.splash.UserLoginStatusService.LoginStatus.STATUS_LOGGED_OUT
import nz.co.garlerex.android.movie.abc.feature.splash.UserLoginStatusService.LoginStatus.STATUS_LOGIN_REQUIRED
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionManager
import nz.co.garlerex.android.movie.abc.utils.get
import nz.co.garlerex.android.movie.abc.utils.getExhaustive
import io.reactivex.Observable

class UserLoginStatusServiceImpl @Inject constructor(
    val settingsRepository: SettingsRepository,
    val userSessionManager: UserSessionManager
) : UserLoginStatusService {

    /**
     * Each read builds a new stream, but all of them share hasJustLoggedIn. For example, Enforce
     * with no token gives STATUS_LOGIN_REQUIRED, a token arriving gives STATUS_LOGGED_IN_ENFORCED,
     * and a later settings emission with the token gives STATUS_LOGGED_IN.
     */
    override val loginActionRequired: Observable<UserLoginStatusService.LoginStatus>
        get() = Observable.combineLatest(
            settingsRepository.settings,
            userSessionManager.userSessionToken,
            { settings, optionalUserToken ->
                if (optionalUserToken.get() == null) {
                    when (settings.loginMode) {
                        LoginMode.Disabled, LoginMode.Menu, LoginMode.Startup -> STATUS_LOGGED_OUT
                        LoginMode.Enforce -> {
                            hasJustLoggedIn = true
                            STATUS_LOGIN_REQUIRED
                        }
                    }.getExhaustive()
                } else {
                    if (settings.loginMode is LoginMode.Enforce) {
                        if (hasJustLoggedIn) {
                            hasJustLoggedIn = false
                            STATUS_LOGGED_IN_ENFORCED
                        } else {
                            STATUS_LOGGED_IN
                        }
                    } else {
                        STATUS_LOGGED_IN
                    }
                }
            }
        ).distinctUntilChanged()

    /**
     * Starts true, so the first token seen in Enforce mode counts as a fresh login even with no
     * prior STATUS_LOGIN_REQUIRED.
     */
    private var hasJustLoggedIn: Boolean = true
}
