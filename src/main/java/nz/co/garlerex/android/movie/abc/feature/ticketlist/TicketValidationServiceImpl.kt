/*
 * Decides whether a ticket type may join the current order and applies the change to the shared
 * OrderState. Every add method goes through tryToAddTicketToOrder, which runs
 * canTicketBeAddedToOrder and adds a Ticket only on Valid. The checks run in a fixed order
 * (configured zero limit, total count, discount or per-type limit, area category, loyalty points,
 * loyalty quantity, loyalty-only purchases), and the first failure is returned. countAllTickets
 * decides whether each ticket counts as its type's totalNumberOfTickets() or as one.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.dataprovider.settings.AppSettings
import nz.co.garlerex.android.movie.abc.utils.getCountOfDiscount
import nz.co.garlerex.android.movie.abc.utils.getCountOfType
import nz.co.garlerex.android.movie.abc.utils.getTicketsLoyaltyPointsIncludeDiscount
import nz.co.garlerex.android.movie.abc.utils.getTotalLoyaltyCount
import nz.co.garlerex.android.movie.abc.utils.orMax
import nz.co.garlerex.android.movie.abc.utils.orZero
import nz.co.garlerex.android.movie.abc.utils.removeTicketsOfType

import com.google.inject.Inject
import unnamed.TicketCategory

internal class TicketValidationServiceImpl @Inject constructor(
    private val settings: AppSettings,
    private val loyaltyService: LoyaltyService,
    private val orderState: OrderState
) : TicketValidationService {

    override fun getValidationResult(
        ticketType: TicketType,
        countAllTickets: Boolean
    ): TicketValidationResult = canTicketBeAddedToOrder(ticketType, countAllTickets)

    override fun getValidationResultsForTicketTypes(
        ticketTypes: List<TicketType>,
        countAllTickets: Boolean
    ): Map<String, TicketValidationResult> {
        // associateBy keeps the last entry for a repeated uniqueTicketTypeId, so two types sharing
        // an id yield one map entry. Every type is checked against the same order state, so the
        // results do not account for each other.
        return ticketTypes
                .associateBy(
                        { it.uniqueTicketTypeId },
                        { ticketType ->
                            canTicketBeAddedToOrder(ticketType, countAllTickets)
                        }
                )
    }

    override fun addTicketToOrder(ticketTypeToAdd: TicketType, countAllTickets: Boolean): TicketValidationResult {
        return tryToAddTicketToOrder(
                type = ticketTypeToAdd,
                barcode = null,
                pin = null,
                voucherId = null,
                countAllTickets = countAllTickets
        )
    }

    override fun addVoucherTicketToOrder(
        voucherTicketTypes: List<Pair<TicketType, String?>>,
        barcode: String,
        pin: String?,
        countAllTickets: Boolean
    ): TicketValidationResult {
        // The pair is destructured into the type and an optional voucher id. If no candidate is
        // chosen, NotAvailable is returned and the order is left untouched.
        val (type, voucherId) = if (countAllTickets) {
            // Pick the first voucher ticket type that matches the area category of a selected seat
            voucherTicketTypes.find { orderState.selectedSeats.selectedSeats?.any { seat -> seat.AreaCategoryCode == it.first.areaCategoryCode } == true }
        } else {
            // Outside the seat-counting flow, seats are ignored and the first candidate is taken,
            // so an empty list gives NotAvailable.
            voucherTicketTypes.firstOrNull()
        }
        ?: return TicketValidationResult.Invalid.NotAvailable

        // The voucher id becomes the id of the added Ticket, alongside the barcode and PIN.
        return tryToAddTicketToOrder(
                type = type,
                barcode = barcode,
                pin = pin,
                voucherId = voucherId,
                countAllTickets = countAllTickets
        )
    }

    override fun addThirdPartyTicketToOrder(ticketTypeToAdd: TicketType, barcode: String, countAllTickets: Boolean): TicketValidationResult {
        return tryToAddTicketToOrder(
                type = ticketTypeToAdd,
                barcode = barcode,
                pin = null,
                voucherId = null,
                countAllTickets = countAllTickets
        )
    }

    /**
     * Removes a single ticket of this type; the Ticket is built only to pass its type on.
     */
    override fun removeTicketFromOrder(ticketTypeToRemove: TicketType) {
        val ticket = Ticket(orderState.orderId, ticketTypeToRemove)
        orderState.removeTicketsOfType(ticket.type, 1)
    }

    /**
     * With countAllTickets each ticket weighs its type's totalNumberOfTickets(), otherwise one.
     * For example, two tickets whose type returns 2 count as 4 or as 2.
     */
    private fun totalNumberOfTicketsForFlow(type: TicketType, countAllTickets: Boolean) = if (countAllTickets) type.totalNumberOfTickets() else 1

    /**
     * The order changes only when validation passes; any Invalid result leaves orderState as it
     * was.
     */
    private fun tryToAddTicketToOrder(type: TicketType, barcode: String?, pin: String?, voucherId: String?, countAllTickets: Boolean): TicketValidationResult {
        val ticketValidationResult = canTicketBeAddedToOrder(type, countAllTickets)
        if (ticketValidationResult is TicketValidationResult.Valid) {
            val ticket = Ticket(orderId = orderState.orderId, ticketType = type, id = voucherId).apply {
                this.barcode = barcode
                this.pin = pin
            }
            orderState.addTicket(ticket)
        }
        return ticketValidationResult
    }

    /**
     * Returns the [TicketValidationResult] of adding the given [type] to the order, with regards to
     * both loyalty points and the ticket count limits.
     */
    private fun canTicketBeAddedToOrder(type: TicketType, countAllTickets: Boolean): TicketValidationResult {
        // A configured maximum of zero tickets blocks every ticket
        if (settings.maxTicketsAllowed == 0) {
            return TicketValidationResult.Invalid.MaxTotalCount
        }

        // Get maximum ticket count
        val maxTicketsAllowed = orderState.maxTicketsAllowed

        // Get current total ticket count
        val currentTotalCount = orderState.selectedTickets.fold(0, { acc, ticket ->
            acc + totalNumberOfTicketsForFlow(ticket.type, countAllTickets)
        })

        // Only do ticket count validation if the maximum is not negative
        if (maxTicketsAllowed >= 0) {
            // Check if the maximum ticket count has been reached
            if (currentTotalCount >= maxTicketsAllowed) {
                // Only tickets already in the order are compared: with a maximum of 4 and 3
                // counted, the new ticket passes this check.
                return TicketValidationResult.Invalid.MaxTotalCount
            }

            // Check to see if the Discount limit has been reached, or the individual TicketType limit
            if (type.discount != null) {
                // A discounted type is limited by how many tickets with that discount code are in
                // the order and skips the per-type check below.
                if (orderState.getCountOfDiscount(type.discount!!.code) >= type.discount!!.maxAvailable.orMax()) {
                    return TicketValidationResult.Invalid.DiscountLimitReached
                }
            } else if (orderState.getCountOfType(type) >= type.quantityAvailablePerOrder.orMax()) {
                return TicketValidationResult.Invalid.MaxCountForType
            }

            // The area category check runs only in the seat-counting flow.
            val currentAddedAreaCategoryTotal = countAllTickets
                    && !canTicketBeAddedForAreaCategory(type)

            // Check if the maximum ticket count for seat category has been reached
            if (currentAddedAreaCategoryTotal) {
                return TicketValidationResult.Invalid.MaxCountForAreaCategory
            }
        }

        // Check that the user has enough loyalty points
        val disposableLoyaltyPointBalance = loyaltyService.getLoyaltyBalance(type.appliedBalanceTypeId).orZero()
        // The points needed are this type's applied points plus those already taken by tickets in
        // the order for the same balance type.
        val newLoyaltyPointBalance = type.appliedLoyaltyPoints + orderState.getTicketsLoyaltyPointsIncludeDiscount(type.appliedBalanceTypeId)
        // Branches are tried top to bottom, so the points shortfall is reported before
        // availability.
        when {
            // If the new balance goes negative, the user needs to earn more loyalty points.
            disposableLoyaltyPointBalance < newLoyaltyPointBalance && newLoyaltyPointBalance > 0 -> {
                // For example, a balance of 100 with 80 already used and a type needing 30 gives
                // 110, which exceeds 100 and fails.
                return TicketValidationResult.Invalid.InsufficientPoints
            }
            // Loyalty tickets that would exceed the loyalty quantity available
            ((type.isAvailableAsLoyaltyRecognitionOnly || type.isAvailableForLoyaltyMembersOnly) &&
                type.loyaltyQuantityAvailable != null &&
                type.loyaltyQuantityAvailable > 0 &&
                (orderState.getTotalLoyaltyCount(type.loyaltyBalanceTypeId) + 1) > type.loyaltyQuantityAvailable) -> {
                // A null or zero loyaltyQuantityAvailable skips this limit; with 2 allowed and 2
                // already counted, 3 exceeds 2.
                return TicketValidationResult.Invalid.NotAvailable
            }
            // Ticket not available
            settings.allowLoyaltyPurchasesOnly && !type.isAvailableForLoyaltyMembersOnly && type.ticketCategory != TicketCategory.VOUCHER -> return TicketValidationResult.Invalid.NotAvailable

            // All checks passed
            else -> return TicketValidationResult.Valid
        }
    }

    private fun canTicketBeAddedForAreaCategory(
        type: TicketType
    ): Boolean {
        // A null seat list counts as zero seats for the category.
        val numberOfSeatsForAreaCategory = orderState.selectedSeats.selectedSeats
                .orEmpty()
                .count { seat -> seat.AreaCategoryCode == type.areaCategoryCode }

        // Tickets already added are always weighed by totalNumberOfTickets(), whatever flow the
        // caller is in.
        val ticketsAlreadyAdded = orderState.selectedTickets.filter { ticket ->
            ticket.type.areaCategoryCode == type.areaCategoryCode
        }.sumBy { ticket -> totalNumberOfTicketsForFlow(ticket.type, true) }

        // For example, 4 seats in the category with 2 counted already allows a type whose
        // totalNumberOfTickets() is 2 (4 >= 4) but rejects one of 3.
        return numberOfSeatsForAreaCategory >= (type.totalNumberOfTickets() + ticketsAlreadyAdded)
    }
}
