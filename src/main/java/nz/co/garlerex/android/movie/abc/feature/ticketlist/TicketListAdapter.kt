/*
 * Backs a RecyclerView whose rows are different TicketListItem subclasses, each tagged with a
 * TicketListItemType whose ordinal is used as the view type. onCreateViewHolder turns that int
 * into a holder class, handing the view model (and, for voucher entry, the listener) to holders
 * that need them, and onBindViewHolder casts the holder and the item at that position to the
 * matching pair. refresh swaps in a new list and lets DiffUtil, through
 * TicketTypeDiffUtilCallback, send fine-grained notifications. Change payloads from that callback
 * let the payload overload rebind only ticket quantity or counter rows.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.security.InvalidParameterException
import nz.co.garlerex.android.movie.abc.feature.ticketlist.subscription.SubscriptionTicketSelectionViewHolder
import nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty.ThirdPartyTicketSelectionViewHolder
import nz.co.garlerex.android.movie.abc.feature.ticketlist.voucher.VoucherInputViewHolder

class TicketListAdapter(
    private val viewModel: TicketListViewModel,
    private val voucherAddedListener: VoucherAddedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only refresh replaces this list; until then it is empty, so the adapter reports zero rows.
     */
    private var ticketListData: List<TicketListItem> = emptyList()

    override fun getItemCount() = ticketListData.size

    /**
     * View types are enum ordinals, so every item's type must match its class, or the casts in
     * onBindViewHolder throw ClassCastException.
     */
    override fun getItemViewType(position: Int): Int = ticketListData[position].type.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's view type, so a holder is always paired with an item of the
        // class its type implies.
        when (holder.itemViewType) {
            TicketListItemType.VIEW_TYPE_NORMAL_TICKET.ordinal -> {
                (holder as NormalTicketViewHolder).bindToTicketType(ticketListData[position] as TicketListItemTicket)
            }
            // Teaser items reuse NormalTicketViewHolder through a bindToTicketType that accepts
            // TicketListItemTeaserTicket.
            TicketListItemType.VIEW_TYPE_TEASER_TICKET.ordinal -> {
                (holder as NormalTicketViewHolder).bindToTicketType(ticketListData[position] as TicketListItemTeaserTicket)
            }
            TicketListItemType.VIEW_TYPE_TICKET_HEADER.ordinal -> {
                (holder as TicketSelectionHeadingViewHolder).bind(ticketListData[position] as TicketListItemTicketHeader)
            }
            TicketListItemType.VIEW_TYPE_ACCESSIBILITY.ordinal -> {
                //No binding required
            }
            TicketListItemType.VIEW_TYPE_THIRD_PARTY_TICKET.ordinal -> {
                (holder as ThirdPartyTicketSelectionViewHolder).bind(ticketListData[position] as TicketListItemThirdPartyTicket)
            }
            TicketListItemType.VIEW_TYPE_SUBSCRIPTION_TICKET.ordinal -> {
                (holder as SubscriptionTicketSelectionViewHolder)
                    .bind(ticketListData[position] as TicketListItemSubscriptionTicket)
            }
            TicketListItemType.VIEW_TYPE_VOUCHER_ENTRY_ITEM.ordinal -> {
                (holder as VoucherInputViewHolder).bind(ticketListData[position] as TicketListItemVoucherEntryForm)
            }
            TicketListItemType.VIEW_TYPE_TICKET_COUNTER.ordinal -> {
                (holder as TicketCounterViewHolder).bind(ticketListData[position] as TicketListItemTicketCounter)
            }
            else -> throw InvalidParameterException("Unknown view type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TicketListItemType.VIEW_TYPE_NORMAL_TICKET.ordinal -> NormalTicketViewHolder.create(
                parent,
                viewModel
            )
            TicketListItemType.VIEW_TYPE_TICKET_HEADER.ordinal -> TicketSelectionHeadingViewHolder.create(
                parent
            )
            TicketListItemType.VIEW_TYPE_ACCESSIBILITY.ordinal -> AccessibilityInfoViewHolder.create(
                parent
            )
            TicketListItemType.VIEW_TYPE_THIRD_PARTY_TICKET.ordinal -> ThirdPartyTicketSelectionViewHolder.create(
                parent,
                viewModel
            )
            TicketListItemType.VIEW_TYPE_SUBSCRIPTION_TICKET.ordinal -> SubscriptionTicketSelectionViewHolder.create(
                parent,
                viewModel
            )
            TicketListItemType.VIEW_TYPE_VOUCHER_ENTRY_ITEM.ordinal -> VoucherInputViewHolder.create(
                parent,
                viewModel,
                voucherAddedListener
            )
            TicketListItemType.VIEW_TYPE_TICKET_COUNTER.ordinal -> TicketCounterViewHolder.create(
                parent
            )
            // Normal and teaser rows share one holder class, created the same way.
            TicketListItemType.VIEW_TYPE_TEASER_TICKET.ordinal -> NormalTicketViewHolder.create(
                parent,
                viewModel
            )
            else -> throw InvalidParameterException("Unknown view type")
        }
    }

    /**
     * The field is reassigned before dispatchUpdatesTo, so any bind triggered by the notifications
     * reads the new list.
     */
    fun refresh(newTicketTypes: List<TicketListItem>) {
        val oldList = ticketListData
        ticketListData = newTicketTypes

        val diffResult =
            DiffUtil.calculateDiff(
                TicketTypeDiffUtilCallback(
                    newTicketTypes,
                    oldList
                )
            )
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)

        // With no payloads this falls to the base implementation, which does a full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        payloads.forEach { payload ->
            val payloadSet = payload as? Set<*> ?: run {
                super.onBindViewHolder(holder, position, payloads)
                return
            }

            payloadSet.forEach {
                when (it) {
                    // Quantity change on a normal ticket: rebinds just that holder with the new
                    // item; the safe cast skips a holder of another class.
                    NORMAL_TICKET_VIEW_PAYLOAD_VALUE -> {
                        val item = ticketListData[position] as TicketListItemTicket
                        (holder as? NormalTicketViewHolder)?.bindToTicketType(item)
                    }
                    TICKET_COUNTER_VIEW_PAYLOAD_VALUE -> {
                        val item = ticketListData[position] as TicketListItemTicketCounter
                        (holder as? TicketCounterViewHolder)?.bind(item)
                    }
                    else -> {
                        // Any unknown marker falls back to the base bind and ends processing for
                        // this position.
                        super.onBindViewHolder(holder, position, payloads)
                        return
                    }
                }
            }
        }
    }

    inner class TicketTypeDiffUtilCallback(
        private val newItems: List<TicketListItem>,
        private val oldItems: List<TicketListItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        /**
         * Identity is delegated to each item's isItemTheSame, so DiffUtil can detect moves and
         * in-place changes.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val newItem = newItems[newItemPosition]
            val oldItem = oldItems[oldItemPosition]

            return newItem.isItemTheSame(oldItem)
        }

        /**
         * Contents use equals; DiffUtil only asks this for pairs that already passed
         * areItemsTheSame.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val newItem = newItems[newItemPosition]
            val oldItem = oldItems[oldItemPosition]

            return newItem == oldItem
        }

        /**
         * Only called for same items whose contents differ. Example: a ticket going from quantity
         * 1 to 2 yields {1000}; a counter going from 3 to 4 selected yields {2000}; any other
         * change returns the base result (null), which gives a full rebind.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            val newItem = newItems[newItemPosition]
            val oldItem = oldItems[oldItemPosition]

            val set = mutableSetOf<Int>()

            if (oldItem is TicketListItemTicket && newItem is TicketListItemTicket
                && oldItem.quantity != newItem.quantity
            ) {
                set.add(NORMAL_TICKET_VIEW_PAYLOAD_VALUE)
            }

            if (oldItem is TicketListItemTicketCounter && newItem is TicketListItemTicketCounter
                && oldItem.numSelectedTickets != newItem.numSelectedTickets
            ) {
                set.add(TICKET_COUNTER_VIEW_PAYLOAD_VALUE)
            }

            if (set.isNotEmpty()) {
                return set
            }

            return super.getChangePayload(oldItemPosition, newItemPosition)
        }
    }

    companion object {
        /**
         * These are only markers inside payload sets, so they must differ from each other.
         */
        private const val NORMAL_TICKET_VIEW_PAYLOAD_VALUE = 1000
        private const val TICKET_COUNTER_VIEW_PAYLOAD_VALUE = 2000
    }
}
