/*
 * Binds a message row; its binding gets only the controller, so what it shows comes from the
 * controller, not a row model.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation

import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.databinding.OrdersummaryRowMessageBinding

class OrderSummaryMessageViewHolder(val binder: OrdersummaryRowMessageBinding) : RecyclerView.ViewHolder(binder.root) {
    fun bind(controller: OrderSummaryViewController) {
        binder.controller = controller
    }
}
