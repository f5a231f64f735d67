/*
 * The three outcomes that StartupLoginServiceImpl's startup login stream emits.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

sealed class StartupLoginState {
    object Required : StartupLoginState()
    object LoggedIn : StartupLoginState()
    object NotRequired : StartupLoginState()
}
