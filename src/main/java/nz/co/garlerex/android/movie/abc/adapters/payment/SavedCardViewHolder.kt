/*
 * Builds the saved-card payment row: create() inflates the generated binding under the parent
 * without attaching it, and bind() sets the ISavedCardPaymentOptionViewModel, which the options
 * adapter calls for each saved-card position.
 */
package nz.co.garlerex.android.movie.abc.adapters.payment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import nz.co.garlerex.android.movie.abc.databinding.ListItemPaymentSavedCardBinding
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ISavedCardPaymentOptionViewModel

internal class SavedCardViewHolder private constructor(
    val binding: ListItemPaymentSavedCardBinding
) : RecyclerView.ViewHolder(binding.root) {


    companion object {
        fun create(parent: ViewGroup): SavedCardViewHolder {

            val inflater = LayoutInflater.from(parent.context)

            val binding = ListItemPaymentSavedCardBinding.inflate(inflater, parent, false)

            return SavedCardViewHolder(binding)
        }
    }

    /**
     * Flushing pending bindings makes a recycled row show this card immediately rather than after
     * the next frame.
     */
    fun bind(vm: ISavedCardPaymentOptionViewModel) {
        binding.viewModel = vm
        binding.executePendingBindings()
    }

}
