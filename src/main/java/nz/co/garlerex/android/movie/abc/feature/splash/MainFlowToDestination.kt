/*
 * Converts a main flow setting to its root destination by delegating to the toMainRootDestination
 * extension, with no extra logic.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import nz.co.garlerex.android.movie.abc.dataprovider.settings.MainFlow
import nz.co.garlerex.android.movie.abc.dataprovider.settings.toMainRootDestination

internal object MainFlowToDestination : (MainFlow) -> MainRootDestination {
    override fun invoke(mainFlow: MainFlow): MainRootDestination = mainFlow.toMainRootDestination()
}
