/*
 * Binds a totals row by giving its binding an OrderSummaryRowModelOther; unlike the header, no
 * controller is passed.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation

import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.databinding.OrdersummaryRowTotalsBinding

class OrderSummaryOtherViewHolder(val binder: OrdersummaryRowTotalsBinding) : RecyclerView.ViewHolder(binder.root) {
    fun bind(model: OrderSummaryRowModelOther) {
        binder.model = model
    }
}
