/*
 * Wraps the Masterpass payment option row. create inflates the generated binding into the parent's
 * context without adding it, and bind hands that binding its view model.
 */
package nz.co.garlerex.android.movie.abc.adapters.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.databinding.ListItemPaymentMasterpassBinding
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.IMasterpassPaymentOptionViewModel

class MasterpassViewHolder private constructor(val binding: ListItemPaymentMasterpassBinding) :
        RecyclerView.ViewHolder(binding.root) {

    fun bind(vm: IMasterpassPaymentOptionViewModel) {
        // Without this call the binding would apply the new view model only on the next frame, so
        // a reused row could show stale values.
        binding.viewModel = vm
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup): MasterpassViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ListItemPaymentMasterpassBinding.inflate(layoutInflater, parent, false)
            return MasterpassViewHolder(binding)
        }
    }
}
