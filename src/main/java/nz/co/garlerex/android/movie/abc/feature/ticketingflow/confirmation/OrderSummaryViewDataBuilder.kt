/*
 * Flattens an order summary into the ordered row models shown on the confirmation screen.
 * buildList stores the given view model in a field and resets the message flag. It then appends a
 * header row, ticket rows and concession rows chosen by the selected delivery option, followed by
 * optional voucher, comment and other-information rows, with separators between sections. Every
 * private helper reads that stored view model, so they only work once buildList has assigned it.
 * Two overlapping calls on one instance would share both fields.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation

import android.view.View
import nz.co.garlerex.android.movie.abc.Mockable
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewModel.OrderSummaryConcession
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewModel.OrderSummaryConcessionGroupType
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewModel.OrderSummaryOtherInformation
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryViewModel.OrderSummaryTicket

/**
 * The purpose of this class is to transform a OrderSummaryViewModel from business that's relevant to confirmation screen
 * i.e., order summary groups are converted into flat rows that correspond 1-1 to rows in the UI.
 *
 * The [buildList] function is the main entry point
 */
@Mockable
open class OrderSummaryViewDataBuilder() {
    /**
     * Set only by buildMessage, and checked before each call to it, so a build emits at most one
     * message row even when several delivery-only groups have items.
     */
    private var messageAlreadyAdded = false
    /**
     * Assigned at the start of buildList; any helper reading it before the first buildList would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var orderSummaryViewModel: OrderSummaryViewModel

    open fun buildList(viewModel: OrderSummaryViewModel, strings: StringResources, showMessage: Boolean): List<OrderSummaryRowModel> {
        // Reset on every build; otherwise a message shown in an earlier list on the same instance
        // would suppress it in this one.
        messageAlreadyAdded = false
        orderSummaryViewModel= viewModel
        val list = mutableListOf<OrderSummaryRowModel>()

        list.add(buildCinemaHeader())
        buildTickets().forEach { list.add(it) }
        // The separator depends on any group having items, regardless of the delivery option, so
        // it is added in the UNKNOWN and FORCED cases too.
        if (orderSummaryViewModel.concessions.any { it.concessions.isNotEmpty() }) {
            list.add(OrderSummaryRowModelSeparator())
        }
        // UNKNOWN lists all groups plainly. PICKUP and DELIVERY merge the matching state-only
        // group with the user-selected group and then show the opposite state-only group under its
        // own header. FORCED shows only the two state-only groups.
        when(viewModel.selectedState) {
            DeliveryOption.UNKNOWN -> addAllConcessions(list)
            DeliveryOption.PICKUP -> {
                // The header requires the title to equal the localized food-and-drink text, so a
                // summary with a different title gets concession rows without this header.
                if(isFoodAndDrinkOrder(strings) && orderSummaryViewModel.concessions.any { it.concessions.isNotEmpty() }) {
                    list.add(buildSectionHeader(strings.getString(R.string.concession_pickup_items_title)))
                }
                // Pickup-only and user-selected items come first; delivery-only items follow under
                // the delivery-only header, which is where the message row can appear in this
                // state.
                addUserChoice(list, getMergedUserChoiceConcessions(), showMessage)
                addDelivery(list, viewModel.selectedState, strings, showMessage)
            }
            DeliveryOption.DELIVERY -> {
                if(isFoodAndDrinkOrder(strings) && orderSummaryViewModel.concessions.any { it.concessions.isNotEmpty() }) {
                    list.add(buildSectionHeader(strings.getString(R.string.concession_deliver_items_title)))
                }
                addUserChoice(list, getMergedUserChoiceConcessions(), showMessage)
                // Delivery-only and user-selected items come first, preceded by the message if
                // requested; pickup-only items follow under their header.
                addPickup(list, viewModel.selectedState, strings)
            }
            // No merge happens here, so items in the USER_SELECTED group produce no rows in this
            // state.
            DeliveryOption.FORCED -> {
                addPickup(list, viewModel.selectedState, strings)
                addDelivery(list, viewModel.selectedState, strings, showMessage)
            }
            else -> {
            }
        }

        if (viewModel.showDealVoucherForm) {
            list.add(OrderSummaryRowModelSeparator())
            list.add(OrderSummaryRowModelVoucher())
        }

        if (orderSummaryViewModel.showComment) {
            list.add(OrderSummaryRowModelSeparator())
            list.add(buildComment())
        }

        // A non-null bookingFeeMessage adds this separator even with no other information,
        // although no row for the fee message is built here.
        if (orderSummaryViewModel.otherInformation.isNotEmpty() || orderSummaryViewModel.bookingFeeMessage != null){
            list.add(OrderSummaryRowModelSeparator())
        }

        orderSummaryViewModel.otherInformation.forEach {
            list.add(buildOtherInformation(it))
        }

        return list
    }

    /**
     * Detection is by comparing display text, so it depends on the title being set from the same
     * string resource.
     */
    private fun isFoodAndDrinkOrder(strings: StringResources) = orderSummaryViewModel.title == strings.getString(R.string.food_and_drink_order)

