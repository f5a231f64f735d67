/*
 * Shows a list of concession detail rows in a RecyclerView, choosing a view holder for each row by
 * its row type. The view type is the ordinal of the row's DetailRowType; onCreateViewHolder turns
 * that number into a holder, and onBindViewHolder casts the row at that position to the interface
 * the holder expects. setRows replaces the whole list and redraws it.
 */
package nz.co.garlerex.android.movie.abc.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import nz.co.garlerex.android.movie.abc.adapters.viewholders.selection.CheckBoxSelectionViewHolder
import nz.co.garlerex.android.movie.abc.adapters.viewholders.selection.EditIngredientsViewHolder
import nz.co.garlerex.android.movie.abc.adapters.viewholders.selection.ListHeadingViewHolder
import nz.co.garlerex.android.movie.abc.adapters.viewholders.selection.QuantityStepperSelectionViewHolder
import nz.co.garlerex.android.movie.abc.adapters.viewholders.selection.RadioSelectionViewHolder
import nz.co.garlerex.android.movie.abc.adapters.viewholders.selection.SectionHeadingViewHolder
import nz.co.garlerex.android.movie.abc.adapters.viewholders.selection.TextEntryViewHolder
import nz.co.garlerex.android.movie.abc.feature.selection.DetailRowType
import nz.co.garlerex.android.movie.abc.feature.selection.EditIngredientsRowViewModel
import nz.co.garlerex.android.movie.abc.feature.selection.ICheckBoxSelectionRowViewModel
import nz.co.garlerex.android.movie.abc.feature.selection.IDetailRowViewModel
import nz.co.garlerex.android.movie.abc.feature.selection.IListHeadingRowViewModel
import nz.co.garlerex.android.movie.abc.feature.selection.IQuantityStepperSelectionRowViewModel
import nz.co.garlerex.android.movie.abc.feature.selection.IRadioSelectionRowViewModel
import nz.co.garlerex.android.movie.abc.feature.selection.ISectionHeadingRowViewModel
import nz.co.garlerex.android.movie.abc.feature.selection.ITextEntryRowViewModel

class ConcessionDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter's own copy of the rows; setRows copies into it, so later changes to the caller's
     * list are not shown until setRows is called again.
     */
    private val items = ArrayList<IDetailRowViewModel>()
    override fun getItemCount(): Int = items.size
    /**
     * Both this and onCreateViewHolder use the enum ordinal, so they stay in step even if
     * DetailRowType is reordered.
     */
    override fun getItemViewType(index: Int): Int = items[index].rowType.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is QuantityStepperSelectionViewHolder) {
            // The generic argument is unchecked; the interface cast holds because this holder is
            // only created for QUANTITY_STEPPER_SELECTION rows, and the same pairing applies to
            // each branch below.
            holder.bind(items[position] as IQuantityStepperSelectionRowViewModel<Any>)
        } else if (holder is CheckBoxSelectionViewHolder) {
            holder.bind(items[position] as ICheckBoxSelectionRowViewModel<Any?>)
        } else if (holder is RadioSelectionViewHolder) {
            holder.bind(items[position] as IRadioSelectionRowViewModel<Any?>)
        } else if (holder is SectionHeadingViewHolder) {
            holder.bind(items[position] as ISectionHeadingRowViewModel)
        } else if (holder is ListHeadingViewHolder) {
            holder.bind(items[position] as IListHeadingRowViewModel<Any>)
        } else if (holder is TextEntryViewHolder) {
            holder.bind(items[position] as ITextEntryRowViewModel)
        } else if (holder is EditIngredientsViewHolder) {
            holder.bind(items[position] as EditIngredientsRowViewModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            DetailRowType.QUANTITY_STEPPER_SELECTION.ordinal -> QuantityStepperSelectionViewHolder.create(parent)
            DetailRowType.CHECKBOX_SELECTION.ordinal -> CheckBoxSelectionViewHolder.create(parent)
            DetailRowType.RADIO_SELECTION.ordinal -> RadioSelectionViewHolder.create(parent)
            DetailRowType.SECTION_HEADING.ordinal -> SectionHeadingViewHolder.create(parent)
            DetailRowType.LIST_HEADING.ordinal -> ListHeadingViewHolder.create(parent)
            DetailRowType.TEXT_ENTRY.ordinal -> TextEntryViewHolder.create(parent)
            // SMART_MODIFIER rows use the edit-ingredients holder; any view type not listed here
            // throws IllegalArgumentException.
            DetailRowType.SMART_MODIFIER.ordinal -> EditIngredientsViewHolder.create(parent)
            else -> throw IllegalArgumentException("Unsupported viewType: $viewType")
        }
    }

    fun setRows(items: List<IDetailRowViewModel>?) {
        this.items.clear()
        // A null list leaves the adapter empty, and notifyDataSetChanged rebinds every visible
        // row.
        if (items != null) this.items.addAll(items)
        notifyDataSetChanged()
    }
}
