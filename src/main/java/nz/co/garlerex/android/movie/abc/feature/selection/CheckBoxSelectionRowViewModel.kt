/*
 * Check box row model that keeps a target value and turns each tap into an increment or decrement
 * event, chosen by the current selected flag. It never changes selected itself, so a subscriber
 * has to update it.
 */
package nz.co.garlerex.android.movie.abc.feature.selection

import androidx.databinding.ObservableBoolean
import io.reactivex.subjects.PublishSubject

class CheckBoxSelectionRowViewModel<T>(override val target: T) : DetailRowViewModel(), ICheckBoxSelectionRowViewModel<T> {

    override val rowType = DetailRowType.CHECKBOX_SELECTION
    /**
     * Starts false, so the first tap always goes to incrementEvent.
     */
    override val selected = ObservableBoolean(false)
    override val enabled = ObservableBoolean(true)

    override val incrementEvent: PublishSubject<ICheckBoxSelectionRowViewModel<T>> = PublishSubject.create()
    override val decrementEvent: PublishSubject<ICheckBoxSelectionRowViewModel<T>> = PublishSubject.create()

    override fun onTap() {
        if (!selected.get()) {
            incrementEvent.onNext(this)
        } else {
            decrementEvent.onNext(this)
        }
    }

}
