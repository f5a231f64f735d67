/*
 * Contract for a radio row with a target, selected and enabled flags, unavailable state, and
 * tap-driven increment and decrement streams that emit the row.
 */
package nz.co.garlerex.android.movie.abc.feature.selection

import androidx.databinding.ObservableBoolean
import io.reactivex.Observable

interface IRadioSelectionRowViewModel<T> : IDetailRowViewModel, IDetailRowUnavailableViewModel {
    val target: T
    val selected: ObservableBoolean
    val enabled: ObservableBoolean

    val incrementEvent: Observable<IRadioSelectionRowViewModel<T>>
    val decrementEvent: Observable<IRadioSelectionRowViewModel<T>>

    fun onTap()

}
