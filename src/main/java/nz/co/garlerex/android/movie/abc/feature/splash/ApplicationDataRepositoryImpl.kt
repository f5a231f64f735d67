/*
 * Each repository value lives under one preference key. Three of them also have a BehaviorSubject
 * seeded from preferences at construction. Every write stores the preference before its subject
 * emits, so a subscriber that reads preferences sees the new value. The other values are read from
 * preferences on each access.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import android.content.SharedPreferences
import com.google.inject.Inject
import com.google.inject.Singleton
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.Date
import nz.co.garlerex.android.movie.abc.dataprovider.settings.MainFlow

/**
 * Preference keys; renaming one leaves earlier values stored under the old key, where nothing here
 * reads them.
 */
private const val PREF_LAST_MAIN_FLOW = "vista_lastNavigatedMainFlow"
private const val PREF_SHOWN_STARTUP_CINEMA_SELECTION = "vista_shownStartupCinemaSelection"
private const val PREF_LAST_UPDATE_PROMPT_DATE = "vista_lastUpdatePromptDisplayDate"
private const val PREF_SHOWN_ANALYTICS_PROMPT = "vista_shownAnalyticsTrackingPrompt"
private const val PREF_ANALYTICS_OPTED_IN = "vista_pref_send_analytics_feedback_enabled"

/**
 * Keeps the values in the app's preferences; each stream starts with the stored value and follows
 * every change.
 */
@Singleton
class ApplicationDataRepositoryImpl @Inject constructor(
    private val sharedPreferences: SharedPreferences
) : ApplicationDataRepository {

    /**
     * Seeded once, so a change written to these keys outside this class never reaches the subject.
     */
    private val shownStartupCinemaSelection =
        BehaviorSubject.createDefault(sharedPreferences.getBoolean(PREF_SHOWN_STARTUP_CINEMA_SELECTION, false))
    /**
     * With nothing stored, the default of 0 ms gives Date(0), the epoch.
     */
    private val lastUpdatePromptDate =
        BehaviorSubject.createDefault(Date(sharedPreferences.getLong(PREF_LAST_UPDATE_PROMPT_DATE, 0L)))
    private val shownAnalyticsPrompt =
        BehaviorSubject.createDefault(sharedPreferences.getBoolean(PREF_SHOWN_ANALYTICS_PROMPT, false))

    /**
     * Read fresh on each access, so it has no stream; with nothing saved, fromString gets null.
     */
    override val lastNavigateMainFlow: MainFlow?
        get() = MainFlow.fromString(sharedPreferences.getString(PREF_LAST_MAIN_FLOW, null))

    override fun saveNavigatedMainFlow(mainFlow: MainFlow) {
        // Stores rawValue, the form that fromString reads back.
        sharedPreferences.edit().putString(PREF_LAST_MAIN_FLOW, mainFlow.rawValue).apply()
    }

    override val hasShownStartupCinemaSelection: Observable<Boolean>
        get() = shownStartupCinemaSelection

    override fun showedStartupCinemaSelection() {
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        sharedPreferences.edit().putBoolean(PREF_SHOWN_STARTUP_CINEMA_SELECTION, true).apply()
        shownStartupCinemaSelection.onNext(true)
    }

    override val lastUpdatePromptDisplayDate: Observable<Date>
        get() = lastUpdatePromptDate

    override fun saveLastUpdatePromptDisplayDate(date: Date) {
        sharedPreferences.edit().putLong(PREF_LAST_UPDATE_PROMPT_DATE, date.time).apply()
        lastUpdatePromptDate.onNext(date)
    }

    override fun showedAnalyticsTrackingPrompt() {
        sharedPreferences.edit().putBoolean(PREF_SHOWN_ANALYTICS_PROMPT, true).apply()
        shownAnalyticsPrompt.onNext(true)
    }

    override fun optedInForAnalyticsTracking(optedIn: Boolean) {
        // Only stored, with no subject; hasOptedInForAnalyticsTracking reads it back and is false
        // until set.
        sharedPreferences.edit().putBoolean(PREF_ANALYTICS_OPTED_IN, optedIn).apply()
    }

    override fun getHasShownAnalyticsTrackingPromptOnFirstLaunch(): Observable<Boolean> = shownAnalyticsPrompt

    override val hasOptedInForAnalyticsTracking: Boolean
        get() = sharedPreferences.getBoolean(PREF_ANALYTICS_OPTED_IN, false)
}
