/*
 * Returns the given opt-in flag unchanged, as a Boolean-to-Boolean function.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

internal object AnalyticsOptInIdentity : (Boolean) -> Boolean {
    override fun invoke(optIn: Boolean): Boolean {
        return optIn
    }
}
