/*
 * Shows one third-party ticket row in a RecyclerView. bind copies the item's name, money price and
 * points price into observable fields that the data-bound layout reads. It also hands the item's
 * selected tickets to a nested adapter. The holder serves as view model for both its own layout
 * and the nested detail layout. Taps on increment, or on remove from a selected ticket, forward
 * the last bound item to the shared TicketListViewModel, so bind must run before either.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import nz.co.garlerex.android.movie.abc.databinding.ListItemThirdPartyTicketRowItemBinding
import nz.co.garlerex.android.movie.abc.feature.selection.DetailRowType
import nz.co.garlerex.android.movie.abc.feature.selection.IDetailRowViewModel
import nz.co.garlerex.android.movie.abc.feature.ticketlist.TicketListItemThirdPartyTicket
import nz.co.garlerex.android.movie.abc.feature.ticketlist.TicketListViewModel
import nz.co.garlerex.android.movie.abc.observables.ObservableBoolean
import nz.co.garlerex.android.movie.abc.observables.ObservableField
import nz.co.garlerex.android.movie.abc.ui.fragments.wizard.thirdpartytickets.IOnTicketRemoveTap

/**
 * View holder for a TicketListItemThirdPartyTicket.
 */
class ThirdPartyTicketSelectionViewHolder private constructor(
    private val binding: ListItemThirdPartyTicketRowItemBinding,
    private val listViewModel: TicketListViewModel
) : RecyclerView.ViewHolder(binding.root), IDetailRowViewModel, IOnTicketRemoveTap {

    companion object {
        /**
         * Inflates without attaching to the parent, since the RecyclerView attaches the item view
         * itself.
         */
        fun create(parent: ViewGroup, listViewModel: TicketListViewModel): ThirdPartyTicketSelectionViewHolder =
            ThirdPartyTicketSelectionViewHolder(
                ListItemThirdPartyTicketRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                listViewModel)
    }

    /**
     * Set by bind; calling increment or remove before any bind throws because it is lateinit.
     */
    private lateinit var ticketListItem: TicketListItemThirdPartyTicket
    override val rowType: DetailRowType = DetailRowType.NONE
    override val title: ObservableField<CharSequence> = ObservableField()
    override val primaryDetail: ObservableField<CharSequence?> = ObservableField()
    override val secondaryDetail: ObservableField<CharSequence?> = ObservableField()
    override val additionalInformation: ObservableField<CharSequence?> = ObservableField()
    val maxReached: ObservableBoolean = ObservableBoolean()
    val showTicketsView: ObservableBoolean = ObservableBoolean()
    /**
     * Passes this holder as the remove callback, so each selected-ticket row reports removal
     * through remove below.
     */
    private val selectedTicketsAdapter = ThirdPartyTicketListAdapter(this)

    init {
        binding.thirdPartyView.adapter = selectedTicketsAdapter
        binding.thirdPartyView.itemAnimator = null
    }

    fun bind(item: TicketListItemThirdPartyTicket) {
        ticketListItem = item
        title.set(item.ticketName)
        primaryDetail.set(item.ticketPriceMoney)
        secondaryDetail.set(item.ticketPricePoints)
        // Inverted flag: incrementEnabled false gives maxReached true.
        maxReached.set(!item.incrementEnabled)
        showTicketsView.set(item.selectedTickets.isNotEmpty())
        binding.viewModel = this
        binding.detailLayout.viewModel = this
        selectedTicketsAdapter.setSelectedTickets(item.selectedTickets)
        // Applies bindings now so a recycled row shows the new item before it is drawn.
        binding.executePendingBindings()
    }

    fun increment() {
        listViewModel.requestThirdPartyTicket(ticketListItem)
    }

    override fun remove() {
        listViewModel.removeThirdPartyTicket(ticketListItem)
    }
}
