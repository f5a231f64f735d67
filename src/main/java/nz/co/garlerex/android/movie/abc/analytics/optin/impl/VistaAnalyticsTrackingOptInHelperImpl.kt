/*
 * Keeps analytics consent in step with the app settings and the stored prompt state.
 * allowToSendAnalytics stores that the prompt was shown and what the user chose, then sets up the
 * analytics service with that choice. checkAnalyticsTrackingOptIn combines the settings stream
 * with the prompt-shown stream. On each emission it may set up analytics from the stored choice,
 * then maps the pair to whether a prompt is still needed.
 */
package nz.co.garlerex.android.movie.abc.analytics.optin.impl

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.analytics.IAnalyticsService
import nz.co.garlerex.android.movie.abc.analytics.optin.AnalyticsOptInService
import nz.co.garlerex.android.movie.abc.feature.settings.SettingsRepository
import nz.co.garlerex.android.movie.abc.feature.splash.ApplicationDataRepository
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

class VistaAnalyticsTrackingOptInHelperImpl @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val applicationDataRepository: ApplicationDataRepository,
    private val analyticsService: IAnalyticsService
) :
    AnalyticsOptInService {
    override fun allowToSendAnalytics(allowed: Boolean) {
        applicationDataRepository.showedAnalyticsTrackingPrompt()
        applicationDataRepository.optedInForAnalyticsTracking(allowed)
        analyticsService.setupAnalyticsService(allowed)
    }

    override fun checkAnalyticsTrackingOptIn(): Observable<Boolean> {
        return Observables.combineLatest(
            settingsRepository.settings,
            applicationDataRepository.getHasShownAnalyticsTrackingPromptOnFirstLaunch()
        )
            .doOnNext {
                val appSettings = it.first
                // Setup runs only when tracking is enabled and either no first-launch prompt is
                // required or it was already shown. For example, if the prompt is enabled but not
                // yet shown, setup is skipped and left to allowToSendAnalytics.
                if (appSettings.enableAnalyticsTracking && (!appSettings.enableAnalyticsTrackingPromptOnFirstLaunch || it.second)) {
                    analyticsService.setupAnalyticsService(applicationDataRepository.hasOptedInForAnalyticsTracking)
                }
            }
            .map {
                val appSettings = it.first

                // True tells the caller to show the prompt. This is exactly the enabled case in
                // which the doOnNext setup was skipped.
                appSettings.enableAnalyticsTracking && appSettings.enableAnalyticsTrackingPromptOnFirstLaunch && !it.second
            }
    }
}
