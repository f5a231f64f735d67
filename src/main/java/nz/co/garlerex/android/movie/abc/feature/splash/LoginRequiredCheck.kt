/*
 * Returns true only for STATUS_LOGIN_REQUIRED; every other login status, STATUS_LOGGED_OUT
 * included, gives false.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

internal object LoginRequiredCheck : (UserLoginStatusService.LoginStatus) -> Boolean {
    override fun invoke(action: UserLoginStatusService.LoginStatus): Boolean =
        action == UserLoginStatusService.LoginStatus.STATUS_LOGIN_REQUIRED
}
