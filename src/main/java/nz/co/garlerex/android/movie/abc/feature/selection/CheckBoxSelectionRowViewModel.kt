package nz.co.garlerex.android.movie.abc.feature.selection

import androidx.databinding.ObservableBoolean
import io.reactivex.subjects.PublishSubject as b

class CheckBoxSelectionRowViewModel<T>(override val target: T) : DetailRowViewModel(), ICheckBoxSelectionRowViewModel<T> {

    override val rowType = DetailRowType.CHECKBOX_SELECTION
    override val selected = ObservableBoolean(false)
    override val enabled = ObservableBoolean(true)

    override val incrementEvent: b<ICheckBoxSelectionRowViewModel<T>> = b.create()
    override val decrementEvent: b<ICheckBoxSelectionRowViewModel<T>> = b.create()

    /**
     * Tapping only requests a change: it does not flip selected itself, so whoever listens decides
     * and updates the flag. An unselected row emits incrementEvent, a selected one emits
     * decrementEvent.
     */
    override fun onTap() {
        if (!selected.get()) {
            incrementEvent.onNext(this)
        } else {
            decrementEvent.onNext(this)
        }
    }

}
