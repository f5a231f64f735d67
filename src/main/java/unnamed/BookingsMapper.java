/*
 * Adapts three static BookingsRepositoryImpl steps to one RxJava Function, each bound to the same
 * repository and orderUuid. Kind 0 expects the fetched List, kind 1 a Throwable and any other kind
 * a Booking. apply casts obj to match, so a wrong input type for the kind throws
 * ClassCastException.
 */
package unnamed;

import java.sql.SQLException;
import java.util.List;

import nz.co.garlerex.android.movie.abc.feature.bookings.BookingsRepositoryImpl;
import nz.co.garlerex.android.movie.abc.models.Booking;
import io.reactivex.functions.Function;

public final class BookingsMapper implements Function {
    public final int kind;
    public final BookingsRepositoryImpl repository;
    public final String orderUuid;

    public BookingsMapper(BookingsRepositoryImpl repository, String orderUuid, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.orderUuid = orderUuid;
    }

    @Override
    public final Object apply(Object obj) throws SQLException {
        int kind = this.kind;
        BookingsRepositoryImpl repository = this.repository;
        String orderUuid = this.orderUuid;
        // The result is whatever the chosen repository method returns, and an SQLException from it
        // propagates to the caller.
        switch (kind) {
            case 0:
                return BookingsRepositoryImpl.processFetchedBookings(repository, orderUuid, (List) obj);
            case 1:
                return BookingsRepositoryImpl.handleBookingsLoadError(repository, orderUuid, (Throwable) obj);
            default:
                return BookingsRepositoryImpl.getParentBookingFor(repository, orderUuid, (Booking) obj);
        }
    }
}
