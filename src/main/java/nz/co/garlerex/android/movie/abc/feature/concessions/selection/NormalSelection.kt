/*
 * Tracks the chosen quantity of a NORMAL concession along with a recognitionQuantity that the
 * quantity setter keeps no higher than quantity. Both values are saved to and restored from a
 * Bundle, and merging moves them from another selection into this one.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.selection

import android.os.Bundle

import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionItemType
import nz.co.garlerex.android.movie.abc.feature.concessions.PurchasableConcession

class NormalSelection(initialConcession: PurchasableConcession, quantity: Int = 0) : SelectionBase(initialConcession) {

    /**
     * Lowering quantity clamps recognitionQuantity: going from 3 to 2 with recognition 3 leaves it
     * at 2; raising quantity leaves it unchanged.
     */
    override var quantity: Int = quantity
        set(value) {
            field = value
            recognitionQuantity = minOf(recognitionQuantity, value)
        }

    init {
        if (concession.type != ConcessionItemType.NORMAL) throw IllegalArgumentException("Expected SIMPLE concession item")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        if (!super.equals(other)) return false

        other as NormalSelection

        if (quantity != other.quantity) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + quantity
        return result
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        // Quantity is restored first; recognitionQuantity is then assigned directly, so it is not
        // clamped to the restored quantity.
        quantity = bundle.getInt(BUNDLE_ARG_QUANTITY)
        recognitionQuantity = bundle.getInt(BUNDLE_ARG__RECOGNITION_QUANTITY)
    }

    override fun saveState(bundle: Bundle) {
        super.saveState(bundle)
        bundle.putInt(BUNDLE_ARG_QUANTITY, quantity)
        bundle.putInt(BUNDLE_ARG__RECOGNITION_QUANTITY, recognitionQuantity)
    }

    override fun tryMergeFrom(source: Selection): Boolean {
        return if (super.tryMergeFrom(source)) {
            // Adding to quantity first means the clamp cannot cut the existing recognition before
            // the source's share is added.
            quantity += source.quantity
            recognitionQuantity += source.recognitionQuantity
            // Zeroing the source's quantity already clamps its recognitionQuantity to 0 through
            // the setter.
            source.quantity = 0
            source.recognitionQuantity = 0
            true
        } else false
    }

    companion object {
        private const val BUNDLE_ARG_QUANTITY = "quantity"
        private const val BUNDLE_ARG__RECOGNITION_QUANTITY = "recognition_quantity"
    }
}
