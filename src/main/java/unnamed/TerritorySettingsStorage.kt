/*
 * save takes TerritorySettingEntity rows, while the read returns a TerritorySetting for one
 * territory id as a Single.
 */
package unnamed

import io.reactivex.Single

/**
 * Keeps the settings of each territory.
 */
interface TerritorySettingsStorage {
    fun save(territorySettings: List<TerritorySettingEntity>)

    fun getSettingsForTerritory(territoryId: String): Single<TerritorySetting>
}

/** The territory settings storage, under the name the storage bindings give it. */
typealias TerritoryDataSource = TerritorySettingsStorage
