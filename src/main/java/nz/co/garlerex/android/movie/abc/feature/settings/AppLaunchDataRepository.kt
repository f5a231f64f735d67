/*
 * Declares the single operation that loads the app's launch data asynchronously.
 */
package nz.co.garlerex.android.movie.abc.feature.settings

import io.reactivex.Single

interface AppLaunchDataRepository {
    fun loadAppLaunchData(): Single<LaunchData>
}
