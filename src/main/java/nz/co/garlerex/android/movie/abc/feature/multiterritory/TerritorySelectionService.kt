package nz.co.garlerex.android.movie.abc.feature.multiterritory

import io.reactivex.Observable as LoyaltyDataObservable

/**
 * Exposes territories combined with selection state and saves the chosen id.
 */
interface TerritorySelectionService {
    fun saveTerritory(id: String)
    val territoriesSelection: LoyaltyDataObservable<List<TerritorySelection>>
}
