/*
 * Returns the destination's isFinalDestination flag, as a predicate over destinations.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

internal object ForegroundedFinalDestinationCheck : (MainRootDestination) -> Boolean {
    override fun invoke(dest: MainRootDestination): Boolean = dest.isFinalDestination
}
