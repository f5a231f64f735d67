package nz.co.garlerex.android.movie.abc.feature.splash

import io.reactivex.Observable as sn1

/**
 * Tracks whether cinema selection must be forced at startup, and records when it has been shown.
 */
interface StartupCinemaSelectionService {
    val forcedCinemaSelection: sn1<Boolean>
    fun hasShownStartupCinemaSelection()
}
