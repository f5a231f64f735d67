/*
 * Turns the settings, the loyalty member and a skip flag into a StartupLoginState stream. In
 * Startup login mode, a Required emission arms a per-stream flag. The next member arrival then
 * turns that flag into a single LoggedIn. After that, or after startupLoginSkipped, the stream
 * settles on NotRequired.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.dataprovider.settings.LoginMode
import nz.co.garlerex.android.movie.abc.feature.settings.SettingsRepository
import nz.co.garlerex.android.movie.abc.utils.get
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable

class StartupLoginServiceImpl @Inject constructor(
    val settingsRepository: SettingsRepository,
    private val loyaltyMemberRepository: LoyaltyMemberRepository
) : StartupLoginService {

    override val startupLoginRequired: Observable<StartupLoginState>
        get() {
            // null until a startup login is requested, true while it is pending, false once the member has logged in
            var canLoginFromStartup: Boolean? = null
            // The flag is a local of the getter, so each read of this property tracks its own
            // state. For example, no member in Startup mode gives Required, a member then arriving
            // gives LoggedIn, and later emissions give NotRequired even if the member goes away.
            return Observable.combineLatest(
                settingsRepository.settings,
                loyaltyMemberRepository.loyaltyMember,
                skippedLogin
            ) { settings, member, skipped ->
                when {
                    skipped || canLoginFromStartup == false -> StartupLoginState.NotRequired
                    member.get() != null -> return@combineLatest if (canLoginFromStartup == true) {
                        canLoginFromStartup = false
                        StartupLoginState.LoggedIn
                    } else
                        StartupLoginState.NotRequired
                    else -> when (settings.loginMode) {
                        LoginMode.Disabled, LoginMode.Menu, LoginMode.Enforce -> StartupLoginState.NotRequired
                        LoginMode.Startup -> {
                            canLoginFromStartup = true
                            StartupLoginState.Required
                        }
                    }
                }
            }.distinctUntilChanged()
        }

    /**
     * Every stream from the getter shares this subject. Its default of false lets combineLatest
     * emit before any skip.
     */
    private val skippedLogin: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    override fun startupLoginSkipped() {
        skippedLogin.onNext(true)
    }
}
