/*
 * Maps a required flag to the forced cinema selection destination; the caller must pass true,
 * because false throws IllegalStateException.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

internal object ForceCinemasSelectionDestination : (Boolean) -> MainRootDestination.ForceCinemasSelection {
    override fun invoke(required: Boolean): MainRootDestination.ForceCinemasSelection {
        if (!required) {
            throw IllegalStateException()
        }

        return MainRootDestination.ForceCinemasSelection
    }
}
