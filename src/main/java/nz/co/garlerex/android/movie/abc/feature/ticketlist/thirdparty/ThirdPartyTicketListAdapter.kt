/*
 * Shows the chosen third-party tickets in a RecyclerView, with every row using one holder type
 * bound to a ThirdPartyTicketModel. setSelectedTickets replaces the whole list and dispatches only
 * the differences found by the nested callback. The listener is passed to each holder when it is
 * created.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

class ThirdPartyTicketListAdapter(
    val listener: ThirdPartyTicketSelectionViewHolder
) : RecyclerView.Adapter<ViewHolder>() {
    private var thirdPartyTicketList: List<ThirdPartyTicketModel> = emptyList()

    override fun getItemCount() = thirdPartyTicketList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Holders of any other type are left unbound, though onCreateViewHolder only makes this
        // type and ignores viewType.
        if (holder is SelectedThirdPartyTicketViewHolder) {
            holder.binding.model = thirdPartyTicketList[position]
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return SelectedThirdPartyTicketViewHolder.create(parent, this.listener)
    }

    /**
     * Keeps copies of the given models, which compare equal to their sources. It diffs them
     * against the previous list on the calling thread and then dispatches the updates.
     */
    fun setSelectedTickets(tickets: List<ThirdPartyTicketModel>) {
        val currentTickets = this.thirdPartyTicketList
        this.thirdPartyTicketList = tickets.map {
            it.copy()
        }

        DiffUtil.calculateDiff(ThirdPartyTicketDiffUtilCallback(this.thirdPartyTicketList, currentTickets))
            .dispatchUpdatesTo(this)
    }

    inner class ThirdPartyTicketDiffUtilCallback(
        val newItems: List<ThirdPartyTicketModel>,
        val oldItems: List<ThirdPartyTicketModel>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return this.oldItems.size
        }

        override fun getNewListSize(): Int {
            return this.newItems.size
        }

        /**
         * Uses full data-class equality for identity, so a ticket whose price or card number
         * changes is reported as a removal plus an insertion, not an in-place change. As a result,
         * areContentsTheSame only ever sees equal pairs.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return this.newItems[newItemPosition] == this.oldItems[oldItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return this.newItems[newItemPosition] == this.oldItems[oldItemPosition]
        }
    }
}
