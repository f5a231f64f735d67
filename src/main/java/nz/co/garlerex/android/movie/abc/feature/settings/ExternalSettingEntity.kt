/*
 * Pairs a setting ID with its value, and only the value can change.
 */
package nz.co.garlerex.android.movie.abc.feature.settings

data class ExternalSettingEntity(internal val ID: String, internal var Value: String)
