/*
 * Shows a loyalty points payment option in a RecyclerView row. create inflates its binding with
 * attachToParent false, and every bind points the binding at a new view model.
 */
package nz.co.garlerex.android.movie.abc.adapters.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.databinding.ListItemPaymentLoyaltyPointsBinding
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ILoyaltyPaymentOptionViewModel

class LoyaltyPointsViewHolder private constructor(val binding: ListItemPaymentLoyaltyPointsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(vm: ILoyaltyPaymentOptionViewModel) {
        binding.viewModel = vm
        // Runs the pending binding updates immediately so the row reflects this view model before
        // RecyclerView measures it.
        binding.executePendingBindings()
    }

    companion object {

        fun create(parent: ViewGroup): LoyaltyPointsViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding =
                ListItemPaymentLoyaltyPointsBinding.inflate(layoutInflater, parent, false)
            return LoyaltyPointsViewHolder(binding)
        }
    }
}
