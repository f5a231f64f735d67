/*
 * Builds the app's launch data from one of two backends, chosen on each call by the APP_LAUNCH
 * feature flag. The newer path makes one mobile API request and converts each part of the
 * response, turning missing arrays into empty lists. The legacy path first fetches and stores the
 * raw settings, then joins four further requests, each of which falls back to an empty or absent
 * value on error. Both paths drop excluded cinemas. The private helpers build case-insensitive
 * setting maps, layer region overrides on the global settings and convert the result to JSON.
 */
package nz.co.garlerex.android.movie.abc.feature.settings

import com.google.gson.JsonObject
import com.google.inject.Inject
import io.reactivex.rxkotlin.Singles
import java.util.TreeMap
import nz.co.garlerex.android.movie.abc.dataprovider.settings.ConnectivitySettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.SettingsMapping
import nz.co.garlerex.android.movie.abc.feature.featuremanager.FeatureManager
import nz.co.garlerex.android.movie.abc.feature.multiterritory.Territory
import nz.co.garlerex.android.movie.abc.maptoDomain
import nz.co.garlerex.android.movie.abc.models.filterByExcludedIds
import nz.co.garlerex.android.movie.abc.service.odata.ODataApi
import nz.co.garlerex.android.movie.abc.utils.Optional
import nz.co.garlerex.android.movie.abc.utils.asOptional
import nz.co.garlerex.android.movie.abc.utils.get
import nz.co.garlerex.android.movie.mobileApi.models.AppLaunchDataRequest
import nz.co.garlerex.android.movie.mobileApi.models.CustomerRatingTypeMobileApiEntity
import nz.co.garlerex.android.movie.mobileApi.models.GetCinemasRequest
import nz.co.garlerex.android.movie.mobileApi.models.RegionEntity
import nz.co.garlerex.android.movie.mobileApi.models.SettingEntity
import nz.co.garlerex.android.movie.mobileApi.service.NewMobileApi
import unnamed.CustomerRatingType
import unnamed.CustomerRatingTypes
import unnamed.LoyaltySettings
import unnamed.RatingType
import kotlin.Pair
import io.reactivex.Single

