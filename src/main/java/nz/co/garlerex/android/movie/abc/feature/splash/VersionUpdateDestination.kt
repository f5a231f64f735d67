/*
 * Maps a version state that needs an update to its force or recommend dialog destination, keeping
 * the state's url.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import nz.co.garlerex.android.movie.abc.utils.exhaustive

internal object VersionUpdateDestination : (VersionState) -> MainRootDestination {
    override fun invoke(versionState: VersionState): MainRootDestination {
        // Ready throws IllegalStateException, so only states for which VersionNotReady is true
        // produce a destination.
        return when (versionState) {
            is VersionState.ForceAppUpdate -> MainRootDestination.ForceAppUpdateDialog(versionState.url)
            is VersionState.RecommendAppUpdate -> MainRootDestination.RecommendAppUpdateDialog(versionState.url)
            is VersionState.Ready -> throw IllegalStateException()
        }.exhaustive
    }
}
