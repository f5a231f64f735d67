package nz.co.garlerex.android.movie.abc.feature.ticketlist

/**
 * The result of attempting to add a ticket to the order.
 */
sealed class TicketValidationResult {
    /**
     * Valid is the only result that lets a ticket be added.
     */
    object Valid : TicketValidationResult()

    /**
     * Each Invalid case names the first check that failed; the checks run in order.
     */
    sealed class Invalid : TicketValidationResult() {
        object MaxTotalCount : Invalid()
        object MaxCountForType : Invalid()
        object MaxCountForAreaCategory : Invalid()
        object InsufficientPoints : Invalid()
        object NotAvailable : Invalid()
        object DiscountLimitReached : Invalid()
    }
}
