/*
 * Contract for adding the order's selected tickets, reported back as a Completable.
 */
package nz.co.garlerex.android.movie.abc.appservice;

import io.reactivex.Completable;

public interface TicketingService {
    Completable addTickets();
}
