/*
 * Gives the ticket counter row its margins in the RecyclerView and leaves every other row without
 * offsets. Its sides always get default_space. The bottom gets default_space when the adapter
 * holds any normal, teaser or third-party ticket row, and the top gets it when the row just above
 * is the accessibility row.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.R

internal class TicketListItemMarginDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val holder =
                parent.getChildViewHolder(view)
        // Rows with neither a current nor an old adapter position get no offsets.
        if (holder.adapterPosition != RecyclerView.NO_POSITION || holder.oldPosition != RecyclerView.NO_POSITION) {
            val adapter = parent.adapter as? TicketListAdapter
            when {
                // defensive checks
                adapter == null -> return
                // View types are compared as TicketListItemType ordinals, so the adapter must
                // report ordinals.
                holder.itemViewType != TicketListItemType.VIEW_TYPE_TICKET_COUNTER.ordinal -> return
                else -> {
                    // margin calculations

                    val itemPrevPosition = parent.getChildAdapterPosition(view) - 1
                    // With no adapter position this index is -2 and the type falls back to -1, so
                    // there is no top margin. A counter at 2 after an accessibility row at 1 does
                    // get the top margin.
                    val itemPrevType =
                            if (itemPrevPosition >= 0) adapter.getItemViewType(itemPrevPosition).toInt() else -1
                    // Reads every item's type on each call, so the cost grows with the list size.
                    val itemTypes =
                            (0 until adapter.itemCount).map { adapter.getItemViewType(it).toInt() }

                    outRect.left = parent.resources.getDimensionPixelSize(R.dimen.default_space)
                    outRect.right = parent.resources.getDimensionPixelSize(R.dimen.default_space)

                    val containsTicketAdapterItem = itemTypes.any {
                        it == TicketListItemType.VIEW_TYPE_NORMAL_TICKET.ordinal ||
                                it == TicketListItemType.VIEW_TYPE_TEASER_TICKET.ordinal ||
                                it == TicketListItemType.VIEW_TYPE_THIRD_PARTY_TICKET.ordinal
                    }

                    if (containsTicketAdapterItem) {
                        outRect.bottom = parent.resources.getDimensionPixelSize(R.dimen.default_space)
                    }

                    if (itemPrevType == TicketListItemType.VIEW_TYPE_ACCESSIBILITY.ordinal) {
                        outRect.top = parent.resources.getDimensionPixelSize(R.dimen.default_space)
                    }
                }
            }
        }
    }
}
