/*
 * Returns the forced-cinema-selection flag unchanged, as a Boolean-to-Boolean function.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

internal object ForceCinemasRequiredIdentity : (Boolean) -> Boolean {
    override fun invoke(required: Boolean): Boolean {
        return required
    }
}
