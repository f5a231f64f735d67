/*
 * Shows loyalty detail rows in a RecyclerView, with one view holder kind per item type. The
 * adapter reports each row's type enum ordinal as its view type and builds the matching holder
 * from that ordinal. It then passes the row item to the holder's bind. update swaps in copies of
 * the new list and runs DiffUtil between the old and new lists to send change notifications.
 * Header items are matched field by field, and every other item by equals.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.loyaltydetails

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.security.InvalidParameterException

class LoyaltyDetailsAdapter(
    var items: List<LoyaltyDetailsItem>,
    val listener: OnMenuEntryClickListener
) :
        RecyclerView.Adapter<LoyaltyDetailsListViewHolder>() {
    /**
     * The size of the current list, which update replaces.
     */
    override fun getItemCount() =
            items.size

    /**
     * The ordinal is later mapped back to a holder in onCreateViewHolder, so the two must agree.
     */
    override fun getItemViewType(position: Int) =
            items[position].type.ordinal

    fun update(newItems: List<LoyaltyDetailsItem>) {
        // The old list must be kept so DiffUtil can compare it with the new one after items is
        // reassigned.
        val oldItems = items

        // Items are copied with data class copy(), which is shallow, so nested lists and the File
        // are shared. The anonymous header object is reused as is.
        items = newItems.map { cloneItem(it) }

        // Items are assigned before dispatch so that any rebind triggered by the notifications
        // reads the new list.
        DiffUtil.calculateDiff(LoyaltyDetailsDiffUtilCallback(newItems = items, oldItems = oldItems)).dispatchUpdatesTo(this)
    }

    inner class LoyaltyDetailsDiffUtilCallback(private val newItems: List<LoyaltyDetailsItem>,
                                               private val oldItems: List<LoyaltyDetailsItem>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val newItem = newItems[newItemPosition]
            val oldItem = oldItems[oldItemPosition]

            // For two headers, their fields decide identity, and one with a changed name or photo
            // counts as a different row.
            return if (newItem is LoyaltyDetailsItemHeader && oldItem is LoyaltyDetailsItemHeader) {
                isTheSame(newItem, oldItem)
            } else {
                newItem == oldItem
            }
        }

        /**
         * Contents match exactly when identity does, so an edited row is reported as a removal
         * plus an insertion rather than a change.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return areItemsTheSame(oldItemPosition, newItemPosition)
        }

    }

    private fun cloneItem(item: LoyaltyDetailsItem): LoyaltyDetailsItem {
        return when (item) {
            is LoyaltyDetailsItemHeader -> item.copy()
            is LoyaltyDetailsItemMenuEntry -> item.copy()
            is LoyaltyDetailsItemButton -> item.copy()
            is LoyaltyDetailsItemHeaderAnonymous -> LoyaltyDetailsItemHeaderAnonymous
        }
    }

    /**
     * Returns false at the first differing field of the ones checked here.
     */
    private fun isTheSame(new: LoyaltyDetailsItemHeader, old: LoyaltyDetailsItemHeader) : Boolean {
        with (new) {
            if (balances != old.balances) return false
            if (club != old.club) return false
            if (giftCardName != old.giftCardName) return false
            if (level != old.level) return false
            if (name != old.name) return false
            // Compares resolved paths, so two File objects spelled differently for the same file
            // still match. If both are null they match; if only one is null they differ.
            if (memberPhoto?.canonicalPath != old.memberPhoto?.canonicalPath) return false
        }
        return true
    }

    override fun onBindViewHolder(holder: LoyaltyDetailsListViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoyaltyDetailsListViewHolder {
        // An unknown ordinal throws, and this happens only if LoyaltyDetailsItemType gains a value
        // with no branch here.
        return when (viewType) {
            LoyaltyDetailsItemType.TYPE_HEADER.ordinal -> LoyaltyDetailsListProfileViewHolder.create(parent)
            LoyaltyDetailsItemType.TYPE_HEADER_ANON.ordinal -> LoyaltyDetailsListAnonymousProfileViewHolder.create(parent)
            LoyaltyDetailsItemType.TYPE_BUTTON.ordinal -> LoyaltyDetailsListButtonViewHolder.create(parent, listener)
            LoyaltyDetailsItemType.TYPE_MENU_ENTRY.ordinal -> LoyaltyDetailsListMenuEntryViewHolder.create(parent, listener)
            else -> throw InvalidParameterException("Unknown view type")
        }
    }
}
