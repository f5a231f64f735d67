/*
 * Contract for reading and saving the chosen territory id, as a stream or synchronously.
 */
package nz.co.garlerex.android.movie.abc.feature.multiterritory

import nz.co.garlerex.android.movie.abc.utils.Optional
import io.reactivex.Observable

interface TerritorySelectionRepository {
    fun getSelectedTerritoryId(): Observable<Optional<String>>
    fun saveTerritory(id: String)
    val selectedTerritoryIdSync: String?
}
