/*
 * Inflates a row for a selected third-party ticket and hands its binding to a RecyclerView view
 * holder, so the adapter can fill the row through the public binding field. The private
 * constructor makes create the only way to build one.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.databinding.ListTicketThirdPartyItemBinding

class SelectedThirdPartyTicketViewHolder private constructor(val binding: ListTicketThirdPartyItemBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup, listener: ThirdPartyTicketSelectionViewHolder): SelectedThirdPartyTicketViewHolder {
            val to = parent.context
            val inflate = LayoutInflater.from(to)
            val componentBinding = ListTicketThirdPartyItemBinding.inflate(inflate, parent, false)
            // Wired once at creation, so every row made here reports removal taps to the same
            // listener.
            componentBinding.setOnTicketRemoveTap(listener)
            return SelectedThirdPartyTicketViewHolder(componentBinding)
        }
    }
}
