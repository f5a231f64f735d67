/*
 * Offers the member's bookings in two async styles, RxJava and jdeferred Promise, beside plain
 * synchronous reads and writes of the stored copies. The loading calls take a cache flag and a
 * memberId. getBookingsUpdates and getBookingUpdates stream changes, so screens can follow a list
 * or a single booking instead of reloading it. Child and parent lookups relate bookings to one
 * another by id.
 */
package nz.co.garlerex.android.movie.abc.feature.bookings;

import androidx.annotation.NonNull;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

import nz.co.garlerex.android.movie.abc.appservice.models.BookingsLoadError;
import nz.co.garlerex.android.movie.abc.models.Booking;
import nz.co.garlerex.android.movie.abc.service.tasks.TaskSuccessState;

import org.jdeferred.Promise;

/**
 * The member's bookings, from the server and the local booking store.
 */
public interface BookingsRepository {
    @NonNull
    Single<List<Booking>> getBookings(boolean cache, String memberId);

    @NonNull
    Promise<List<Booking>, BookingsLoadError, TaskSuccessState> getBookingsPromise(boolean cache, String memberId);

    List<Booking> getBookingsFromStorage(String memberId);

    Observable<List<Booking>> getBookingsUpdates();

    /**
     * Takes requestBookingID before bookingID. The Promise form below orders its arguments as
     * bookingID, loyaltyID, cache, userID, so arguments must not be carried across between the two
     * calls.
     */
    @NonNull
    Single<Booking> getSingleBooking(String requestBookingID, String bookingID, boolean cache, String memberId);

    Promise<Booking, Throwable, TaskSuccessState> getSingleBookingPromise(String bookingID, String loyaltyID, boolean cache, String userID);

    void deleteAllBookings();

    void deleteMemberBookings(String id);

    Booking storeBooking(Booking booking);

    void storeBookings(List<Booking> loadedBookings);

    Single<Booking> getBooking(@NonNull String bookingId, String memberId);

    Observable<Booking> getBookingUpdates(String bookingId);

    Single<List<Booking>> getChildBookings(@NonNull String bookingId, String memberId);

    Booking getLocalBooking(String bookingId);

    Single<Booking> getParentBooking(@NonNull String bookingId, String memberId);
}
