/*
 * Radio row model around a target value. A tap emits increment when the row is unselected and
 * decrement when it is selected. The selected flag is left for a subscriber to set, and the same
 * subscriber decides what happens to other rows in the group. getConcessionItemId maps the
 * target's runtime type to an id.
 */
package nz.co.garlerex.android.movie.abc.feature.selection

import androidx.databinding.ObservableBoolean
import io.reactivex.subjects.PublishSubject
import nz.co.garlerex.android.movie.abc.feature.concessions.PurchasableConcession
import nz.co.garlerex.android.movie.abc.feature.concessions.details.ModifierConcessionDetailViewModel
import nz.co.garlerex.android.movie.abc.feature.concessions.details.PackageConcessionDetailViewModel
import nz.co.garlerex.android.movie.abc.observables.ObservableField

class RadioSelectionRowViewModel<T>(override val target: T)
    : DetailRowViewModel(), IRadioSelectionRowViewModel<T> {

    override val rowType = DetailRowType.RADIO_SELECTION
    override val selected = ObservableBoolean(false)
    override val enabled = ObservableBoolean(true)

    override val incrementEvent: PublishSubject<IRadioSelectionRowViewModel<T>> = PublishSubject.create()
    override val decrementEvent: PublishSubject<IRadioSelectionRowViewModel<T>> = PublishSubject.create()

    override val isUnavailable: ObservableBoolean = ObservableBoolean(false)
    override val unavailableMessage: ObservableField<String> = ObservableField("")

    /**
     * Same type mapping as the stepper row: PurchasableConcession gives id, ModifierHolder gives
     * modifierId, PackageItemHolder gives alternateChildItem.id, and any other target gives null.
     */
    override fun getConcessionItemId(): String? {
        return when (target) {
            is PurchasableConcession -> target.id
            is ModifierConcessionDetailViewModel.ModifierHolder -> target.modifier.modifierId
            is PackageConcessionDetailViewModel.PackageItemHolder -> target.alternateChildItem.id
            else -> null
        }
    }

    /**
     * enabled is not checked here, so a tap on a disabled row still emits. For example, when
     * selected is false a tap sends this row on incrementEvent.
     */
    override fun onTap() {
        if (!selected.get()) {
            incrementEvent.onNext(this)
        } else {
            decrementEvent.onNext(this)
        }
    }
}
