/*
 * Works out whether bookings have been collected, and manages their locally stored collection
 * status. Status records are kept in BookingCollectionStatusStorage under a booking id and cinema
 * id pair. getCollectionStatus and purgeBookingCollectionStatus read and remove these records.
 * requestStartMyOrder asks the REST booking API to mark the booking collected. When that call
 * succeeds, onRequestStartResponse is reached through the static handleRequestStartResponse
 * bridge; it stores a new status and resolves the caller's deferred, so that status exists before
 * anyone sees the promise settle.
 */
package nz.co.garlerex.android.movie.abc.appservice;

import androidx.annotation.NonNull;

import java.sql.SQLException;

import nz.co.garlerex.android.framework.service.responses.MarkCollectedResponse;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.ConnectivitySettings;
import nz.co.garlerex.android.movie.abc.db.BookingCollectionStatusStorage;
import nz.co.garlerex.android.movie.abc.models.Booking;
import nz.co.garlerex.android.movie.abc.models.BookingCollectionStatus;
import nz.co.garlerex.android.movie.abc.models.Cinema;
import nz.co.garlerex.android.movie.abc.models.Session;
import nz.co.garlerex.android.movie.abc.service.restbooking.IRestBookingApi;
import nz.co.garlerex.android.movie.abc.service.restbooking.MarkBookingAsCollectedRequest;

import org.jdeferred.Deferred;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

import org.joda.time.DateTime;
import unnamed.FailDispatcher;
import com.google.inject.Inject;
import unnamed.ResultDispatcher;
import unnamed.StringChecks;

public class BookingCollectionService implements IBookingCollectionService {
    /**
     * Supplies "now" for getCollectedDate, so tests can inject a fixed time.
     */
    private final VistaClock clock;
    private final IRestBookingApi restBookingApi;
    private final BookingCollectionStatusStorage bookingCollectionStatusStorage;
    private final ConnectivitySettings connectivitySettings;

    @Inject
    public BookingCollectionService(VistaClock clock,
                                    IRestBookingApi restBookingApi,
                                    BookingCollectionStatusStorage bookingCollectionStatusStorage,
                                    ConnectivitySettings connectivitySettings) {
        this.clock = clock;
        this.restBookingApi = restBookingApi;
        this.bookingCollectionStatusStorage = bookingCollectionStatusStorage;
        this.connectivitySettings = connectivitySettings;
    }

    /**
     * An explicit collectedDate always wins. Otherwise the date is inferred from sessions or
     * concessions, and null means the booking does not count as collected yet.
     */
    @Override
    public DateTime getCollectedDate(Booking booking) {
        if (booking.collectedDate != null) {
            return booking.collectedDate;
        }

        if (booking.sessions != null && !booking.sessions.isEmpty()) {
            // Sessions are checked in list order, and the first one whose end time has already
            // passed is returned. That is not necessarily the earliest end time.
            for (Session session : booking.sessions) {
                final DateTime endTime = session.getEndTime();
                if (endTime != null && endTime.isBefore(clock.getNow()))
                    return endTime;
            }
        } else if (booking.concessions != null && !booking.concessions.isEmpty()) {
            // A booking with no sessions but with concessions counts as collected 14 days after
            // creation. Created 15 days ago, it returns the date one day back; created 13 days
            // ago, it returns null. creationTime must be non-null here.
            final DateTime expirationDate = booking.creationTime.plusDays(14);
            if (expirationDate.isBefore(clock.getNow()))
                return expirationDate;
        }
        return null;
    }

    /**
     * Static entry point that forwards a MarkCollectedResponse to the private handler, so code
     * holding only the service reference can complete the request.
     */
    public static void handleRequestStartResponse(BookingCollectionService service,
                                                  Deferred deferred,
                                                  String bookingId,
                                                  String cinemaId,
                                                  MarkCollectedResponse response) {
        service.onRequestStartResponse(
                deferred,
                bookingId,
                cinemaId,
                response
        );
    }

