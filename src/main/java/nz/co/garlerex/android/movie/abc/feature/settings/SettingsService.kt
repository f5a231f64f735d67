/*
 * A single entry point, with no result or callback.
 */
package nz.co.garlerex.android.movie.abc.feature.settings

/**
 * Brings the app's settings up to date: migrates stored ones after an upgrade and fetches the
 * server's.
 */
interface SettingsService {
    fun reloadSettings()
}
