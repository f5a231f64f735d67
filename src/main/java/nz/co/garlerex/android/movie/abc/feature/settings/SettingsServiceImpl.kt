/*
 * Reloads app settings: when a new app version is installed it loads defaults and re-stores any
 * previously saved JSON settings, then fetches launch data from the server or emits the stored
 * settings, and finally registers the repository's key change listener. The server fetch pairs the
 * launch data with the first selected territory id and hands each part of the launch data to its
 * own repository. Both the success and error callbacks emit settings and reset isFetching, so a
 * later reload can fetch again.
 */
package nz.co.garlerex.android.movie.abc.feature.settings

import com.google.gson.JsonParser
import nz.co.garlerex.android.movie.abc.dataprovider.data.CinemaData
import nz.co.garlerex.android.movie.abc.dataprovider.data.CustomerRatingTypeData
import nz.co.garlerex.android.movie.abc.eventbus.BusInterface
import nz.co.garlerex.android.movie.abc.eventbus.events.SettingsUpdatedEvent
import nz.co.garlerex.android.movie.abc.feature.cinemas.SiteGroupRepository
import nz.co.garlerex.android.movie.abc.feature.multiterritory.TerritoriesRepository
import nz.co.garlerex.android.movie.abc.feature.multiterritory.TerritorySelectionRepository
import nz.co.garlerex.android.movie.abc.feature.tip.TipsConfigurationsRepository
import nz.co.garlerex.android.movie.abc.utils.get
import com.google.inject.Inject
import timber.log.Timber
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import unnamed.StringChecks
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith

class SettingsServiceImpl @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val appLaunchDataRepository: AppLaunchDataRepository,
    private val bus: BusInterface,
    private val cinemaData: CinemaData,
    private val loyaltySettingsRepository: LoyaltySettingsRepository,
    private val siteGroupRepository: SiteGroupRepository,
    private val territoriesRepository: TerritoriesRepository,
    private val tipsConfigurationsRepository: TipsConfigurationsRepository,
    private val customerRatingTypeData: CustomerRatingTypeData,
    private val territorySettingRepository: TerritorySettingRepository,
    private val territorySelectionRepository: TerritorySelectionRepository
) : SettingsService {

    /**
     * Prevent duplicate fetches.
     */
    private var isFetching = false

    /**
     * Migration runs before the fetch starts, so the stored settings are already migrated before
     * the server copy is stored on top of them.
     */
    override fun reloadSettings() {

        if (settingsRepository.newVersionInstalled()) {
            settingsRepository.loadDefaults()
            val existingData = settingsRepository.getLocalSettings()

            // With nothing stored there is nothing to migrate, so only the version is recorded and
            // the server fetch and listener registration below still run.
            if (StringChecks.isEmpty(existingData)) {
                settingsRepository.setCurrentVersion(1501478848)
            } else {
                // The stored string is parsed before migrate() runs, so the JSON stored again
                // afterwards is the content from before migration; if the string is not a JSON
                // object, asJsonObject throws and nothing further in this method runs.
                val jsonData = JsonParser().parse(existingData).asJsonObject
                settingsRepository.migrate()
                // When storing fails, the version is not recorded and no SettingsUpdatedEvent is
                // posted.
                if (settingsRepository.storeJsonSettings(jsonData)) {
                    settingsRepository.setCurrentVersion(1501478848)
                    bus.post(SettingsUpdatedEvent(null))
                }
            }
        }

        if (allowSettingsFromServer()) {
            fetchSettingsFromServer()
        } else {
            settingsRepository.emitSettings()
        }

        settingsRepository.registerKeyChangeListener()
    }

    private fun allowSettingsFromServer(): Boolean {
        return true
    }

    private fun fetchSettingsFromServer() {
        if (!isFetching) {
            isFetching = true

            // The zip succeeds only when both sources succeed; firstOrError fails if the territory
            // stream completes without a value, and any failure goes to onError, which falls back
            // to the local settings.
            val launchDataWithTerritory = appLaunchDataRepository.loadAppLaunchData()
                .zipWith(territorySelectionRepository.getSelectedTerritoryId().firstOrError())
            // Subscribing and observing on the IO scheduler keeps the network call and the
            // repository writes in the callbacks off the calling thread.
            val scheduler: Scheduler = Schedulers.io()
            launchDataWithTerritory
                .subscribeOn(scheduler)
                .observeOn(scheduler)
                .subscribeBy(
                    onError = {
                        Timber.d(it)
                        // Emit local settings on error
                        settingsRepository.emitSettings()
                        isFetching = false
                    },
                    onSuccess = { (launchData, territoryId) ->
                        siteGroupRepository.saveSiteGroups(launchData.siteGroups)
                        territorySettingRepository.storeJsonTerritorySettings(launchData.territorySettings)
                        cinemaData.setData(launchData.cinemas)
                        launchData.loyaltySettings?.let(loyaltySettingsRepository::setLoyaltySettings)
                        territoriesRepository.save(launchData.territories)
                        tipsConfigurationsRepository.saveTipsConfigurations(launchData.tipsConfigurations)
                        customerRatingTypeData.setData(launchData.customerRatingTypes)
                        settingsRepository.storeJsonSettings(launchData.settings, true)

                        val selectedTerritory = if (launchData.territories.size == 1) {
                            // With exactly one territory, that territory is chosen whatever was
                            // selected before; with zero or several, for example three, the stored
                            // selection is used instead.
                            launchData.territories.last().id
                        } else {
                            territoryId!!.get()
                        }

                        selectedTerritory?.let {
                            // Territory settings were stored earlier in this callback, so
                            // useSettingsForTerritory can apply them to the territory saved here.
                            territorySelectionRepository.saveTerritory(it)
                            territorySettingRepository.useSettingsForTerritory(it)
                        }
                        settingsRepository.emitSettings()
                        isFetching = false
                    })
        }
    }
}
