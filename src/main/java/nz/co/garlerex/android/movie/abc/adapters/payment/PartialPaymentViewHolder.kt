/*
 * Builds and binds the RecyclerView row for one partial payment: create() inflates the generated
 * layout binding under the parent, and bind() sets the TotalPartialPaymentViewModel on it and
 * flushes it.
 */
package nz.co.garlerex.android.movie.abc.adapters.payment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import nz.co.garlerex.android.movie.abc.databinding.ListItemPartialPaymentBinding
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.total.TotalPartialPaymentViewModel

class PartialPaymentViewHolder private constructor(
    val binding: ListItemPartialPaymentBinding
) : RecyclerView.ViewHolder(binding.root) {


    companion object {
        fun create(parent: ViewGroup): PartialPaymentViewHolder {

            val inflater = LayoutInflater.from(parent.context)

            // Passes false for attaching because RecyclerView adds the row view to the parent
            // itself, and a view that already has a parent cannot be added again.
            val binding = ListItemPartialPaymentBinding.inflate(inflater, parent, false)

            return PartialPaymentViewHolder(binding)
        }
    }

    fun bind(vm: TotalPartialPaymentViewModel) {
        binding.viewModel = vm
        binding.executePendingBindings()
    }

}
