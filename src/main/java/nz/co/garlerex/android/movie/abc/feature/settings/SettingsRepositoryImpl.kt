/*
 * Turns stored key/value settings into an ApplicationSettings snapshot, publishes it on a
 * BehaviorSubject, and refreshes the store from SettingsApi. fetchSettings only writes the fetched
 * JSON into SettingsStorage. New values reach subscribers only when emitSettings is called
 * afterwards, which re-reads the keys and derives the login mode, main flow and startup
 * cinema-selection mode. The remaining members pass straight through to SettingsStorage.
 */
package nz.co.garlerex.android.movie.abc.feature.settings

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.inject.Inject
import io.reactivex.Completable
import nz.co.garlerex.android.movie.abc.dataprovider.settings.ApplicationSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.FirstPage
import nz.co.garlerex.android.movie.abc.dataprovider.settings.FoodAndDrinkMode
import nz.co.garlerex.android.movie.abc.dataprovider.settings.LoginMode
import nz.co.garlerex.android.movie.abc.dataprovider.settings.MainFlow
import nz.co.garlerex.android.movie.abc.dataprovider.settings.PromptOption
import nz.co.garlerex.android.movie.abc.dataprovider.settings.StartupCinemaSelectionMode
import nz.co.garlerex.android.movie.abc.dataprovider.settings.TicketingFlow
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable

