/*
 * Creates a RecyclerView row for the OCBC payment option from its generated binding and binds an
 * OcbcPaymentOptionViewModel to it; the private constructor leaves create() as the only way to
 * build the holder.
 */
package nz.co.garlerex.android.movie.abc.adapters.payment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import nz.co.garlerex.android.movie.abc.databinding.ListItemPaymentOcbcBinding
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.OcbcPaymentOptionViewModel

class OcbcViewHolder private constructor(
    val binding: ListItemPaymentOcbcBinding
) : RecyclerView.ViewHolder(binding.root) {


    companion object {
        fun create(parent: ViewGroup): OcbcViewHolder {

            val inflater = LayoutInflater.from(parent.context)

            val binding = ListItemPaymentOcbcBinding.inflate(inflater, parent, false)

            return OcbcViewHolder(binding)
        }
    }

    fun bind(vm: OcbcPaymentOptionViewModel) {
        binding.viewModel = vm
        // Applies the new model at once rather than on the next frame, so a recycled row never
        // draws the previous model.
        binding.executePendingBindings()
    }

}
