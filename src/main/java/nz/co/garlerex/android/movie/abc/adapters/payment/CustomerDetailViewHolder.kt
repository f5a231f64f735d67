/*
 * Holds the customer details list item. create inflates its binding without attaching it to the
 * parent, since RecyclerView adds item views itself, and bind sets the view model.
 */
package nz.co.garlerex.android.movie.abc.adapters.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.databinding.ListItemCustomerDetailBinding
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.customer.ICustomerDetailViewModel

class CustomerDetailViewHolder private constructor(val binding: ListItemCustomerDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {

    fun bind(vm: ICustomerDetailViewModel) {
        binding.viewModel = vm
        // Applies the binding now rather than on the next frame, so a recycled row shows the new
        // values when it is laid out.
        binding.executePendingBindings()
    }

    companion object {

        fun create(parent: ViewGroup): CustomerDetailViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ListItemCustomerDetailBinding.inflate(layoutInflater, parent, false)
            return CustomerDetailViewHolder(binding)
        }
    }
}
