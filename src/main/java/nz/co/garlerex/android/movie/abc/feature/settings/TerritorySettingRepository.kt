/*
 * Storing takes every territory's settings at once; applying takes one territory by its id.
 */
package nz.co.garlerex.android.movie.abc.feature.settings

/**
 * The settings each territory overrides, stored so that the selected territory's can be applied.
 */
interface TerritorySettingRepository {
    fun storeJsonTerritorySettings(newSettings: List<TerritorySetting>)

    fun useSettingsForTerritory(territoryId: String)
}
