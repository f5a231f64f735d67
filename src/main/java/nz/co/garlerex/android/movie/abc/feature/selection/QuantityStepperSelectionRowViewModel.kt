/*
 * Stepper row model around a target value. increment and decrement only publish this row on their
 * subjects and never change quantity, maxReached or the unavailable state. Subscribers have to
 * read the row, apply the change and write the bindable fields back. getConcessionItemId pulls an
 * id out of the target according to its runtime type.
 */
package nz.co.garlerex.android.movie.abc.feature.selection

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import io.reactivex.subjects.PublishSubject
import nz.co.garlerex.android.movie.abc.feature.concessions.PurchasableConcession
import nz.co.garlerex.android.movie.abc.feature.concessions.details.ModifierConcessionDetailViewModel
import nz.co.garlerex.android.movie.abc.feature.concessions.details.PackageConcessionDetailViewModel
import nz.co.garlerex.android.movie.abc.observables.ObservableField

class QuantityStepperSelectionRowViewModel<T>(override val target: T)
    : DetailRowViewModel(), IQuantityStepperSelectionRowViewModel<T> {

    override val rowType = DetailRowType.QUANTITY_STEPPER_SELECTION
    override val incrementEvent: PublishSubject<IQuantityStepperSelectionRowViewModel<T>> = PublishSubject.create()
    override val decrementEvent: PublishSubject<IQuantityStepperSelectionRowViewModel<T>> = PublishSubject.create()

    /**
     * Starts at 0 and only changes when code outside this class sets it.
     */
    override val quantity: ObservableInt = ObservableInt()
    override val maxReached: ObservableBoolean = ObservableBoolean(false)
    override val isParentSelection: ObservableBoolean = ObservableBoolean(false)
    override val isUnavailable: ObservableBoolean = ObservableBoolean(false)
    override val unavailableMessage: ObservableField<String> = ObservableField("")

    /**
     * Fires even when maxReached is true. This class does not check the flag before emitting.
     */
    override fun increment() {
        incrementEvent.onNext(this)
    }

    override fun decrement() {
        decrementEvent.onNext(this)
    }

    /**
     * The when checks the cases in order, and target smart-casts because it is a val. For example,
     * a ModifierHolder target returns modifier.modifierId, and a plain String target falls through
     * to null.
     */
    override fun getConcessionItemId(): String? {
        return when (target) {
            is PurchasableConcession -> target.id
            is ModifierConcessionDetailViewModel.ModifierHolder -> target.modifier.modifierId
            is PackageConcessionDetailViewModel.PackageItemHolder -> target.alternateChildItem.id
            else -> null
        }
    }
}
