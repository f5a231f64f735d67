/*
 * Version outcomes; both update states carry a possibly null url.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

sealed class VersionState {
    object Ready : VersionState()
    class RecommendAppUpdate(val url: String?) : VersionState()
    class ForceAppUpdate(val url: String?) : VersionState()
}
