/*
 * Shows one subscription ticket type as a list row and serves as that row's detail view model and
 * remove-tap handler. bind copies a TicketListItemSubscriptionTicket into observable fields,
 * points both bindings at this holder and pushes the selected tickets into a nested list. Requests
 * to add and remove go back to TicketListViewModel. bind must run before increment, because the
 * bound item is lateinit.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist.subscription

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import nz.co.garlerex.android.movie.abc.databinding.ListItemSubscriptionTicketRowItemBinding
import nz.co.garlerex.android.movie.abc.feature.selection.DetailRowType
import nz.co.garlerex.android.movie.abc.feature.selection.IDetailRowViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketlist.TicketListItemSubscriptionTicket
import nz.co.garlerex.android.movie.abc.feature.ticketlist.TicketListViewModel
import nz.co.garlerex.android.movie.abc.observables.ObservableBoolean
import nz.co.garlerex.android.movie.abc.observables.ObservableField
import nz.co.garlerex.android.movie.abc.ui.fragments.wizard.thirdpartytickets.IOnSubscriptionTicketRemoveTap

class SubscriptionTicketSelectionViewHolder private constructor(private val binding: ListItemSubscriptionTicketRowItemBinding,
                                                                private val listViewModel: TicketListViewModel) : RecyclerView.ViewHolder(binding.root),
        IDetailRowViewModel, IOnSubscriptionTicketRemoveTap {

    override val rowType = DetailRowType.NONE
    override val title = ObservableField<CharSequence>()
    override val primaryDetail = ObservableField<CharSequence?>()
    override val secondaryDetail = ObservableField<CharSequence?>()
    override val additionalInformation = ObservableField<CharSequence?>()

    val maxReached = ObservableBoolean()
    val showTicketsView = ObservableBoolean()

    /**
     * Each holder owns one nested adapter and is its listener, so nested remove taps return here.
     */
    private val selectedTicketsAdapter = SubscriptionTicketListAdapter(this)

    private lateinit var ticketListItem: TicketListItemSubscriptionTicket

    init {
        binding.subscriptionView.adapter = selectedTicketsAdapter
        binding.subscriptionView.itemAnimator = null
    }

    fun bind(item: TicketListItemSubscriptionTicket) {
        ticketListItem = item

        title.set(item.ticketName)

        primaryDetail.set(item.ticketPriceMoney)
        secondaryDetail.set(item.ticketPricePoints)

        // Inverse of incrementEnabled: with incrementEnabled false, maxReached is true.
        maxReached.set(!item.incrementEnabled)
        // An empty selection hides the nested list.
        showTicketsView.set(!item.selectedTickets.isEmpty())

        binding.viewModel = this
        binding.detailLayout.viewModel = this

        // The diff runs against the previous bind's list, which may belong to another item if this
        // holder was recycled.
        selectedTicketsAdapter.setSelectedTickets(item.selectedTickets)

        // Applies the new values now rather than on the next frame.
        binding.executePendingBindings()
    }

    fun increment() {
        // Throws UninitializedPropertyAccessException if bind has not run yet.
        listViewModel.requestSubscriptionTicket(ticketListItem)
    }

    override fun remove(cardNumber: String) {
        // Removal is keyed only by card number, not by this row's ticket.
        listViewModel.removeSubscriptionTicket(cardNumber)
    }

    companion object {
        fun create(parent: ViewGroup, listViewModel: TicketListViewModel): SubscriptionTicketSelectionViewHolder {
            val binding = ListItemSubscriptionTicketRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SubscriptionTicketSelectionViewHolder(binding, listViewModel)
        }
    }
}