    /**
     * Sorts deals before non-deals, then by title in String natural order, e.g. [Popcorn, Combo
     * (deal), Cola] becomes [Combo, Cola, Popcorn].
     */
    private fun getMergedUserChoiceConcessions(): List<OrderSummaryConcession> {
        // first throws NoSuchElementException if no USER_SELECTED group exists; the state branches
        // below throw likewise when their group is missing.
        val userChoiceConcessions = orderSummaryViewModel.concessions
            .first { group -> group.groupType == OrderSummaryConcessionGroupType.USER_SELECTED }
            .concessions
        // Any other state contributes nothing, leaving only the user-selected items.
        val stateConcessions = when(orderSummaryViewModel.selectedState) {
            DeliveryOption.DELIVERY -> {
                orderSummaryViewModel.concessions
                    .first { group -> group.groupType == OrderSummaryConcessionGroupType.DELIVERY_ONLY }
                    .concessions
            }
            DeliveryOption.PICKUP -> {
                orderSummaryViewModel.concessions
                    .first { group -> group.groupType == OrderSummaryConcessionGroupType.PICKUP_ONLY }
                    .concessions
            }
            else -> emptyList()
        }
        return stateConcessions
            .plus(userChoiceConcessions)
            .sortedWith(compareByDescending<OrderSummaryConcession> { it.isDeal }.thenBy { it.concessionTitle })
    }

    private fun addPickup(list: MutableList<OrderSummaryRowModel>, selectedState: DeliveryOption, strings: StringResources) {
        // Each matching group is handled separately, so two non-empty pickup-only groups would
        // each get their own header.
        orderSummaryViewModel.concessions.filter { group -> group.groupType == OrderSummaryConcessionGroupType.PICKUP_ONLY }.forEach { orderSummaryConcessionGroup ->
            if(!orderSummaryConcessionGroup.concessions.isEmpty() && (selectedState == DeliveryOption.DELIVERY || selectedState == DeliveryOption.FORCED)) {
                // The pickup-only header is only meaningful when delivery was chosen or forced; in
                // those states it precedes the group's rows.
                list.add(buildSectionHeader(strings.getString(R.string.concession_items_are_pickup_only_prefix)))
            }
            orderSummaryConcessionGroup.concessions.forEach { concession ->
                list.add(OrderSummaryRowModelConcession(concession,
                        getVisibilityForConcession(concession),
                        getVisibilityForSecondaryPrice(concession),
                        getNameForConcession(concession)))
            }
        }
    }

    private fun addUserChoice(list: MutableList<OrderSummaryRowModel>, concessions: List<OrderSummaryConcession>, showMessage: Boolean) {
        // Only the DELIVERY state places the message here, above the merged rows; in PICKUP and
        // FORCED it comes from addDelivery instead.
        if (orderSummaryViewModel.selectedState == DeliveryOption.DELIVERY && !messageAlreadyAdded && showMessage) {
            list.add(buildMessage())
        }
        concessions.forEach { concession ->
            list.add(OrderSummaryRowModelConcession(concession,
                    getVisibilityForConcession(concession),
                    getVisibilityForSecondaryPrice(concession),
                    getNameForConcession(concession)))
        }
    }

    private fun addDelivery(list: MutableList<OrderSummaryRowModel>, selectedState: DeliveryOption, strings: StringResources, showMessage: Boolean) {
        orderSummaryViewModel.concessions.filter { it.groupType == OrderSummaryConcessionGroupType.DELIVERY_ONLY }.forEach { orderSummaryConcessionGroup ->
            if(!orderSummaryConcessionGroup.concessions.isEmpty() && (selectedState == DeliveryOption.PICKUP || selectedState == DeliveryOption.FORCED)) {
                list.add(buildSectionHeader(strings.getString(R.string.concession_items_are_delivery_only_prefix)))
            }
            // The message goes after the header and before the group's rows; an empty group never
            // triggers it.
            if (orderSummaryConcessionGroup.concessions.isNotEmpty() && !messageAlreadyAdded && showMessage) {
                list.add(buildMessage())
            }
            orderSummaryConcessionGroup.concessions.forEach { concession ->
                list.add(OrderSummaryRowModelConcession(concession,
                        getVisibilityForConcession(concession),
                        getVisibilityForSecondaryPrice(concession),
                        getNameForConcession(concession)))
            }
        }
    }

