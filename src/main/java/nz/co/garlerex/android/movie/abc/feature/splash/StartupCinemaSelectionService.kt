/*
 * Exposes whether startup cinema selection is forced and records when it was shown.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import io.reactivex.Observable

interface StartupCinemaSelectionService {
    val forcedCinemaSelection: Observable<Boolean>
    fun hasShownStartupCinemaSelection()
}
