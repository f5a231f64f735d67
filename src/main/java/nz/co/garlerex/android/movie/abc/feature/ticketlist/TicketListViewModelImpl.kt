package nz.co.garlerex.android.movie.abc.feature.ticketlist

/**
 * Only these invalid results are listed here for display; other invalid results are left out of
 * this list.
 */
val validationErrorsToShow: List<TicketValidationResult.Invalid> =
    listOf(
        TicketValidationResult.Invalid.InsufficientPoints,
        TicketValidationResult.Invalid.NotAvailable,
        TicketValidationResult.Invalid.DiscountLimitReached
    )
