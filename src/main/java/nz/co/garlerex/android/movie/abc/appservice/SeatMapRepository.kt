package nz.co.garlerex.android.movie.abc.appservice

import io.reactivex.Single
import nz.co.garlerex.android.framework.model.seating.Theatre
import nz.co.garlerex.android.framework.service.responses.SetSelectedSeatsResponse

/**
 * Seat layouts of sessions, and the seats of the current order.
 */
interface SeatMapRepository {
    fun persistSeatLayoutAndUpdateOrder(theatre: Theatre, sessionId: String)

    fun getOrderSessionSeatData(): Single<Theatre>

    fun getSeatLayout(cinemaId: String, indexingSessionId: String, ticketingSessionId: String): Single<Theatre>

    fun setSeatsForOrder(): Single<SetSelectedSeatsResponse?>
}
