/*
 * Base for an entry that can be paid with points. Its state is held in a BehaviorSubject that
 * starts as DISABLED and gives the latest state to each new subscriber. disable records a reason,
 * and every other state change resets the reason to NONE. Subclasses supply the order-specific
 * select and deselect.
 */
package nz.co.garlerex.android.movie.abc.feature.paywithpoints

import java.util.UUID

import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState

import io.reactivex.subjects.BehaviorSubject

abstract class PayWithPointsItem {
    /**
     * A random id per instance, so it differs every time an item is created.
     */
    val uniqueId = UUID.randomUUID().toString()
    var disabledReason = PayWithPointsItemDisabledReason.NONE
        private set
    val itemState: BehaviorSubject<PayWithPointsItemState> = BehaviorSubject.createDefault(PayWithPointsItemState.DISABLED)

    fun disable(reason: PayWithPointsItemDisabledReason = PayWithPointsItemDisabledReason.NONE) {
        disabledReason = reason
        itemState.onNext(PayWithPointsItemState.DISABLED)
    }

    fun enable() {
        disabledReason = PayWithPointsItemDisabledReason.NONE
        itemState.onNext(PayWithPointsItemState.ENABLED)
    }

    fun select() {
        disabledReason = PayWithPointsItemDisabledReason.NONE
        itemState.onNext(PayWithPointsItemState.SELECTED)
    }

    fun lock() {
        disabledReason = PayWithPointsItemDisabledReason.NONE
        itemState.onNext(PayWithPointsItemState.LOCKED)
    }

    /**
     * True for SELECTED or LOCKED, and false for DISABLED or ENABLED.
     */
    val isToBePaidWithPoints get() =
        itemState.value == PayWithPointsItemState.SELECTED ||
                itemState.value == PayWithPointsItemState.LOCKED

    abstract fun select(orderState: OrderState) : Boolean
    abstract fun deselect(orderState: OrderState)
}
