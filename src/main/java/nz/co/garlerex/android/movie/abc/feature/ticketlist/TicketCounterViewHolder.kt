/*
 * RecyclerView view holder showing how many tickets are selected against the order maximum; create
 * inflates the layout and bind sets the text, background alpha and enabled state.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.ViewTicketCounterBinding

class TicketCounterViewHolder private constructor(
    private val binding: ViewTicketCounterBinding,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): TicketCounterViewHolder {
            // attachToParent is false because RecyclerView adds the item view itself.
            val binding = ViewTicketCounterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            return TicketCounterViewHolder(binding)
        }
    }

    fun bind(item: TicketListItemTicketCounter) {
        val isAtMaxTickets = item.numSelectedTickets >= item.maxTicketsForOrder

        // At or above the maximum the background is fully opaque (255) and the view disabled; for
        // example 4 of 4 gives opaque and disabled, 2 of 4 gives alpha 80 and enabled.
        binding.root.background.alpha = if (isAtMaxTickets) 0xFF else 80
        binding.root.isEnabled = !isAtMaxTickets

        binding.tvQuantity.text = binding.root.context.getString(R.string.seat_first_ticket_counter,
            item.numSelectedTickets,
            item.maxTicketsForOrder
        )
    }
}
