/*
 * Lets callers set the current navigation position and observe it as a stream.
 */
package nz.co.garlerex.android.movie.abc.feature.menudrawer

import nz.co.garlerex.android.movie.abc.feature.application.NavigationController
import io.reactivex.Observable

interface NavigationService {
    fun setCurrentPosition(position: NavigationController.Type)
    val currentPosition: Observable<NavigationController.Type>
}
