/*
 * Contract for deciding, from an app version string, whether an update is needed.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import io.reactivex.Observable

interface VersionStatusService {

    fun init(version: String)

    fun getVersionState(): Observable<VersionState>

    fun hasShownRecommendAppUpdate()
}
