/*
 * Lists a ticket row's selected subscription tickets as nested
 * SelectedSubscriptionTicketViewHolder rows. setSelectedTickets stores a copied list and uses
 * DiffUtil against the previous list to send change notifications. onBindViewHolder then hands
 * each model to its row's binding. All rows share the listener given at construction.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist.subscription

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class SubscriptionTicketListAdapter(val listener: SubscriptionTicketSelectionViewHolder) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var subscriptionTicketList: List<SubscriptionTicketModel> = listOf()

    override fun getItemCount(): Int {
        return subscriptionTicketList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        // onCreateViewHolder only creates this type, so this check passes for every row here.
        if (holder is SelectedSubscriptionTicketViewHolder) {
            holder.binding.model = subscriptionTicketList[index]
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SelectedSubscriptionTicketViewHolder.create(parent, listener)
    }

    fun setSelectedTickets(tickets: List<SubscriptionTicketModel>) {
        val oldList = subscriptionTicketList
        subscriptionTicketList = tickets.map { it.copy() }

        // New list goes first, matching the callback's parameter order. For example, old [A, B]
        // and new [A, C, B] dispatch one insert at position 1.
        DiffUtil.calculateDiff(SubscriptionTicketDiffUtilCallback(subscriptionTicketList, oldList)).dispatchUpdatesTo(this)

    }

    inner class SubscriptionTicketDiffUtilCallback(val newItems: List<SubscriptionTicketModel>,
                                                   val oldItems: List<SubscriptionTicketModel>) : DiffUtil.Callback() {

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return newItems[newItemPosition] == oldItems[oldItemPosition]
        }

        /**
         * Identity uses full equality, as contents do. A model whose price changes is therefore a
         * removal plus an insertion, not an in-place change.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return newItems[newItemPosition] == oldItems[oldItemPosition]

        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun getOldListSize(): Int {
            return oldItems.size
        }

    }
}
