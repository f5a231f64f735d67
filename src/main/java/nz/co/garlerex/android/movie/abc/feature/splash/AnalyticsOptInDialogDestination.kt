/*
 * Maps an opt-in flag to the analytics opt-in dialog destination; the caller must pass true,
 * because false throws IllegalStateException.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

internal object AnalyticsOptInDialogDestination : (Boolean) -> MainRootDestination.AnalyticsOptInOptionsDialog {
    override fun invoke(optIn: Boolean): MainRootDestination.AnalyticsOptInOptionsDialog {
        if (!optIn) {
            throw IllegalStateException()
        }

        return MainRootDestination.AnalyticsOptInOptionsDialog
    }
}
