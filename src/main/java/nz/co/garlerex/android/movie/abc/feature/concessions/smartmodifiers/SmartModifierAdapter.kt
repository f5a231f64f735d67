/*
 * Shows one header row followed by one row per SmartModifierViewData in a RecyclerView. Callers
 * push a whole new list through setItems, and DiffUtil compares it with the previous list. The
 * resulting change notifications are shifted by one so they skip the header. Item rows are bound
 * with the shared click listener, so taps go back to whoever built the adapter. The header row is
 * never bound to data.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.smartmodifiers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.databinding.SmartModifierHeaderBinding
import nz.co.garlerex.android.movie.abc.databinding.SmartModifierItemRowBinding
import nz.co.garlerex.android.movie.abc.utils.exhaustive

class SmartModifierAdapter(private val listener: SmartModifierClickListener) : RecyclerView.Adapter<SmartModifierViewHolder>() {

    companion object {
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_ITEM = 2
        /**
         * Adapter position = list index + POSITION_OFFSET; every mapping between the two must
         * apply it.
         */
        private const val POSITION_OFFSET = 1 // 1 is the header
    }

    class DiffCallback(private val oldList: List<SmartModifierViewData>, private val newList: List<SmartModifierViewData>) :
        DiffUtil.Callback() {

        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        /**
         * Identity is the item id alone, so a row whose flags change is treated as the same row
         * and updated in place, not removed and reinserted.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList[oldItemPosition].itemId == newList[newItemPosition].itemId

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            // Each field's current value is read through get() at diff time. A difference in any
            // one of them marks the row as changed.
            return oldItem.itemId == newItem.itemId &&
                oldItem.description.get() == newItem.description.get() &&
                oldItem.extra.get() == newItem.extra.get() &&
                oldItem.onSide.get() == newItem.onSide.get() &&
                oldItem.remove.get() == newItem.remove.get() &&
                oldItem.priceInCents.get() == newItem.priceInCents.get()
        }
    }

    private var items: List<SmartModifierViewData> = emptyList()

    /**
     * The header is always present, so an empty list still yields a count of 1.
     */
    override fun getItemCount() = items.size + POSITION_OFFSET

    override fun getItemViewType(position: Int) = if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM

    /**
     * Swaps the list before dispatching, so rebinds triggered by the dispatch read the new items.
     * The diff indices refer to the items list, so the header offset is added before notifying.
     */
    fun setItems(newItems: List<SmartModifierViewData>) {
        val oldItems = items
        items = newItems
        // The true argument makes DiffUtil detect moves, so reordered items are reported through
        // onMoved rather than as a removal plus an insertion.
        DiffUtil.calculateDiff(DiffCallback(oldItems, newItems), true).dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(position + POSITION_OFFSET, count)
            override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position + POSITION_OFFSET, count)
            override fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(fromPosition + POSITION_OFFSET, toPosition + POSITION_OFFSET)
            override fun onChanged(position: Int, count: Int, payload: Any?) = notifyItemRangeChanged(position + POSITION_OFFSET, count, payload)
        })
    }

    override fun onBindViewHolder(holder: SmartModifierViewHolder, position: Int) = when (holder) {
        is SmartModifierHeaderViewHolder -> {
            // The header has no data to bind.
            Unit
        }
        is SmartModifierItemViewHolder -> {
            // Adapter position 3 maps to items[2]; position 0 never reaches here because it gets a
            // header holder.
            holder.bind(items[position - POSITION_OFFSET], listener)
        }
    }.exhaustive

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmartModifierViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val binding = SmartModifierHeaderBinding.inflate(layoutInflater, parent, false)
                SmartModifierHeaderViewHolder(binding)
            }
            VIEW_TYPE_ITEM -> {
                val binding = SmartModifierItemRowBinding.inflate(layoutInflater, parent, false)
                SmartModifierItemViewHolder(binding)
            }
            else -> {
                // Only the two types from getItemViewType can arrive here.
                throw IllegalArgumentException("Unsupported view type: $viewType")
            }
        }
    }
}
