/*
 * Failure categories carried by SettingsApiException when fetching or storing settings fails.
 */
package nz.co.garlerex.android.movie.abc.feature.settings

enum class SettingsFetchError {
    EMPTY,
    NETWORK,
    SERVER,
    BAD_DATA
}
