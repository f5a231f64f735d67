/*
 * Keeps JSON settings per territory as text through TerritorySettingsStorage, and later loads one
 * territory's text, parses it back into a JSON object and passes it to SettingsStorage.
 */
package nz.co.garlerex.android.movie.abc.feature.settings

import com.google.gson.JsonParser
import com.google.inject.Inject
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import unnamed.TerritorySettingEntity
import unnamed.TerritorySettingsStorage
import timber.log.Timber

class TerritorySettingRepositoryImpl @Inject constructor(
        private val settingsStorage: SettingsStorage,
        private val territorySettingsStorage: TerritorySettingsStorage) : TerritorySettingRepository {

    override fun storeJsonTerritorySettings(newSettings: List<TerritorySetting>) {
        // Each setting is saved as its toString text, which useSettingsForTerritory later parses
        // as a JSON object.
        territorySettingsStorage.save(newSettings.map { TerritorySettingEntity(it.territoryId, it.settings.toString()) })
    }

    override fun useSettingsForTerritory(territoryId: String) {
        // The load runs on the IO scheduler, so this method returns before the settings are
        // applied, and failures are only logged.
        territorySettingsStorage.getSettingsForTerritory(territoryId)
                .subscribeOn(Schedulers.io())
                .subscribeBy({ Timber.e(it) }, { settingsForTerritory ->
                    val settings = JsonParser().parse(settingsForTerritory.settings).asJsonObject
                    settingsStorage.storeJsonSettings(settings, true)
                })
    }
}
