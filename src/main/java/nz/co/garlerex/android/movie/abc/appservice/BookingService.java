/*
 * Declares the booking operations the rest of the app depends on. These cover storing a booking,
 * streaming updates to it, fetching one booking once, loading tag information per filter,
 * persisting a completed order from its API entity, and refunding a booking. The refund yields the
 * resulting bookings.
 */
package nz.co.garlerex.android.movie.abc.appservice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import nz.co.garlerex.android.movie.abc.models.Booking;
import nz.co.garlerex.android.movie.abc.models.BookingTagInfo;
import nz.co.garlerex.android.movie.mobileApi.models.BookingEntity;

import org.jdeferred.Promise;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface BookingService {

    void storeBooking(Booking booking);

    @NonNull
    Observable<Booking> getBookingUpdates(String bookingId);

    @NonNull
    Single<Booking> getSingleBooking(String bookingId, String cinemaId, boolean forceRefresh,
                                     String source);

    Promise<BookingTagInfo, Throwable, Void> getTagInfo(@NonNull String filter);

    Booking persistSuccessfulOrder(BookingEntity bookingEntity);

    @NonNull
    Single<List<Booking>> refund(@NonNull Booking bookingEntity, @Nullable String refundReason);

}
