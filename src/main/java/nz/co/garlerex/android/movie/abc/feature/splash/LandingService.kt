/*
 * Contract for finding which MainFlow to land on, as a value or a stream, and whether the
 * configured default is enforced.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import nz.co.garlerex.android.movie.abc.dataprovider.settings.MainFlow
import io.reactivex.Observable

interface LandingService {
    fun getMainFlow(): MainFlow
    fun getDefaultMainFlow(): MainFlow
    fun getMainFlowObservable(): Observable<MainFlow>
    fun isEnforceDefaultMainFlow(): Boolean
}
