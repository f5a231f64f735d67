package unnamed

import com.google.inject.Inject
import nz.co.garlerex.android.movie.libStorageRoom.territories.TerritoryMapper

class TerritoryRepository @Inject constructor(private val dao: CustomerDetailsDao) : TerritoryDataSource {

    /**
     * The lookup is wrapped lazily: rows are mapped through TerritoryMapper only when the returned
     * ResultSingle is consumed.
     */
    override fun findTerritory(territoryId: String): ResultSingle<*> {
        val source = dao.findByTerritoryId(territoryId)
        val mapper = FunctionAdapter(TerritoryMapper(this), 25)
        return ResultSingle(MapOperator(source, mapper), null)
    }


    override fun saveTerritories(territories: ArrayList<Territory>) {
        // Each territory keeps only its id and settings in the stored row.
        dao.insertAll(territories.map { territory ->
            TerritoryRoomModel(
                territoryId = territory.territoryId,
                settings = territory.settings
            )
        })
    }
}
