/*
 * Builds one ticket row that also serves as its own quantity-stepper row view model: the
 * constructor hands the holder itself to the inherited bind, and the observable fields declared
 * here carry the row's state. The two bindToTicketType overloads fill that state. For a regular
 * ticket, the row shows the stepper, copies the quantity, limit, name and prices, and remembers
 * the item. For a teaser ticket, the row hides the stepper, dims the details and shows a sign-in
 * control that calls requestLogin on the list view model. Stepper taps reach increment and
 * decrement, which pass the remembered ticket to addTicket or removeTicket on TicketListViewModel.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import nz.co.garlerex.android.movie.abc.adapters.viewholders.selection.QuantityStepperSelectionViewHolder
import nz.co.garlerex.android.movie.abc.databinding.SelectionQuantityStepperRowBinding
import nz.co.garlerex.android.movie.abc.feature.selection.DetailRowType
import nz.co.garlerex.android.movie.abc.feature.selection.IQuantityStepperSelectionRowViewModel
import nz.co.garlerex.android.movie.abc.observables.ObservableField
import io.reactivex.internal.operators.observable.ObservableNever
import io.reactivex.Observable

class NormalTicketViewHolder(
    binding: SelectionQuantityStepperRowBinding,
    val listViewModel: TicketListViewModel
) :
    QuantityStepperSelectionViewHolder(binding),
    IQuantityStepperSelectionRowViewModel<Void?> {

    /**
     * There is no concession id or target, because stepper actions work from ticketListItem.
     */
    override fun getConcessionItemId(): String? = null
    override val target: Void? = null
    /**
     * Set only by the regular-ticket overload; while it is null, increment and decrement do
     * nothing.
     */
    private var ticketListItem: TicketListItemTicket? = null

    override val incrementEvent: Observable<IQuantityStepperSelectionRowViewModel<Void?>>
    override val decrementEvent: Observable<IQuantityStepperSelectionRowViewModel<Void?>>

    override val quantity: ObservableInt = ObservableInt()
    override val maxReached: ObservableBoolean = ObservableBoolean()
    override val isParentSelection: ObservableBoolean = ObservableBoolean()
    override val rowType: DetailRowType = DetailRowType.QUANTITY_STEPPER_SELECTION
    override val title: ObservableField<CharSequence> = ObservableField()
    override val primaryDetail: ObservableField<CharSequence?> = ObservableField()
    override val secondaryDetail: ObservableField<CharSequence?> = ObservableField()
    override val additionalInformation: ObservableField<CharSequence?> = ObservableField()
    override val isUnavailable: ObservableBoolean = ObservableBoolean(false)
    override val unavailableMessage: ObservableField<String> = ObservableField("")

    init {
        // Stream that never emits; stepper changes go through increment()/decrement() instead
        @Suppress("UNCHECKED_CAST")
        incrementEvent = ObservableNever.INSTANCE as Observable<IQuantityStepperSelectionRowViewModel<Void?>>
        decrementEvent = incrementEvent

        // Kotlin runs property initialisers and init blocks in textual order, so every field above
        // is already set when bind receives this holder.
        bind(this)
    }

    fun bindToTicketType(item: TicketListItemTicket) = with(binding) {
        stepper.visibility = View.VISIBLE
        signin.visibility = View.GONE
        signin.setOnClickListener(null)

        detailLayout.additional.alpha = 1f
        detailLayout.primary.alpha = 1f
        detailLayout.secondary.alpha = 1f
        detailLayout.title.alpha = 1f

        // The qualifier makes this resolve to this holder's field rather than to a member reached
        // through the with(binding) receiver.
        this@NormalTicketViewHolder.quantity.set(item.quantity)
        // For example, incrementEnabled false sets maxReached to true.
        maxReached.set(!item.incrementEnabled)

        title.set(item.ticketName)
        primaryDetail.set(item.ticketPriceMoney)

        val ticketPricePoints = item.ticketPricePoints
        // When a points price exists it takes the secondary slot; a null or empty string falls
        // back to the discount tag.
        if (ticketPricePoints.isNullOrEmpty()) {
            secondaryDetail.set(item.discountTag)
        } else {
            secondaryDetail.set(item.ticketPricePoints)
        }

        // Stored last, so later stepper taps act on this item.
        ticketListItem = item
    }

    /**
     * The trailing let discards the result, so the method returns Unit whether or not a ticket is
     * bound.
     */
    override fun decrement() = ticketListItem?.let {
        listViewModel.removeTicket(it)
    }.let {  }

    override fun increment() = ticketListItem?.let {
        listViewModel.addTicket(it)
    }.let {  }

    fun bindToTicketType(item: TicketListItemTeaserTicket) = with(binding) {
        stepper.visibility = View.GONE
        signin.visibility = View.VISIBLE
        signin.setOnClickListener {
            listViewModel.requestLogin(item.ticketTypeCode, item.loyaltyRecognitionId)
        }

        // Teaser rows are drawn at half opacity; the regular overload sets these back to 1, so a
        // row that switches kind shows the right opacity.
        detailLayout.additional.alpha = 0.5f
        detailLayout.primary.alpha = 0.5f
        detailLayout.secondary.alpha = 0.5f
        detailLayout.title.alpha = 0.5f

        title.set(item.ticketName)
        primaryDetail.set(item.ticketPriceMoney)
        // Points are shown directly here, with no discount-tag fallback, and quantity and
        // maxReached are left as they were.
        secondaryDetail.set(item.ticketPricePoints)
    }

    companion object {
        fun create(parent: ViewGroup, listViewModel: TicketListViewModel): NormalTicketViewHolder {
            // With attachToRoot false, the parent still supplies layout params, but the inflated
            // row is not added to it here.
            val binding = SelectionQuantityStepperRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return NormalTicketViewHolder(binding, listViewModel)
        }
    }
}
