/*
 * True for any version state other than Ready, that is, when an update dialog applies.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

internal object VersionNotReady : (VersionState) -> Boolean {
    override fun invoke(versionState: VersionState): Boolean = (versionState != VersionState.Ready)
}
