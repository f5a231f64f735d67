/*
 * Contract for a stepper row with a target, a bindable quantity, limit and parent flags, and the
 * unavailable-row contract. Increment and decrement emit the row on the matching stream.
 */
package nz.co.garlerex.android.movie.abc.feature.selection

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import io.reactivex.Observable

interface IQuantityStepperSelectionRowViewModel<T> : IDetailRowViewModel, IDetailRowUnavailableViewModel {
    val target: T
    val quantity: ObservableInt
    val maxReached: ObservableBoolean
    val isParentSelection: ObservableBoolean

    val incrementEvent: Observable<IQuantityStepperSelectionRowViewModel<T>>
    val decrementEvent: Observable<IQuantityStepperSelectionRowViewModel<T>>

    fun increment()
    fun decrement()
}
