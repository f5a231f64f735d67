package nz.co.garlerex.android.movie.abc.feature.splash

import io.reactivex.Observable as sn1

interface StartupLoginService {
    /**
     * Emits whether the startup login screen should be shown.
     */
    val startupLoginRequired: sn1<StartupLoginState>

    fun startupLoginSkipped()
}
