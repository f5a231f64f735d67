package nz.co.garlerex.android.movie.abc.feature.ticketlist

import nz.co.garlerex.android.movie.abc.utils.ResultData
import io.reactivex.Observable as LoyaltyDataObservable

/**
 * Gives access to ticket types and the observable ticket list.
 */
interface TicketTypeService {
    fun refresh()
    /**
     * Returns a non-null TicketType, so the behaviour when no ticket is found depends on the
     * implementation.
     */
    fun getTicketTypeById(
            sessionId: String,
            cinemaId: String? = null,
            ticketTypeCode: String? = null
    ): TicketType

    /**
     * The list reaches subscribers wrapped in ResultData.
     */
    fun getTicketList(): LoyaltyDataObservable<ResultData<List<NewTicketType>>>
}
