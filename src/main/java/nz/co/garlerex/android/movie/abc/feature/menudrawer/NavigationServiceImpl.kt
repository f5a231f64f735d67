/*
 * Keeps the position in a BehaviorSubject. New subscribers get the latest position at once, or
 * nothing until the first call to setCurrentPosition.
 */
package nz.co.garlerex.android.movie.abc.feature.menudrawer

import nz.co.garlerex.android.movie.abc.feature.application.NavigationController
import io.reactivex.subjects.BehaviorSubject

class NavigationServiceImpl : NavigationService {
    override val currentPosition = BehaviorSubject.create<NavigationController.Type>()

    override fun setCurrentPosition(position: NavigationController.Type) {
        currentPosition.onNext(position)
    }
}
