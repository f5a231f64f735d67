/*
 * Binds a gift card payment option view model to its list item. The binding is inflated in create
 * without being attached to the parent, leaving RecyclerView to add the view.
 */
package nz.co.garlerex.android.movie.abc.adapters.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.databinding.ListItemPaymentGiftCardBinding
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.IGiftCardPaymentOptionViewModel

class GiftCardViewHolder private constructor(val binding: ListItemPaymentGiftCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

    fun bind(vm: IGiftCardPaymentOptionViewModel) {
        binding.viewModel = vm
        // executePendingBindings pushes the new view model's values into the views at once instead
        // of waiting for the next frame.
        binding.executePendingBindings()
    }

    companion object {

        fun create(parent: ViewGroup): GiftCardViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ListItemPaymentGiftCardBinding.inflate(layoutInflater, parent, false)
            return GiftCardViewHolder(binding)
        }
    }


}
