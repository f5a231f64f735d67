/*
 * Makes a child concession read its quantity, recognition quantity and delivery seats from a
 * ParentSelection, so reads always reflect the parent's state. Quantity and recognition writes are
 * forwarded to the parent, keyed by this concession's id.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.selection

import nz.co.garlerex.android.movie.abc.feature.concessions.PurchasableConcession
import nz.co.garlerex.android.framework.model.SelectedSeat

class ChildSelection(
    initialConcession: PurchasableConcession,
    private val parentSelection: ParentSelection
) : SelectionBase(initialConcession) {

    /**
     * The getter always asks the parent by concession id, so the initial 0 is never returned.
     */
    override var quantity: Int = 0
        get() = parentSelection.getQuantity(concession.id)
        set(value) {
            field = value
            parentSelection.setQuantity(concession.id, value)
        }

    override var deliverySeats: Set<SelectedSeat>? = emptySet()
        get() = parentSelection.deliverySeats
        set(value) {
            field = value
        }

    override var recognitionQuantity: Int = 0
        get() = parentSelection.getRecognitionQuantity(concession.id)
        set(value) {
            field = value
            parentSelection.setRecognitionQuantity(concession.id, value)
        }
}