class AppLaunchDataRepositoryImpl @Inject constructor(
    private val connectivitySettings: ConnectivitySettings,
    private val featureManager: FeatureManager,
    private val newMobileApi: NewMobileApi,
    private val jsonMappers: JsonElementMapper,
    private val settingsApi: SettingsApi,
    private val settingsStorage: SettingsStorage,
    private val oDataApi: ODataApi) : AppLaunchDataRepository {
    private fun appLaunchApi(): Single<LaunchData> {
        // One request, authenticated with the connect API token, supplies everything. Regions feed
        // both the territory list and the per-territory settings, and absent loyalty settings stay
        // null.
        return newMobileApi.getAppLaunchData(AppLaunchDataRequest(connectivitySettings.connectApiToken))
            .map { resp ->
                LaunchData(mapTerritories(resp.regions),
                    mapTerritorySettings(resp.regions, resp.settings),
                    resp.siteGroups?.toList().orEmpty(),
                    resp.cinemas?.map { it.maptoDomain() }.orEmpty().filterByExcludedIds(connectivitySettings.excludedCinemaIds),
                    mapSettings(resp.settings),
                    resp.loyaltySettings?.let { LoyaltySettingsDomainModel.fromMobileApiModel(it) },
                    resp.customerRatingTypes?.mapNotNull { it.toDomainmodel() }.orEmpty(),
                    resp.tipsConfigurations?.toList().orEmpty())
            }
    }

    private fun legacyApi(): Single<LaunchData> {
        // An error from the settings request fails the whole result. Each follow-up request
        // recovers to an empty or absent value, so zip still emits when one of them fails. The
        // settings are stored on every subscription, before the follow-ups run.
        return settingsApi.getSettings()
            .flatMap { settings ->
                settingsStorage.storeJsonSettings(settings, true)
                val sites = oDataApi.siteGroups.onErrorReturn {emptyList() }
                val cinemas = newMobileApi.getCinemas(GetCinemasRequest(connectivitySettings.clientId))
                    .onErrorReturn { emptyList() }
                val loyaltySettings = oDataApi.loyaltySettings
                    .map<Optional<LoyaltySettings>> { it.asOptional() }
                    .onErrorReturn { Optional.None }
                val ratingTypes = oDataApi.customerRatingTypes.onErrorReturn { CustomerRatingTypes(emptyList()) }
                Singles.zip(sites, cinemas, loyaltySettings,ratingTypes)
                { s, c, l, m ->
                    val cinemas = c.map { it.maptoDomain() }.filterByExcludedIds(connectivitySettings.excludedCinemaIds)

                    // This path has no region data, so territories, territory settings and tips
                    // configurations are always empty, and the settings object is passed on
                    // unmapped.
                    LaunchData(emptyList(),
                        emptyList(),
                        s,
                        cinemas,
                        settings,
                        l.get()?.let { LoyaltySettingsDomainModel.fromApiModel(it) },
                        m.value,
                        listOf())
                }

            }
    }

    /**
     * A true flag uses the single mobile API call and false uses the legacy path. An error from
     * the flag lookup propagates, and then neither path runs.
     */
    override fun loadAppLaunchData(): Single<LaunchData> {
        return featureManager.getFeature(FeatureManager.FeatureType.APP_LAUNCH).flatMap {
                if(it) appLaunchApi() else legacyApi()
        }
    }

    /**
     * The settings are converted through the default mapping. JSON is built only when
     * shouldOverrideBuildSettings accepts the raw map; otherwise an empty JsonObject is returned.
     */
    private fun mapSettings(settings: TreeMap<String, String>): JsonObject {
        val convertedSettings: Map<String, String>? = SettingsMapping.DEFAULT.convertToInternalSettings(settings)

        if (SettingsUtils.shouldOverrideBuildSettings(settings)) {
            return SettingsUtils.convertToJson(convertedSettings!!, jsonMappers.mappers)
        } else {
            return JsonObject()
        }
    }

    /**
     * A null array becomes an empty case-insensitive map, so it still goes through the override
     * check.
     */
    private fun mapSettings(settings: Array<SettingEntity>?): JsonObject {
        return mapSettings(settings?.toMap() ?: TreeMap(String.CASE_INSENSITIVE_ORDER))
    }

    /**
     * A region that lacks a code or a display name is skipped rather than failing the mapping.
     */
    private fun mapTerritories(territories: Array<RegionEntity>?): List<Territory> {
        return territories
            ?.mapNotNull { entity ->
                val code = entity.code
                val displayName = entity.displayName
                if (code != null && displayName != null) Territory(code, displayName) else null
            }
            ?: emptyList()
    }

    private fun mapTerritorySettings(territories: Array<RegionEntity>?, settings: Array<SettingEntity>?): List<TerritorySetting> {
        return territories
            ?.mapNotNull { territory ->
                val code = territory.code
                if (code != null) {
                    val territoryOverrides = territory.settingOverrides?.toMap() ?: TreeMap(String.CASE_INSENSITIVE_ORDER)
                    // The global map is rebuilt for each territory, so one territory's overrides
                    // never leak into another's.
                    val allSettings = settings?.toMap() ?: TreeMap(String.CASE_INSENSITIVE_ORDER)
                    // Overrides win because they are added last. With the case-insensitive
                    // ordering, globals {a=1, b=2} plus the override {B=3} give {a=1, b=3}, which
                    // keeps the existing key's spelling.
                    allSettings.putAll(territoryOverrides)
                    TerritorySetting(code, mapSettings(allSettings))
                } else null
            }
            ?: emptyList()
    }

    private fun CustomerRatingTypeMobileApiEntity.toDomainmodel(): CustomerRatingType? {
        // An unknown rating name maps to null, so only that entry is dropped below.
        val ratingType = ratingType?.let { name -> RatingType.values().firstOrNull { it.name == name } }
        val isActive = isActive
        val allowScoreRating = allowScoreRating
        val allowComment = allowComment

        // All four fields must be present and the rating name must match a RatingType constant
        // exactly, with case counted. Otherwise the entry is discarded by mapNotNull in
        // appLaunchApi.
        return if(ratingType != null && isActive != null && allowScoreRating != null && allowComment != null)
            CustomerRatingType().apply {
                RatingType = ratingType
                IsActive = isActive
                AllowScoreRating = allowScoreRating
                AllowComment = allowComment
            }
        else
            null
    }

    /**
     * Entries with a null name or value are skipped. Names that differ only in case collapse to
     * one key, and the later value replaces the earlier one.
     */
    private fun Array<SettingEntity>.toMap(): TreeMap<String, String> {
        return TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER).apply {
            this@toMap.mapNotNull { settingEntity ->
                val name: String? = settingEntity.name
                val value: String? = settingEntity.value
                if (name != null && value != null) Pair(name, value) else null
            }
                .forEach { (first, second) -> this[first] = second }
        }
    }
}
