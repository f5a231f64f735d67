/*
 * Wraps the generated ticket row binding as a RecyclerView view holder; bind stores each ticket
 * row model in the binding's model variable, replacing the model the holder showed before.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation

import androidx.recyclerview.widget.RecyclerView

import nz.co.garlerex.android.movie.abc.databinding.OrdersummaryRowTicketsBinding

class OrderSummaryTicketViewHolder(val binder: OrdersummaryRowTicketsBinding) : RecyclerView.ViewHolder(binder.root) {
    fun bind(model: OrderSummaryRowModelTicket) {
        binder.model = model
    }
}
