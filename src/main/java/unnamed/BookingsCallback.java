/*
 * Routes an RxJava emission back to a BookingsRepositoryImpl for one session id. One class serves
 * as both the success consumer and the error consumer, and kind decides which repository handler
 * receives the input.
 */
package unnamed;

import java.util.List;

import nz.co.garlerex.android.movie.abc.feature.bookings.BookingsRepositoryImpl;
import io.reactivex.functions.Consumer;

public final class BookingsCallback implements Consumer {
    public final BookingsRepositoryImpl bookingsRepository;
    public final long sessionId;
    public final int kind;

    public BookingsCallback(BookingsRepositoryImpl bookingsRepository, long sessionId, int kind) {
        this.kind = kind;
        this.bookingsRepository = bookingsRepository;
        this.sessionId = sessionId;
    }

    @Override
    public void accept(Object input) {
        int kind = this.kind;
        // kind 0 casts the input to List and reports success. Any other value casts it to
        // Throwable and reports failure, so pairing the wrong kind with an emission throws
        // ClassCastException.
        switch (kind) {
            case 0:
                BookingsRepositoryImpl repository = this.bookingsRepository;
                long id = this.sessionId;
                BookingsRepositoryImpl.handleBookingsSuccess(repository, id, (List) input);
                break;
            default:
                repository = this.bookingsRepository;
                id = this.sessionId;
                BookingsRepositoryImpl.handleBookingsFailure(repository, id, (Throwable) input);
                break;
        }

    }

}
