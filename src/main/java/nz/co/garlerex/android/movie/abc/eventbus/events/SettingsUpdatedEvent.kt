package nz.co.garlerex.android.movie.abc.eventbus.events

/**
 * The key of the setting that changed, or null when several settings were stored at once.
 */
data class SettingsUpdatedEvent(val key: String?)
