/*
 * A mutable pair of a success flag and an optional SettingsFetchError for the failure case.
 */
package nz.co.garlerex.android.movie.abc.feature.settings

data class SettingsFetchResult(var success: Boolean, var error: SettingsFetchError?)
