/*
 * Turns the saved territory id and the list of available territories into a stream of selectable
 * rows, and stores a new choice while resetting the state that depends on it. The row stream emits
 * again whenever either source emits, and a territory list with null data counts as empty. Saving
 * writes the id first, then clears the stored filters and switches the territory settings to that
 * id.
 */
package nz.co.garlerex.android.movie.abc.feature.multiterritory

import com.google.inject.Inject
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import nz.co.garlerex.android.movie.abc.feature.filter.repositories.FilterStorage
import nz.co.garlerex.android.movie.abc.feature.settings.TerritorySettingRepository
import nz.co.garlerex.android.movie.abc.utils.get
import io.reactivex.Observable

class TerritorySelectionServiceImpl @Inject constructor(
    private val territorySelectionRepository: TerritorySelectionRepository,
    private val territoriesRepository: TerritoriesRepository,
    private val filterStorage: FilterStorage,
    private val territorySettingRepository: TerritorySettingRepository
) : TerritorySelectionService {

    /**
     * For example, territories A and B with saved id B give rows A unselected and B selected. If
     * the saved id matches neither, both rows are unselected.
     */
    override val territoriesSelection: Observable<List<TerritorySelection>> =
        Observables.combineLatest(
            territorySelectionRepository.getSelectedTerritoryId().subscribeOn(Schedulers.io()),
            territoriesRepository.territories.subscribeOn(Schedulers.io())
                .map { territories -> territories.data ?: emptyList() }
        ).map { (selectedId, territories) ->
            // If there is only one territory to choose select it
            val currentlySelectedId = if (territories.size == 1) territories.first().id else selectedId.get()
            // With only one territory the selection list is empty
            val selectable = if (territories.size == 1) emptyList() else territories

            selectable.map { territory ->
                TerritorySelection(territory.id, territory.name, currentlySelectedId == territory.id)
            }
        }

    /**
     * Filters are cleared before the new territory's settings are applied, so no filters from the
     * previous territory remain.
     */
    override fun saveTerritory(id: String) {
        territorySelectionRepository.saveTerritory(id)

        // Clear filters and get  new settings for territory selection
        filterStorage.clear()
        territorySettingRepository.useSettingsForTerritory(id)
    }
}
