/*
 * Chooses the landing MainFlow from the current settings. When useMainFlow is set, the configured
 * flow wins. Otherwise the last navigated flow is preferred, then the configured one, with Home as
 * the final fallback.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.dataprovider.settings.MainFlow
import nz.co.garlerex.android.movie.abc.feature.settings.SettingsRepository
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.Observable

class LandingServiceImpl @Inject constructor(
    val settingsRepository: SettingsRepository,
    private val applicationDataRepository: ApplicationDataRepository
) : LandingService {

    /**
     * For example, with useMainFlow false, no last navigated flow and a null mainFlow, the result
     * is Home. With no settings loaded at all, it is also Home.
     */
    override fun getMainFlow(): MainFlow {
        settingsRepository.currentSettings?.run {
            return if (useMainFlow) {
                mainFlow
            } else {
                applicationDataRepository.lastNavigateMainFlow ?: mainFlow
            } ?: MainFlow.Home
        } ?: return MainFlow.Home
    }

    override fun getDefaultMainFlow(): MainFlow {
        return settingsRepository.currentSettings?.mainFlow ?: MainFlow.Home
    }

    /**
     * Applies the same choice again on each settings emission, reading lastNavigateMainFlow at
     * that moment, but it has no Home fallback.
     */
    override fun getMainFlowObservable(): Observable<MainFlow> {
        return ObservableMap(settingsRepository.settings) { applicationSettings ->
            if (applicationSettings.useMainFlow) {
                applicationSettings.mainFlow
            } else {
                applicationDataRepository.lastNavigateMainFlow
                        ?: applicationSettings.mainFlow
            }
        }
    }

    override fun isEnforceDefaultMainFlow(): Boolean {
        // Returns false while no settings are loaded.
        return settingsRepository.currentSettings?.useMainFlow ?: false
    }
}
