/*
 * Derives the app's update state by comparing the version given to init against the settings'
 * minimum and recommended minimum versions. getVersionState recombines the latest settings and the
 * last update-prompt date each time either source emits, and suppresses consecutive states that
 * compare equal. init must run before any emission is computed, because currentVersion is
 * lateinit. hasShownRecommendAppUpdate stores the current clock time, and that stored date gates
 * the next recommendation.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import androidx.annotation.VisibleForTesting

import com.google.inject.Inject

import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.math.max

import nz.co.garlerex.android.movie.abc.appservice.VistaClock
import nz.co.garlerex.android.movie.abc.dataprovider.settings.ApplicationSettings
import nz.co.garlerex.android.movie.abc.feature.settings.SettingsRepository

import io.reactivex.Observable

class VersionStatusServiceImpl @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val applicationDataRepository: ApplicationDataRepository,
    private val clock: VistaClock
) : VersionStatusService {

    companion object {
        @VisibleForTesting
        const val DAYS_UNTIL_NEXT_RECOMMENDATION = 7
    }

    /**
     * Set only by init; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var currentVersion: String

    private fun checkVersion(
        settings: ApplicationSettings,
        version: String,
        lastUpdatePromptDisplayDate: Date
    ): VersionState {
        val playStoreURL = settings.playStoreURL
        // A forced update takes precedence and ignores the prompt date; a null minimum skips this
        // check.
        if (settings.minimumVersion?.let { version.isVersion(it) } == true) {
            return VersionState.ForceAppUpdate(playStoreURL)
        }
        // A recommendation needs both an older version and a last prompt more than
        // DAYS_UNTIL_NEXT_RECOMMENDATION days ago.
        if (settings.minimumRecommendedVersion?.let { version.isVersion(it) } == true
            && lastUpdatePromptDisplayDate.isNextRecommendedTimePassed()
        ) {
            return VersionState.RecommendAppUpdate(playStoreURL)
        }
        return VersionState.Ready
    }

    // Pads the version parts with trailing zeros up to the given size.
    private fun List<Int>.fillZero(size: Int) = this + IntArray(size - this.size).toList()

    /**
     * Check if showing recommend app update dialog again is eligible.
     * @see DAYS_UNTIL_NEXT_RECOMMENDATION
     */
    private fun Date.isNextRecommendedTimePassed(): Boolean {
        val calendar = Calendar.getInstance(Locale.getDefault())
        val now = clock.now.toDate()

        calendar.time = this
        // Example: a last prompt on 1 March at 10:00 gives 8 March at 10:00, and now must be
        // strictly after that; adding to DAY_OF_YEAR rolls over month and year ends.
        calendar.add(Calendar.DAY_OF_YEAR, DAYS_UNTIL_NEXT_RECOMMENDATION)
        return now.after(calendar.time)
    }

    /**
     * Returns true only when this version is strictly lower than min, comparing dot-separated
     * parts numerically, with non-numeric parts counted as 0. Example: "1.2" against "1.10.0" pads
     * to [1,2,0] and [1,10,0], and 2 < 10 gives true. Equal versions, such as "1.0" and "1.0.0",
     * give false.
     */
    private fun String.isVersion(min: String): Boolean {
        var cur = this.split(".").map { it.toIntOrNull() ?: 0 }
        var min = min.split(".").map { it.toIntOrNull() ?: 0 }
        val maxSize = max(cur.size, min.size)
        val curPre = cur.fillZero(maxSize)
        val minPre = min.fillZero(maxSize)

        // The first differing part decides the comparison.
        for ((curVal, minVal) in curPre.zip(minPre)) {
            if (curVal == minVal) continue
            return curVal < minVal
        }
        return false
    }

    override fun getVersionState(): Observable<VersionState> {
        return Observable.combineLatest(
            settingsRepository.settings,
            applicationDataRepository.lastUpdatePromptDisplayDate,
            { settings: ApplicationSettings, lastUpdatePromptDisplayDate: Date ->
                checkVersion(settings, currentVersion, lastUpdatePromptDisplayDate)
            }
        ).distinctUntilChanged()
    }

    override fun init(version: String) {
        currentVersion = version
    }

    override fun hasShownRecommendAppUpdate() {
        val now = clock.now.toDate()

        applicationDataRepository.saveLastUpdatePromptDisplayDate(now)
    }
}
