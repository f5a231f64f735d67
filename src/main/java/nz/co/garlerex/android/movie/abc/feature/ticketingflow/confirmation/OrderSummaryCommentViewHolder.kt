/*
 * Holds a comment row whose layout needs only the order summary controller; bind hands it to the
 * data binding and sets nothing else.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation

import androidx.recyclerview.widget.RecyclerView

import nz.co.garlerex.android.movie.abc.databinding.OrdersummaryRowCommentBinding

internal class OrderSummaryCommentViewHolder(val binder: OrdersummaryRowCommentBinding) : RecyclerView.ViewHolder(binder.root)
{
    fun bind(controller: OrderSummaryViewController)
    {
        binder.controller = controller
    }
}
