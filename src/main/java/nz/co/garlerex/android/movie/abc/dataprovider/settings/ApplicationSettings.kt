/*
 * Holds the app-wide settings as one value: optional version limits and store URL, login, main
 * flow and startup cinema modes, and analytics switches.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.settings

data class ApplicationSettings (
        val minimumVersion : String?,

        val minimumRecommendedVersion : String?,

        val loginMode : LoginMode,
        val mainFlow: MainFlow,
        val useMainFlow: Boolean,
        val startupCinemaSelectionMode : StartupCinemaSelectionMode,
        val playStoreURL : String?,
        val enableAnalyticsTracking: Boolean,
        val enableAnalyticsTrackingPromptOnFirstLaunch: Boolean

)
