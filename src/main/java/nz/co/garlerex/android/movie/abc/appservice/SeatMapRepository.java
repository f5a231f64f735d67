/*
 * Seat data as RxJava Singles: the layout of a session by cinema and both session ids, the current
 * order's session seats, and setting the order's seats. `persistSeatLayoutAndUpdateOrder` returns
 * nothing.
 */
package nz.co.garlerex.android.movie.abc.appservice;

import io.reactivex.Single;
import nz.co.garlerex.android.framework.model.seating.Theatre;
import nz.co.garlerex.android.framework.service.responses.SetSelectedSeatsResponse;

/**
 * Seat layouts of sessions, and the seats of the current order.
 */
public interface SeatMapRepository {
    void persistSeatLayoutAndUpdateOrder(Theatre theatre, String sessionId);

    Single<Theatre> getOrderSessionSeatData();

    Single<Theatre> getSeatLayout(String cinemaId, String indexingSessionId, String ticketingSessionId);

    Single<SetSelectedSeatsResponse> setSeatsForOrder();
}
