/*
 * View holder for a loyalty gift card payment option. create inflates the layout binding with the
 * parent's LayoutInflater but leaves attaching to RecyclerView, and each bind swaps in a new view
 * model.
 */
package nz.co.garlerex.android.movie.abc.adapters.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.databinding.ListItemPaymentLoyaltyGiftCardBinding
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ILoyaltyGiftCardPaymentOptionViewModel

class LoyaltyGiftCardViewHolder private constructor(val binding: ListItemPaymentLoyaltyGiftCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(vm: ILoyaltyGiftCardPaymentOptionViewModel) {
        binding.viewModel = vm
        // Flushing pending bindings here keeps a recycled row from briefly showing the previous
        // option's values.
        binding.executePendingBindings()
    }

    companion object {

        fun create(parent: ViewGroup): LoyaltyGiftCardViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding =
                ListItemPaymentLoyaltyGiftCardBinding.inflate(layoutInflater, parent, false)
            return LoyaltyGiftCardViewHolder(binding)
        }
    }
}
