/*
 * Exposes its events as a Subject, so other classes can push events into it as well as observe it.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import io.reactivex.Completable
import io.reactivex.subjects.Subject

/**
 * The work the app does once at launch: cinemas, settings, sessions, messages, push registration.
 */
interface ApplicationLaunchManager {
    /** Completes when every launch step has run; a failed step is reported, not thrown. */
    fun applicationLaunch(): Completable

    val launchProcessEvents: Subject<LaunchProcessEvents>
}
