/*
 * Maps a version state to an optional update dialog destination that carries the state's url.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import nz.co.garlerex.android.movie.abc.utils.Optional
import nz.co.garlerex.android.movie.abc.utils.asOptional

internal object VersionActiveDestination : (VersionState) -> Optional<MainRootDestination> {
    /**
     * Ready maps to Optional.None instead of throwing, so unlike VersionUpdateDestination this
     * accepts every VersionState.
     */
    override fun invoke(versionState: VersionState): Optional<MainRootDestination> = when (versionState) {
        is VersionState.ForceAppUpdate -> MainRootDestination.ForceAppUpdateDialog(versionState.url).asOptional()
        is VersionState.RecommendAppUpdate -> MainRootDestination.RecommendAppUpdateDialog(versionState.url).asOptional()
        is VersionState.Ready -> Optional.None
    }
}
