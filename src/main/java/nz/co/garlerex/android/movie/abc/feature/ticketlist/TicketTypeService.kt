package nz.co.garlerex.android.movie.abc.feature.ticketlist

import nz.co.garlerex.android.movie.abc.utils.ResultData
import io.reactivex.Observable

/**
 * Gives access to ticket types and the observable ticket list.
 */
interface TicketTypeService {
    fun refresh()
    /**
     * Returns null when the current session has no such ticket type, even after asking for the
     * session's tickets again.
     */
    fun getTicketTypeById(
            ticketTypeCode: String,
            loyaltyRecognitionId: String? = null,
            discountCode: String? = null
    ): TicketType?

    /**
     * The list reaches subscribers wrapped in ResultData.
     */
    val ticketList: Observable<ResultData<List<NewTicketType>?>>
}
