/*
 * Backs TerritoryDataSource with TerritorySettingDao: lookups by territory id return a mapped
 * Single, and save writes a list of entities.
 */
package unnamed

import com.google.inject.Inject
import io.reactivex.Single
import nz.co.garlerex.android.movie.libStorageRoom.territories.TerritoryMapper

class TerritoryRepository @Inject constructor(private val dao: TerritorySettingDao) : TerritoryDataSource {

    /**
     * The lookup is wrapped lazily: rows are mapped through TerritoryMapper only when the returned
     * Single is consumed.
     */
    override fun getSettingsForTerritory(territoryId: String): Single<TerritorySetting> {
        val source = dao.findByTerritoryId(territoryId)
        val mapper = FunctionAdapter(TerritoryMapper(this), 25)
        return source.map(mapper)
    }


    override fun save(territories: List<TerritorySettingEntity>) {
        // Each entity is rebuilt from territoryId and settings only, then the whole list goes to
        // insertAll in one call.
        dao.insertAll(territories.map { territory ->
            TerritorySettingEntity(
                territoryId = territory.territoryId,
                settings = territory.settings
            )
        })
    }
}
