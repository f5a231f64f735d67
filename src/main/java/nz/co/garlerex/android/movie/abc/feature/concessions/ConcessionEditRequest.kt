/*
 * Describes a request to add or edit one concession, made Serializable so it can be stored or
 * passed as a value. Four constructors fill the same fields, and the companion factories pick one
 * by whether an existing Selection is being edited and whether a SimpleConcessionDeal applies. Add
 * requests leave selectionId null, which isAddMode reads, while edit requests copy the selection's
 * id.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions

import java.io.Serializable
import java.util.UUID
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.Selection
import nz.co.garlerex.android.movie.abc.feature.deals.data.SimpleConcessionDeal

open class ConcessionEditRequest : Serializable {
    val itemId: String
    val concessionDeal: SimpleConcessionDeal?
    val type: ConcessionItemType
    val selectionId: UUID?
    val isShowSnackbar: Boolean

    /**
     * True for both createForAdding paths, since only the Selection-based constructors set
     * selectionId.
     */
    val isAddMode: Boolean
        get() = selectionId == null

    /**
     * Public, so a plain add request can also be built without the factory; it always shows the
     * snackbar.
     */
    constructor(concession: PurchasableConcession) {
        this.itemId = concession.id
        this.concessionDeal = null
        this.type = concession.type
        this.selectionId = null
        this.isShowSnackbar = true
    }

    /**
     * Deal-based adds never show the snackbar, unlike the other paths, where the caller or the
     * default of true decides.
     */
    private constructor(concession: PurchasableConcession, concessionDeal: SimpleConcessionDeal) {
        this.itemId = concession.id
        this.concessionDeal = concessionDeal
        this.type = concession.type
        this.selectionId = null
        this.isShowSnackbar = false
    }

    /**
     * itemId and type come from the selection's concession, so an edit targets the same item the
     * selection was made from.
     */
    private constructor(selection: Selection, isShowSnackbar: Boolean = true) {
        val concession = selection.concession
        this.concessionDeal = null
        this.itemId = concession.id
        this.selectionId = selection.id
        this.type = concession.type
        this.isShowSnackbar = isShowSnackbar
    }

    private constructor(selection: Selection,
                        concessionDeal: SimpleConcessionDeal,
                        isShowSnackbar: Boolean = true) {
        val concession = selection.concession
        this.concessionDeal = concessionDeal
        this.itemId = concession.id
        this.selectionId = selection.id
        this.type = concession.type
        this.isShowSnackbar = isShowSnackbar
    }

    companion object {
        fun createForAdding(concession: PurchasableConcession): ConcessionEditRequest {
            return ConcessionEditRequest(concession)
        }

        fun createForEditing(selection: Selection, isShowSnackbar: Boolean): ConcessionEditRequest {
            return ConcessionEditRequest(selection, isShowSnackbar)
        }

        fun createForAdding(concession: PurchasableConcession, concessionDeal: SimpleConcessionDeal): ConcessionEditRequest {
            return ConcessionEditRequest(concession, concessionDeal)
        }

        fun createForEditing(selection: Selection, concessionDeal: SimpleConcessionDeal, isShowSnackbar: Boolean): ConcessionEditRequest {
            return ConcessionEditRequest(selection, concessionDeal, isShowSnackbar)
        }
    }
}
