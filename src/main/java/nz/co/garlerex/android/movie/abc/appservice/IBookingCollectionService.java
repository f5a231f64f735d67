/*
 * Booking collection state: the collected date, and the collection status fetched asynchronously
 * as a jdeferred Promise with String progress. Start-my-order requests resolve to a status as
 * well. `purgeBookingCollectionStatus` may throw SQLException.
 */
package nz.co.garlerex.android.movie.abc.appservice;

import androidx.annotation.NonNull;

import java.sql.SQLException;

import nz.co.garlerex.android.movie.abc.models.Booking;
import nz.co.garlerex.android.movie.abc.models.BookingCollectionStatus;

import org.jdeferred.Promise;
import org.joda.time.DateTime;

/**
 * Whether and when a booking was collected, and the start-my-order requests for it.
 */
public interface IBookingCollectionService {

    DateTime getCollectedDate(Booking booking);

    Promise<BookingCollectionStatus, Throwable, String> getCollectionStatus(@NonNull Booking booking);

    void purgeBookingCollectionStatus(@NonNull Booking booking) throws SQLException;

    Promise<BookingCollectionStatus, Throwable, String> requestStartMyOrder(@NonNull Booking booking);

    void updateCollectionStatus(@NonNull BookingCollectionStatus bookingCollectionStatus);
}
