/*
 * Has two builders, one for the failed-load state and one for the loaded list. Both produce the
 * same view data type, so the screen shows either result in the same way.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

import nz.co.garlerex.android.movie.abc.models.Cinema
import nz.co.garlerex.android.movie.abc.models.Film

/**
 * Builds what the ticket list screen shows from the ticket types, the tickets chosen and the
 * voucher form.
 */
interface TicketListViewDataBuilder {
    /**
     * The screen for a failed load: the film header only.
     */
    fun createErrorViewData(film: Film): TicketListViewData

    /**
     * Both ticket lists are nullable, so either may be missing. Validation results arrive as a map
     * keyed by string, beside the film, cinema and voucher form state.
     */
    fun createTicketViewData(dynamicTicketTypes: List<Ticket>?,
                             ticketTypes: List<NewTicketType>?,
                             ticketValidationResult: Map<String, TicketValidationResult>,
                             film: Film,
                             cinema: Cinema,
                             voucherFormData: VoucherFormData): TicketListViewData
}
