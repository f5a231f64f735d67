/*
 * Mixes streams, which follow changes, with plain values read on each access, such as
 * lastNavigateMainFlow and hasOptedInForAnalyticsTracking.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import io.reactivex.Observable
import java.util.Date
import nz.co.garlerex.android.movie.abc.dataprovider.settings.MainFlow

/**
 * What the app remembers across launches: the last main section the user went to, the prompts
 * already shown and the answer to the analytics prompt.
 */
interface ApplicationDataRepository {
    val lastNavigateMainFlow: MainFlow?

    fun saveNavigatedMainFlow(mainFlow: MainFlow)

    /**
     * Same name as in AppSessionDataRepository, but this one is kept across launches.
     */
    val hasShownStartupCinemaSelection: Observable<Boolean>

    fun showedStartupCinemaSelection()

    /** When the update of the app was last recommended; the start of time when never. */
    val lastUpdatePromptDisplayDate: Observable<Date>

    fun saveLastUpdatePromptDisplayDate(date: Date)

    fun showedAnalyticsTrackingPrompt()

    fun optedInForAnalyticsTracking(optedIn: Boolean)

    fun getHasShownAnalyticsTrackingPromptOnFirstLaunch(): Observable<Boolean>

    /**
     * A plain value, so a change is seen only on the next read.
     */
    val hasOptedInForAnalyticsTracking: Boolean
}
