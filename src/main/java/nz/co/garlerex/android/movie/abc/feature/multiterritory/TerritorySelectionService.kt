/*
 * Contract for saving a territory choice and observing territories with their selected flags.
 */
package nz.co.garlerex.android.movie.abc.feature.multiterritory

import io.reactivex.Observable

interface TerritorySelectionService {
    fun saveTerritory(id: String)
    val territoriesSelection: Observable<List<TerritorySelection>>
}
