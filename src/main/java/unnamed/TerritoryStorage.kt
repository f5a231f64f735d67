/*
 * A thin layer over TerritoryDao. Reads pass through TerritoryListMapper, and both writes go
 * through replaceAll, so each save swaps the whole set.
 */
package unnamed

import com.google.inject.Inject
import io.reactivex.Single
import nz.co.garlerex.android.movie.libStorageRoom.territories.TerritoryListMapper

/**
 * Keeps the territories the app can be switched to.
 */
class TerritoryStorage @Inject constructor(private val territoryDao: TerritoryDao) {

    fun loadTerritories(): Single<List<TerritoryEntity>> =
        territoryDao.getAll().map(TerritoryListMapper(this)::invoke)

    /**
     * Replaces the stored territories.
     */
    fun saveTerritories(territories: ArrayList<TerritoryEntity>) {
        territoryDao.replaceAll(territories)
    }

    /**
     * Drops every stored territory.
     */
    fun clear() {
        // An empty list through replaceAll deletes every row and inserts none.
        territoryDao.replaceAll(emptyList())
    }
}
