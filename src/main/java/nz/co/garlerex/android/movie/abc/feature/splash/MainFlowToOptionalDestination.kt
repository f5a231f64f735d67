/*
 * Converts a main flow setting to its root destination and wraps it in Optional, so
 * LoginStatusToOptionalDestination can map main-flow emissions into its optional-destination
 * stream.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import nz.co.garlerex.android.movie.abc.dataprovider.settings.MainFlow
import nz.co.garlerex.android.movie.abc.dataprovider.settings.toMainRootDestination
import nz.co.garlerex.android.movie.abc.utils.Optional
import nz.co.garlerex.android.movie.abc.utils.asOptional

internal object MainFlowToOptionalDestination : (MainFlow) -> Optional<MainRootDestination> {
    override fun invoke(mainFlow: MainFlow): Optional<MainRootDestination> =
        mainFlow.toMainRootDestination().asOptional()
}
