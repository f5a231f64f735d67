/*
 * Pairs the stored startup login state with the social sign-on flag given at call time.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

internal class LoginStateSelection(
    val loginState: StartupLoginState
) : (Boolean) -> Pair<StartupLoginState, Boolean> {
    override fun invoke(ssoEnabled: Boolean): Pair<StartupLoginState, Boolean> = Pair(loginState, ssoEnabled)
}
