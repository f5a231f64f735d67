/*
 * Decides whether the startup cinema selection must be shown, using the settings and two shown
 * flags: one in the application data repository and one in the app session repository. The
 * selection mode picks which flag counts. hasShownStartupCinemaSelection sets both flags, so the
 * answer becomes false under either mode.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.dataprovider.settings.StartupCinemaSelectionMode
import nz.co.garlerex.android.movie.abc.feature.settings.SettingsRepository
import nz.co.garlerex.android.movie.abc.utils.getExhaustive
import io.reactivex.Observable

class StartupCinemaSelectionServiceImpl @Inject constructor(
    val settingsRepository: SettingsRepository,
    private val applicationDataRepository: ApplicationDataRepository,
    private val appSessionDataRepository: AppSessionDataRepository
) : StartupCinemaSelectionService {

    /**
     * Each read builds a new stream that waits until all three sources have emitted, and
     * distinctUntilChanged passes on only changes of the answer.
     */
    override val forcedCinemaSelection: Observable<Boolean>
        get() = Observable.combineLatest(
            settingsRepository.settings, applicationDataRepository.hasShownStartupCinemaSelection,
            appSessionDataRepository.hasShownStartupCinemaSelection) { settings, hasShownStartup, hasShownForSession ->
            when (settings.startupCinemaSelectionMode) {
                StartupCinemaSelectionMode.Disabled -> false
                StartupCinemaSelectionMode.Always -> !hasShownForSession
                StartupCinemaSelectionMode.Once -> !hasShownStartup
            }.getExhaustive()
        }.distinctUntilChanged()

    override fun hasShownStartupCinemaSelection() {
        applicationDataRepository.showedStartupCinemaSelection()
        appSessionDataRepository.showedStartupCinemaSelection()
    }
}
