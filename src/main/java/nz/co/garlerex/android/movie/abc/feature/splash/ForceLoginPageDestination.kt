/*
 * Maps the social sign-on flag to the forced login page, with SSO_LOGIN for true and LOYALTY_LOGIN
 * for false, and has no side effects.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

internal object ForceLoginPageDestination : (Boolean) -> MainRootDestination.ForceLoginPage {
    override fun invoke(ssoEnabled: Boolean): MainRootDestination.ForceLoginPage {
        val method = if (ssoEnabled) { LoginMethod.SSO_LOGIN } else { LoginMethod.LOYALTY_LOGIN }

        return MainRootDestination.ForceLoginPage(method)
    }
}
