/*
 * Builds rows for a nested list of selected subscription tickets by inflating the item binding.
 * The enclosing SubscriptionTicketSelectionViewHolder is passed in as the binding's remove-tap
 * handler. The row's model is set later by the adapter.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist.subscription

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import nz.co.garlerex.android.movie.abc.databinding.ListTicketSubscriptionItemBinding

class SelectedSubscriptionTicketViewHolder private constructor(val binding: ListTicketSubscriptionItemBinding) : RecyclerView.ViewHolder(binding.root) {


    companion object {

        fun create(parent: ViewGroup, listener: SubscriptionTicketSelectionViewHolder): SelectedSubscriptionTicketViewHolder {
            val binding = ListTicketSubscriptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Every row created this way shares the same parent holder as its onTicketRemoveTap
            // variable, so remove taps go to that holder's remove.
            binding.onTicketRemoveTap = listener
            return SelectedSubscriptionTicketViewHolder(binding)
        }
    }
}
