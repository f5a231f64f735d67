/*
 * Contract for persisting one selected territory id, read lazily or synchronously.
 */
package nz.co.garlerex.android.movie.abc.feature.multiterritory

import io.reactivex.Maybe

interface TerritorySelectionStorage {
    val selectedTerritory: Maybe<String>

    val selectedTerritorySync: String?

    fun saveTerritory(id: String)
    fun clear()
}
