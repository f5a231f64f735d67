/*
 * Binds the deal voucher row, whose nested list shows the controller's dealVouchers. Each bind
 * installs a new inner adapter that reads controller.dealVouchers by position and size on demand,
 * so the list reflects that collection whenever the adapter is set or notified. Each item holder
 * registers itself as the remove-tap handler on its binding, and a tap calls back into the
 * controller with the bound voucher's barcode and deal definition id.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import nz.co.garlerex.android.movie.abc.databinding.OrdersummaryRowVoucherBinding
import nz.co.garlerex.android.movie.abc.databinding.OrdersummaryRowVoucherItemBinding

internal class OrderSummaryDealVoucherInputViewHolder(val binding: OrdersummaryRowVoucherBinding) : RecyclerView.ViewHolder(binding.root)
{
    fun bind(controller: OrderSummaryViewController)
    {
        binding.controller = controller
        binding.list.adapter = object : RecyclerView.Adapter<DealVoucherItemViewHolder>()
        {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealVoucherItemViewHolder
            {
                val binding = OrdersummaryRowVoucherItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                return DealVoucherItemViewHolder(binding, controller)
            }

            override fun onBindViewHolder(holder: DealVoucherItemViewHolder, position: Int)
            {
                holder.bind(controller.dealVouchers[position])
            }

            override fun getItemCount() = controller.dealVouchers.size
        }
    }

    inner class DealVoucherItemViewHolder(private val binding: OrdersummaryRowVoucherItemBinding, val controller: OrderSummaryViewController) : RecyclerView.ViewHolder(binding.root), IOnDealVoucherRemoveTap
    {
        init
        {
            // The listener and controller are set once at creation; only the model changes on each
            // rebind.
            binding.onDealVoucherRemoveTap = this
            binding.controller = controller
        }

        fun bind(voucherItem: DealVoucherModel)
        {
            binding.model = voucherItem
            // executePendingBindings applies the new model immediately, so the item shows the
            // right voucher in this layout pass rather than after the next frame.
            binding.executePendingBindings()
        }

        override fun remove()
        {
            // The model is read back from the binding, so it is whatever bind last set; if none is
            // set, empty strings are passed for both ids.
            controller.onRemoveDealVoucherButtonClick(binding.model?.barcode ?: "", binding.model?.dealDefinitionId ?: "")
        }
    }
}
