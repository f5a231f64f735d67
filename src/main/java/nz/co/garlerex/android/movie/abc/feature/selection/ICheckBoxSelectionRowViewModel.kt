/*
 * Contract for a check box row: a target, selected and enabled flags for binding, and increment
 * and decrement streams that emit the row itself.
 */
package nz.co.garlerex.android.movie.abc.feature.selection

import androidx.databinding.ObservableBoolean
import io.reactivex.Observable

interface ICheckBoxSelectionRowViewModel<T>: IDetailRowViewModel {
    val target: T
    val selected: ObservableBoolean
    val enabled: ObservableBoolean

    val incrementEvent: Observable<ICheckBoxSelectionRowViewModel<T>>
    val decrementEvent: Observable<ICheckBoxSelectionRowViewModel<T>>

    fun onTap()
}
