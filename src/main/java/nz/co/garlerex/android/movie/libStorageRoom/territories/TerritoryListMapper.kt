/*
 * Maps stored territory models to Territory values, copying only id and name, one output per input
 * in the same order.
 */
package nz.co.garlerex.android.movie.libStorageRoom.territories

import unnamed.Territory
import unnamed.TerritoryStorage
import unnamed.TerritoryStorageModel

internal class TerritoryListMapper(private val storage: TerritoryStorage) :
    (List<TerritoryStorageModel>) -> List<Territory> {
    /**
     * Arguments are positional, so id must stay first and name second.
     */
    override operator fun invoke(storageModels: List<TerritoryStorageModel>): List<Territory> = storageModels.map { with(storage) { Territory(it.id, it.name) } }
}
