/*
 * Maps any territory list, including an empty one, to the single TerritorySelection destination.
 * The list contents are ignored.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import nz.co.garlerex.android.movie.abc.feature.multiterritory.TerritorySelection

internal object TerritorySelectionDestination : (List<TerritorySelection>) -> MainRootDestination.TerritorySelection {
    override fun invoke(it: List<TerritorySelection>): MainRootDestination.TerritorySelection = MainRootDestination.TerritorySelection
}