    private void onRequestStartResponse(Deferred deferred,
                                        String bookingId,
                                        String cinemaId,
                                        MarkCollectedResponse result) {
        String pickupNumber = result.getPickupNumber();
        // An empty pickup number rejects the promise and stores nothing, so no status without a
        // pickup number is ever persisted.
        if (StringChecks.isEmpty(pickupNumber)) {
            deferred.reject(
                    new IllegalStateException("`PickUpNumber` from server cannot be empty.")
            );
            return;
        }

        BookingCollectionStatus bookingCollectionStatus = new BookingCollectionStatus(
                bookingId,
                cinemaId,
                false,
                pickupNumber
        );
        // The status is stored before the deferred is resolved, so a getCollectionStatus call made
        // from a done callback already finds it.
        bookingCollectionStatusStorage.store(bookingCollectionStatus);
        deferred.resolve(bookingCollectionStatus);
    }

    @Override
    public Promise<BookingCollectionStatus, Throwable, String> getCollectionStatus(@NonNull Booking booking) {
        DeferredObject<BookingCollectionStatus, Throwable, String> deferredObject = new DeferredObject<>();
        // A missing cinema or cinema id resolves with null instead of rejecting, so callers must
        // treat null as "no status". The promise is settled before it is returned.
        if (booking.cinema == null || StringChecks.isEmpty(booking.cinema.getId())) {
            deferredObject.resolve(null);
        } else {
            String bookingId = booking.vistaBookingId;
            String id = booking.cinema.getId();
            deferredObject.resolve(bookingCollectionStatusStorage.load(bookingId, id));
        }
        return deferredObject.promise();
    }

    @Override
    public void purgeBookingCollectionStatus(@NonNull Booking booking) throws SQLException {
        Cinema cinema = booking.cinema;
        if (cinema != null) {
            String bookingId = booking.vistaBookingId;
            String id = cinema.getId();
            // Nothing is removed when the cinema or its id is missing, and that case is silent.
            // SQLException can only come from the storage call.
            if (!StringChecks.isEmpty(id)) {
                bookingCollectionStatusStorage.remove(bookingId, id);
            }
        }
    }

    @Override
    public Promise<BookingCollectionStatus, Throwable, String> requestStartMyOrder(@NonNull Booking booking) {
        Promise<BookingCollectionStatus, Throwable, String> promise;
        String bookingId = booking.vistaBookingId;
        DeferredObject deferredObject = new DeferredObject();
        // Without a cinema id, the method returns an already rejected promise and makes no network
        // request.
        if (booking.getCinema() == null || StringChecks.isEmpty(booking.getCinema().getId())) {
            promise = deferredObject.reject(new Exception("Illegal Booking, Cinema or Cinema.Id can not be NULL!"));
        } else {
            String id = booking.getCinema().getId();
            // The request carries the cinema id and the booking number, not the booking id,
            // together with true, the literal "Android", and the client id and class from
            // connectivity settings.
            MarkBookingAsCollectedRequest markBookingAsCollectedRequest = new MarkBookingAsCollectedRequest(
                    id,
                    booking.vistaBookingNumber,
                    true,
                    "Android",
                    connectivitySettings.getClientId(),
                    connectivitySettings.getClientClass()
            );
            // Both outcomes of the API promise are routed to dispatcher objects that hold this
            // deferred; the dispatcher on the success side also holds the booking and cinema ids.
            // The returned promise stays pending until one of them acts.
            restBookingApi.markBookingAsCollected(markBookingAsCollectedRequest)
                    .done(new ResultDispatcher(this, deferredObject, bookingId, id, 0))
                    .fail(new FailDispatcher(deferredObject, 0));
            promise = deferredObject.promise();
        }
        return promise;
    }

    /**
     * Overwrites whatever status is stored for the same key, without any network call.
     */
    @Override
    public void updateCollectionStatus(@NonNull BookingCollectionStatus bookingCollectionStatus) {
        bookingCollectionStatusStorage.store(bookingCollectionStatus);
    }
}
