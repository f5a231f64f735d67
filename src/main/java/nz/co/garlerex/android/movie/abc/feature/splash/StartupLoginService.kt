/*
 * Streams the startup login state and records when login is skipped.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import io.reactivex.Observable

interface StartupLoginService {
    val startupLoginRequired: Observable<StartupLoginState>

    fun startupLoginSkipped()
}