    /**
     * Used for UNKNOWN: rows follow group order then item order, with no headers and no message.
     */
    private fun addAllConcessions(list: MutableList<OrderSummaryRowModel>) {
        orderSummaryViewModel.concessions.forEach { concessionGroup ->
            concessionGroup.concessions.forEach { concession ->
                list.add(OrderSummaryRowModelConcession(concession,
                        getVisibilityForConcession(concession),
                        getVisibilityForSecondaryPrice(concession),
                        getNameForConcession(concession)))
            }
        }
    }

    private fun buildOtherInformation(it: OrderSummaryOtherInformation) = OrderSummaryRowModelOther(it.title, it.message)
    private fun buildComment() = OrderSummaryRowModelComment("")
    /**
     * Building the row also marks the message as added, so callers check the flag first rather
     * than after.
     */
    private fun buildMessage(): OrderSummaryRowModelMessage {
        messageAlreadyAdded = true
        return OrderSummaryRowModelMessage("")
    }

    private fun buildSectionHeader(sectionTitle: String) = OrderSummaryRowModelSection(sectionTitle)
    /**
     * Falls back to concessionTitle when the item is not a deal or has no dealName.
     */
    private fun getNameForConcession(it: OrderSummaryConcession) = if (it.isDeal && it.dealName != null) it.dealName!! else it.concessionTitle
    /**
     * isNullOrBlank hides whitespace-only details, while the secondary price below uses
     * isNullOrEmpty, so a whitespace-only price still shows.
     */
    private fun getVisibilityForConcession(it: OrderSummaryConcession) = if (it.concessionDetails.isNullOrBlank()) View.GONE else View.VISIBLE
    private fun getVisibilityForSecondaryPrice(it: OrderSummaryConcession) = if (it.secondaryPrice.isNullOrEmpty()) View.GONE else View.VISIBLE
    /**
     * Quantity 2 with title "Adult" gives "2x Adult".
     */
    private fun buildTicketString(ticket: OrderSummaryTicket) = "${ticket.quantity}x ${ticket.ticketTitle}"

    private fun buildTickets(): List<OrderSummaryRowModelTicket> {
        val list = mutableListOf<OrderSummaryRowModelTicket>()
        orderSummaryViewModel.tickets.forEach {
            // The secondary price view is hidden when that price is null or empty; the deal flag
            // is passed through unchanged.
            val row = OrderSummaryRowModelTicket(buildTicketString(it), it.ticketPrice, it.secondaryPrice, if (it.secondaryPrice.isNullOrEmpty()) View.GONE else View.VISIBLE, it.hasDeal)
            list.add(row)
        }
        return list
    }

    private fun buildCinemaHeader(): OrderSummaryRowModelHeader {
        val title = orderSummaryViewModel.title
        val location = orderSummaryViewModel.cinemaName
        // The comma is added only with a session time, e.g. "Queen St" and "7:30pm" give "Queen
        // St, 7:30pm", and an empty session time gives "Queen St".
        val sessionTime = if (orderSummaryViewModel.sessionTime.isNotEmpty()) ", ${orderSummaryViewModel.sessionTime}" else ""
        val otherInfo = "$location$sessionTime"
        val tickets = orderSummaryViewModel.seatsInformation
        val filmTitle = orderSummaryViewModel.filmTitle
        val filmVisibility = when (filmTitle.isNullOrEmpty()) {
            true -> View.GONE
            else -> View.VISIBLE
        }
        // This visibility depends only on cinemaName, so a session time with no cinema name is
        // hidden with the line.
        val cinemaNameAndSessionTimeVisibility = when (orderSummaryViewModel.cinemaName.isNullOrEmpty()) {
            true -> View.GONE
            else -> View.VISIBLE
        }
        val sessionTimeVisibility = when (orderSummaryViewModel.sessionTime.isNullOrEmpty()) {
            true -> View.GONE
            else -> View.VISIBLE
        }
        val seatInformationVisibility = when (orderSummaryViewModel.seatsInformation.isNullOrEmpty()) {
            true -> View.GONE
            else -> View.VISIBLE
        }
        return OrderSummaryRowModelHeader(title, otherInfo, tickets, filmTitle, filmVisibility, cinemaNameAndSessionTimeVisibility, sessionTimeVisibility, seatInformationVisibility)
    }
}
