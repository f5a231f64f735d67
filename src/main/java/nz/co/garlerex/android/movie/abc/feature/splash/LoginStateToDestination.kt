/*
 * Turns a login state and a social sign-on flag into a destination: Required gives the optional
 * login page, using SSO_LOGIN when the flag is true, and LoggedIn gives LoyaltyDetails.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import nz.co.garlerex.android.movie.abc.utils.exhaustive

internal object LoginStateToDestination : (Pair<StartupLoginState, Boolean>) -> MainRootDestination {
    override fun invoke(ps: Pair<StartupLoginState, Boolean>): MainRootDestination {
        val (state, ssoEnabled) = ps
        return when (state) {
            StartupLoginState.Required -> {
                val method = if (ssoEnabled) { LoginMethod.SSO_LOGIN } else { LoginMethod.LOYALTY_LOGIN }
                MainRootDestination.OptionalLoginPage(method)
            }
            StartupLoginState.LoggedIn -> MainRootDestination.LoyaltyDetails
            // The caller must not pass NotRequired; it throws IllegalStateException.
            StartupLoginState.NotRequired -> throw IllegalStateException()
        }.exhaustive
    }
}
