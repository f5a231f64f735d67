/*
 * Reads settings by key as Boolean, Int or String, and writes them from JSON that was fetched or
 * read from a file; newVersionInstalled, migrate and setCurrentVersion let callers detect an
 * upgrade and carry stored values over.
 */
package nz.co.garlerex.android.movie.abc.feature.settings

import com.google.gson.JsonObject

/**
 * The stored values of the app's settings, each with its default from SettingConstants.
 */
interface SettingsStorage {
    /** The bundled local configuration, as JSON text. */
    fun getLocalSettings(): String?

    fun getBool(key: String): Boolean

    fun getBool(key: String, defaultValue: Boolean): Boolean

    fun getInt(key: String): Int

    fun getString(key: String): String

    fun getString(key: String, useDefault: Boolean): String?

    fun loadDefaults()

    fun migrate()

    fun newVersionInstalled(): Boolean

    /**
     * Pair each call with unregisterKeyChangeListener.
     */
    fun registerKeyChangeListener()

    fun setCurrentVersion(latestVersionHash: Int)

    fun storeJsonSettings(settings: JsonObject?, updateServiceDate: Boolean): Boolean

    fun storeJsonSettingsFromFile(settings: JsonObject?): Boolean

    fun unregisterKeyChangeListener()
}
