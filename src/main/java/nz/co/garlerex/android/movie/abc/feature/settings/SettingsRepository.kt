/*
 * Contract for the app's settings store. It covers key-change listener registration, version
 * tracking, defaults and migration, a server fetch, typed reads by key, and an Observable of
 * ApplicationSettings snapshots. getBool, getString and storeJsonSettings each have two overloads.
 */
package nz.co.garlerex.android.movie.abc.feature.settings

import com.google.gson.JsonObject
import io.reactivex.Completable
import io.reactivex.Observable
import nz.co.garlerex.android.movie.abc.dataprovider.settings.ApplicationSettings

interface SettingsRepository {

    fun registerKeyChangeListener()

    fun unregisterKeyChangeListener()

    fun loadDefaults()

    fun migrate()

    fun newVersionInstalled(): Boolean

    fun setCurrentVersion(version: Int)

    /**
     * Reports only whether the fetched settings were stored. In SettingsRepositoryImpl, publishing
     * them is a separate emitSettings call.
     */
    fun fetchSettings(): Completable

    fun storeJsonSettings(settingsObject: JsonObject): Boolean

    fun getInt(key: String): Int

    fun getBool(key: String, default: Boolean): Boolean

    fun getBool(key: String): Boolean

    fun getString(key: String): String?

    fun getString(key: String, default: Boolean): String?

    fun storeJsonSettings(settingsObject: JsonObject, fetchedFromServer: Boolean): Boolean

    fun getLocalSettings(): String?

    val settings: Observable<ApplicationSettings>

    val currentSettings: ApplicationSettings

    fun emitSettings()

}
