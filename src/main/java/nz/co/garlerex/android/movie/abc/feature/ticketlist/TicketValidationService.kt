package nz.co.garlerex.android.movie.abc.feature.ticketlist

/**
 * countAllTickets picks whether multi-ticket types count in full and whether area category seat
 * limits apply.
 */
interface TicketValidationService {
    /**
     * Returns a [TicketValidationResult] for the given [TicketType] and Boolean.
     */
    fun getValidationResult(ticketType: TicketType, countAllTickets: Boolean): TicketValidationResult

    /**
     * Returns a map of [TicketValidationResult] for the given list of [TicketType]s
     */
    fun getValidationResultsForTicketTypes(ticketTypes: List<TicketType>, countAllTickets: Boolean): Map<String, TicketValidationResult>

    /**
     * Tries to add the given [TicketType] to the current order.
     */
    fun addTicketToOrder(ticketTypeToAdd: TicketType, countAllTickets: Boolean): TicketValidationResult

    /**
     * Tries to add a voucher given a Barcode and PIN and list of possible ticket types
     */
    fun addVoucherTicketToOrder(
        voucherTicketTypes: List<Pair<TicketType, String?>>,
        barcode: String,
        pin: String?,
        countAllTickets: Boolean
    ): TicketValidationResult

    /**
     * Tries to add a third party ticket to the order.
     */
    fun addThirdPartyTicketToOrder(ticketTypeToAdd: TicketType, barcode: String, countAllTickets: Boolean): TicketValidationResult

    /**
     * Tries to remove the given [TicketType] from the current order.
     */
    fun removeTicketFromOrder(ticketTypeToRemove: TicketType)
}
