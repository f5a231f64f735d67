/*
 * Returns false only for NotRequired, so both Required and LoggedIn states pass.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

internal object OptionalLoginRequiredCheck : (StartupLoginState) -> Boolean {
    override fun invoke(startupLoginState: StartupLoginState): Boolean =
        startupLoginState != StartupLoginState.NotRequired
}
