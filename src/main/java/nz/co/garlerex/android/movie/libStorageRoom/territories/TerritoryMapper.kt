package nz.co.garlerex.android.movie.libStorageRoom.territories

import unnamed.TerritoryRecord
import unnamed.TerritoryRepository
import unnamed.TerritorySetting

internal class TerritoryMapper(private val repository: TerritoryRepository) : (TerritoryRecord) -> TerritorySetting {
                 override operator fun invoke(it: TerritoryRecord): TerritorySetting = with(repository) {
                     // Arguments are passed by position, so territoryId and settings must stay in the order
                     // TerritorySetting's constructor expects.
                     TerritorySetting(it.territoryId, it.settings)
                 }
            }
