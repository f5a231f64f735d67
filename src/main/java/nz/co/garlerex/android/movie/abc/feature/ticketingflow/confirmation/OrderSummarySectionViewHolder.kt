/*
 * Wraps the generated section row binding as a RecyclerView view holder; bind stores each new row
 * model in the binding's model variable, so a recycled holder shows the latest section.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation

import androidx.recyclerview.widget.RecyclerView

import nz.co.garlerex.android.movie.abc.databinding.OrdersummaryRowSectionBinding

class OrderSummarySectionViewHolder(val binder: OrdersummaryRowSectionBinding) : RecyclerView.ViewHolder(binder.root) {
    fun bind(model: OrderSummaryRowModelSection) {
        binder.model = model
    }
}
