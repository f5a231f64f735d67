/*
 * Exception carrying an optional SettingsFetchError; the no-argument form leaves it null.
 */
package nz.co.garlerex.android.movie.abc.feature.settings

class SettingsApiException : Exception {
    var error: SettingsFetchError? = null

    constructor()

    constructor(error: SettingsFetchError) {
        this.error = error
    }
}
