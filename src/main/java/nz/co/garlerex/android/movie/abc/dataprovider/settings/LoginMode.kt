package nz.co.garlerex.android.movie.abc.dataprovider.settings

/**
 * Each mode is a singleton object, so a when over LoginMode can be exhaustive without an else
 * branch.
 */
sealed class LoginMode {
    /**
     * Login is disabled
     */
    object Disabled : LoginMode()

    /**
     * Login is enforced before browsing
     */
    object Enforce : LoginMode()

    /**
     * User can choose to login from menu
     */
    object Menu : LoginMode()

    /**
     * User can choose to login at startup
     */
    object Startup : LoginMode()
}