class SettingsRepositoryImpl @Inject constructor(private val settingsApi: SettingsApi,
                                                 private val settingsStorage: SettingsStorage,
                                                 private val jsonElementMapper: JsonElementMapper) : SettingsRepository {

    /**
     * Replays the latest snapshot to each new subscriber. It holds no value until the first
     * emitSettings call.
     */
    override val settings: BehaviorSubject<ApplicationSettings> = BehaviorSubject.create()

    /**
     * With loyalty disabled the result is Disabled, and vista_loginOnStartup is not read. With
     * loyalty enabled, a value such as "EnforceAlways" gives Enforce because its lowercase form
     * contains "enforce". A value the bool mapper reads as true gives Startup, and one it reads as
     * false gives Menu.
     */
    private fun getLoginMode(): LoginMode = when {
        !getBool("vista_loyaltyEnabled") -> {
            LoginMode.Disabled
        }

        else -> {
            var enforce = false
            val loginOnStartup = getString("vista_loginOnStartup", false)
            loginOnStartup
                    ?.lowercase()
                    ?.contains("enforce")
                    ?.takeIf { it }
                    ?.run { enforce = true }
            if (enforce) {
                LoginMode.Enforce
            } else {
                // boolMapper must return a JsonPrimitive for this string, otherwise the cast
                // throws.
                val mapStringToJsonElement = jsonElementMapper.boolMapper.mapStringToJsonElement(loginOnStartup) as JsonPrimitive
                if (mapStringToJsonElement.asBoolean) {
                    LoginMode.Startup
                } else {
                    LoginMode.Menu
                }
            }
        }
    }

    /**
     * The branches are checked in order. FOODANDBEVERAGE with food disabled skips both the Food
     * and Home branches, so ticketingFlow decides, and CINEMAS gives Cinemas. Any other first page
     * gives Home when vista_hideHomeButton is false. When it is true, ticketingFlow decides, and
     * Movies is the fallback.
     */
    private fun getMainFlow(): MainFlow {
        val firstPage = FirstPage.parse(getString("vista_firstPage"), FirstPage.ADVERTISING)
        val ticketingFlow = TicketingFlow.parse(getString("vista_ticketingFlow"), TicketingFlow.CINEMAS)
        // Food and drink count as disabled only when the parsed mode is FOODANDDRINKDISABLED. This
        // flag gates both Food branches below.
        val shouldDisableFoodAndBeverage = FoodAndDrinkMode.parse(getString("vista_foodAndDrinkEnabled"),
                FoodAndDrinkMode.PICKUPANDDELIVERY) === FoodAndDrinkMode.FOODANDDRINKDISABLED
        when {
            firstPage === FirstPage.MOVIES -> return MainFlow.Movies
            firstPage === FirstPage.CINEMAS -> return MainFlow.Cinemas
            firstPage === FirstPage.FOODANDBEVERAGE && !shouldDisableFoodAndBeverage -> return MainFlow.Food
            firstPage !== FirstPage.FOODANDBEVERAGE && !getBool("vista_hideHomeButton") -> return MainFlow.Home
            ticketingFlow === TicketingFlow.CINEMAS -> return MainFlow.Cinemas
            ticketingFlow === TicketingFlow.FOODANDBEVERAGE && !shouldDisableFoodAndBeverage -> return MainFlow.Food
            else -> return MainFlow.Movies
        }
    }

    /**
     * ALWAYS and ONCE decide on their own. Only NONE consults vista_forceCinemaSelection, giving
     * Once when it is true and Disabled otherwise. Because the when is used as a value with no
     * else, a new PromptOption constant needs its own branch here.
     */
    private fun getStartupCinemaSelectionMode(): StartupCinemaSelectionMode {
        val forceCinemaSelection = getBool("vista_forceCinemaSelection")
        val forceCinemaSelectionPromptOption = PromptOption.parse(getString("vista_askLocationOnStartup"),
                PromptOption.NONE)
        return when (forceCinemaSelectionPromptOption) {
            PromptOption.ALWAYS -> StartupCinemaSelectionMode.Always
            PromptOption.NONE -> if (forceCinemaSelection) StartupCinemaSelectionMode.Once else StartupCinemaSelectionMode.Disabled
            PromptOption.ONCE -> StartupCinemaSelectionMode.Once
        }
    }

    /**
     * The arguments are positional and several share a type, String or Boolean. A reordering here
     * or in ApplicationSettings would still compile but would swap values.
     */
    private fun mapSettings(): ApplicationSettings {
        return ApplicationSettings(
                getString("vista_androidMinimumVersion"),
                getString("vista_androidMinimumRecommendedVersion"),
                getLoginMode(),
                getMainFlow(),
                getBool("vista_enforceTicketingFlow"),
                getStartupCinemaSelectionMode(),
                getString("vista_androidStoreUrl"),
                getBool("vista_enableAnalyticsTracking"),
                getBool("vista_enableAnalyticsTrackingPromptOnFirstLaunch")
        )
    }

    /**
     * Every key is read again on each call, so the snapshot reflects what SettingsStorage holds at
     * that moment.
     */
    override fun emitSettings() {
        settings.onNext(mapSettings())
    }

    /**
     * Storage is written with fetchedFromServer set to true. A false return fails the Completable
     * with BAD_DATA, while API failures pass through as the SettingsApiException raised upstream.
     * Success does not emit new settings.
     */
    override fun fetchSettings(): Completable = settingsApi.getSettings().flatMapCompletable { settingsObject ->
        Completable.create { observer ->
            if (settingsStorage.storeJsonSettings(settingsObject, true)) {
                observer.onComplete()
            } else {
                observer.onError(SettingsApiException(SettingsFetchError.BAD_DATA))
            }
        }
    }

    override fun getBool(key: String): Boolean = settingsStorage.getBool(key)

    /**
     * Returns the subject's current value, which is absent until emitSettings has run.
     */
    override val currentSettings: ApplicationSettings
        get() = settings.getValue()

    override fun getInt(key: String): Int = settingsStorage.getInt(key)

    override fun getLocalSettings(): String? = settingsStorage.getLocalSettings()

    override fun getString(key: String): String = settingsStorage.getString(key)

    override fun loadDefaults() {
        settingsStorage.loadDefaults()
    }

    override fun migrate() {
        settingsStorage.migrate()
    }

    override fun newVersionInstalled(): Boolean = settingsStorage.newVersionInstalled()

    override fun registerKeyChangeListener() {
        settingsStorage.registerKeyChangeListener()
    }

    override fun setCurrentVersion(version: Int) {
        settingsStorage.setCurrentVersion(version)
    }

    override fun storeJsonSettings(settingsObject: JsonObject, fetchedFromServer: Boolean): Boolean = settingsStorage.storeJsonSettings(settingsObject, fetchedFromServer)

    override fun unregisterKeyChangeListener() {
        settingsStorage.unregisterKeyChangeListener()
    }

    override fun getBool(key: String, default: Boolean): Boolean = settingsStorage.getBool(key, default)

    override fun getString(key: String, default: Boolean): String? = settingsStorage.getString(key, default)

    /**
     * Unlike the two-argument overload, this one delegates to storeJsonSettingsFromFile.
     */
    override fun storeJsonSettings(settingsObject: JsonObject): Boolean = settingsStorage.storeJsonSettingsFromFile(settingsObject)
}
