package nz.co.garlerex.android.movie.abc.feature.loyalty.login

// Loyalty sign in modes
enum class LoyaltyLoginMode {

    /**
     * Sign-in opened by the user, with no launch-time or forced behaviour.
     */
    NORMAL,

    LAUNCH_OPTIONAL,

    /**
     * Sign-in that must be completed to continue.
     */
    FORCE_LOGIN

}
