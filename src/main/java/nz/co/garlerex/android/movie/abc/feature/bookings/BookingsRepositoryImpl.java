/*
 * Keeps bookings in step across the mobile API, the local BookingStorage and an in-memory
 * CacheProvider, and exposes them as RxJava Singles and Observables and as jdeferred Promises.
 * getBookings returns the stored bookings while mCacheTimeout still counts them as fresh.
 * Otherwise it fetches from the API, maps the entities to Booking and flags changed sessions, then
 * stores them, restarts the timeout and returns the stored list filtered by member. Progress goes
 * out on the event bus as GetBookingsNotification in Started, Finished or FailedBadData states
 * that share one busId. Lookups by id and by parent or child link are built on getBookings, while
 * getLocalBooking reads the cache and falls back to storage.
 */
package nz.co.garlerex.android.movie.abc.feature.bookings;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.inject.Inject;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleResumeNext;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import nz.co.garlerex.android.framework.odata.exceptions.NotFoundException;
import nz.co.garlerex.android.movie.abc.appservice.IBookingCollectionService;
import nz.co.garlerex.android.movie.abc.appservice.PromiseManager;
import nz.co.garlerex.android.movie.abc.appservice.models.BookingsLoadError;
import nz.co.garlerex.android.movie.abc.cache.CacheProvider;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.ConnectivitySettings;
import nz.co.garlerex.android.movie.abc.db.BookingStorage;
import nz.co.garlerex.android.movie.abc.eventbus.BusInterface;
import nz.co.garlerex.android.movie.abc.eventbus.events.BookingStoreUpdatedEvent;
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionManager;
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionManagerKt;
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionToken;
import nz.co.garlerex.android.movie.abc.models.Booking;
import nz.co.garlerex.android.movie.abc.models.Cinema;
import nz.co.garlerex.android.movie.abc.predicates.MemberBookingPredicate;
import nz.co.garlerex.android.movie.abc.service.MappingService;
import nz.co.garlerex.android.movie.abc.service.tasks.TaskState;
import nz.co.garlerex.android.movie.abc.service.tasks.TaskSuccessState;
import nz.co.garlerex.android.movie.abc.service.tasks.notifications.GetBookingsNotification;
import nz.co.garlerex.android.movie.abc.utils.BookingUtilsKt;
import nz.co.garlerex.android.movie.abc.utils.Now;
import nz.co.garlerex.android.movie.abc.utils.Timeout;
import nz.co.garlerex.android.movie.abc.utils.TimeoutFactory;
import nz.co.garlerex.android.movie.mobileApi.models.BookingEntity;
import nz.co.garlerex.android.movie.mobileApi.models.GetBookingsRequest;
import nz.co.garlerex.android.movie.mobileApi.models.GetSingleBookingRequest;
import nz.co.garlerex.android.movie.mobileApi.service.MobileApi;

import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

import io.reactivex.SingleSource;
import com.google.common.collect.Collections2;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.Single;
import io.reactivex.Observable;
import unnamed.StringChecks;
import timber.log.Timber;
import io.reactivex.internal.operators.single.SingleDoOnError;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;

public class BookingsRepositoryImpl implements BookingsRepository {

    /**
     * Every per-booking cache key shares this prefix, which clearCache passes to removeItems along
     * with the list key.
     */
    private final static String CACHE_KEY_BOOKING_PREFIX = "B:";
    /**
     * Key for one booking by its vistaBookingId; id "123" gives "B:123".
     */
    private final static String CACHE_KEY_BOOKING_BY_ID = CACHE_KEY_BOOKING_PREFIX + "%s";
    /**
     * Key for one booking by cinema loyalty code and transaction number; code "ABC" with number 42
     * gives "B:ABC-42".
     */
    private final static String CACHE_KEY_BOOKING_BY_TXN_ID = CACHE_KEY_BOOKING_PREFIX + "%s-%d";
    /**
     * Key under which cacheBookings stores the whole stored list.
     */
    private final static String CACHE_KEY_BOOKINGS = "BOOKINGS";

    private final BookingStorage mBookingStorage;
    private final BusInterface mBus;
    private final CacheProvider mCache;
    /**
     * Freshness clock for stored bookings: processFetchedBookings and mapAndStoreSingleBooking
     * start it, and isBookingsCacheValid requires hasStarted and no timeout.
     */
    private final Timeout mCacheTimeout;
    private final ConnectivitySettings mConnectivitySettings;
    private final IBookingCollectionService mBookingCollectionService;
    private final MappingService mMappingService;
    private final MobileApi mMobileApi;
    private final PromiseManager mPromiseManager;
    private final UserSessionManager userSessionManager;

    @Inject
    public BookingsRepositoryImpl(BookingStorage bookingStorage,
                                  CacheProvider cacheProvider,
                                  PromiseManager promiseManager,
                                  MobileApi mobileApi,
                                  MappingService mappingService,
                                  TimeoutFactory timeoutFactory,
                                  BusInterface bus,
                                  IBookingCollectionService bookingCollectionService,
                                  ConnectivitySettings connectivitySettings,
                                  UserSessionManager userSessionManager) {

        mBookingStorage = bookingStorage;
        mCache = cacheProvider;
        mPromiseManager = promiseManager;
        mMobileApi = mobileApi;
        mMappingService = mappingService;
        mBus = bus;
        mBookingCollectionService = bookingCollectionService;
        mConnectivitySettings = connectivitySettings;
        this.userSessionManager = userSessionManager;
        // Registers this instance with the event bus as soon as it is built.
        mBus.register(this);
        mCacheTimeout = timeoutFactory.create();
    }

    /**
     * Returns the member's bookings, taken from storage when cache is true and the timeout is
     * valid, otherwise fetched from the API. Passing cache false clears the cache keys and forces
     * a fetch. A null memberId selects bookings through MemberBookingPredicate(null).
     */
    @Override
    @NonNull
    public Single<List<Booking>> getBookings(final boolean cache, final String memberId) {
        Timber.d("Get bookings");

        GetBookingsRequest request = this.createGetBookingsRequest();
        // This timestamp is the task id, so listeners can pair the Started notification with the
        // later Finished or FailedBadData one.
        long busId = Now.get().getMillis();

        this.postGetBookingsNotification(TaskSuccessState.Started, null, busId);

        // Stale or bypassed data clears the cache keys before anything is read or fetched.
        if (!cache || !this.isBookingsCacheValid()) {
            clearCache();
        }

        if (cache) {

            // Despite the name, this reads BookingStorage and filters by member; mCache is not
            // consulted.
            List<Booking> bookings = getBookingsFromCache(memberId);

            // we can use the booking list if the cache is valid
            boolean canUseCache = this.isBookingsCacheValid();

            if (canUseCache) {
                // post bookings loaded immediately
                postGetBookingsNotification(TaskSuccessState.Finished, bookings, busId);

                return Single.just(bookings);
            }
        }

        Timber.d("Get bookings from API");

        // sendWithUserSessionIdRetry hands a UserSessionToken to the lambda, and
        // sendBookingsRequest sets it on the single request object built above.
        Single<List<BookingEntity>> response = UserSessionManagerKt.sendWithUserSessionIdRetry(
                userSessionManager,
                token -> sendBookingsRequest(request, token)
        );
        // The operators wrap each other from the inside out: map and persist the entities, post
        // the success events, post the failure events, then convert any error.
        SingleMap<List<BookingEntity>, List<Booking>> fetched =
                new SingleMap<>(response, entities -> processFetchedBookings(memberId, entities));
        SingleDoOnSuccess<List<Booking>> notified =
                new SingleDoOnSuccess<>(fetched, bookings -> handleBookingsSuccess(busId, bookings));
        // Because this stage sits after the success stage, an exception thrown while processing or
        // storing the fetched bookings also posts FailedBadData.
        SingleDoOnError<List<Booking>> failureHandled =
                new SingleDoOnError<>(notified, e -> handleBookingsFailure(busId, e));
        // An error becomes a BookingsLoadError that carries the member's stored bookings, so
        // callers still get the older data.
        return new SingleResumeNext<>(failureHandled, e -> handleBookingsLoadError(memberId, e));
    }

    private GetBookingsRequest createGetBookingsRequest() {
        return new GetBookingsRequest();
    }

    /**
     * Used by getBookings, deleteAllBookings, deleteMemberBookings and cacheBookings, so each of
     * them starts from cleared booking keys.
     */
    private void clearCache() {
        mCache.removeItems(CACHE_KEY_BOOKING_PREFIX);
        mCache.removeItems(CACHE_KEY_BOOKINGS);
    }

    private boolean isBookingsCacheValid() {
        // Checks the setting on every call, so a changed getDataRefreshMinutes value takes effect
        // at the next validity check.
        return mCacheTimeout.hasStarted() && !mCacheTimeout.hasTimedOut(mConnectivitySettings.getDataRefreshMinutes());
    }

    private void postGetBookingsNotification(TaskSuccessState taskStatus, List<Booking> bookings, long busId) {
        // The task name "GetBookings" is shared by list requests and single-booking requests.
        TaskState state = new TaskState("GetBookings", taskStatus, busId);

        mBus.post(new GetBookingsNotification(state, bookings));
    }

    /**
     * Adapts getBookings to a jdeferred Promise. A fetch error arrives as the BookingsLoadError
     * built in handleBookingsLoadError, and the reject cast depends on that. No progress values
     * are notified.
     */
    @Override
    @NonNull
    public Promise<List<Booking>, BookingsLoadError, TaskSuccessState> getBookingsPromise(boolean cache, String memberId) {
        final DeferredObject<List<Booking>, BookingsLoadError, TaskSuccessState> deferredObject = new DeferredObject<>();

        // Subscribing here starts the work at once, not when the promise is consumed, and the
        // subscription is not kept.
        getBookings(cache, memberId).subscribe(
                new ConsumerSingleObserver<>(
                        bookings -> deferredObject.resolve(bookings),
                        error -> deferredObject.reject((BookingsLoadError) error)
                )
        );

        return deferredObject.promise();
    }

    @SuppressLint("CheckResult")
    @Override
    public List<Booking> getBookingsFromStorage(String memberId) {
        return getBookingsFromCache(memberId);
    }

    /**
     * Both branches read every stored booking, keep the ones that match MemberBookingPredicate,
     * and return a new list on each call.
     */
    private List<Booking> getBookingsFromCache(String memberId) {
        if (memberId != null) {
            return getLoyaltyMemberBookings(memberId);
        } else {
            return getAnonymousMemberBookings();
        }
    }

    private List<Booking> getAnonymousMemberBookings() {
        MemberBookingPredicate predicate = new MemberBookingPredicate(null);
        Collection<Booking> bookings = Collections2.filter(retrieveBookings(), predicate);
        return new ArrayList<>(bookings);
    }

    private List<Booking> getLoyaltyMemberBookings(String memberId) {
        MemberBookingPredicate predicate = new MemberBookingPredicate(memberId);
        Collection<Booking> bookings = Collections2.filter(retrieveBookings(), predicate);
        return new ArrayList<>(bookings);
    }

    @Override
    public Observable<List<Booking>> getBookingsUpdates() {
        return mBookingStorage.getBookingsUpdates();
    }

    /**
     * Uses the stored booking only when requestBookingID matches a stored vistaBookingId and the
     * timeout is valid. requestBookingID is both the lookup key and the API path argument, and
     * bookingID goes in the request body.
     */
    @Override
    @NonNull
    public Single<Booking> getSingleBooking(final String requestBookingID, final String bookingID, boolean cache, String memberId) {
        long busId = Now.get().getMillis();
        this.postGetBookingsNotification(TaskSuccessState.Started, null, busId);
        if (cache) {
            List<Booking> bookings = getBookingsFromCache(memberId);
            Booking booking = getBookingById(bookings, requestBookingID);
            // we can use the cached booking if it was found and the cache is valid
            boolean canUseCache = booking != null && this.isBookingsCacheValid();

            if (canUseCache) {
                return Single.just(booking);
            }
        }

        // A fetched booking is mapped, stored and cached, and it restarts the timeout; unlike
        // getBookings, errors pass through unchanged.
        Single<BookingEntity> response = UserSessionManagerKt.sendWithUserSessionIdRetry(
                userSessionManager,
                token -> requestSingleBooking(bookingID, requestBookingID, token)
        );
        return new SingleMap<>(response, this::mapAndStoreSingleBooking);
    }

    /**
     * Wraps getSingleBooking in a jdeferred Promise that rejects with the raw Throwable.
     */
    @Override
    public Promise<Booking, Throwable, TaskSuccessState> getSingleBookingPromise(
            String bookingID, String loyaltyID,
            boolean cache,
            String userID) {

        final DeferredObject<Booking, Throwable, TaskSuccessState> deferredObject
                = new DeferredObject<>();
        getSingleBooking(bookingID, loyaltyID, cache, userID).subscribe(
                new ConsumerSingleObserver<>(
                        deferredObject::resolve,
                        deferredObject::reject
                )
        );
        return deferredObject.promise();
    }

    private Single<BookingEntity> requestSingleBooking(String bookingID, String requestBookingID, UserSessionToken token) {
        GetSingleBookingRequest request = new GetSingleBookingRequest(token.getUserSessionId(), bookingID);
        return mMobileApi.getSingleBooking(requestBookingID, request);
    }

    /**
     * Overwrites collectedDate from the collection service even when mapping already set one,
     * whereas the list path only fills missing dates.
     */
    private Booking mapAndStoreSingleBooking(BookingEntity bookingEntity) {
        Timber.d("Got %s bookings", bookingEntity.getBookingId());

        Booking b = mMappingService.mapBooking(bookingEntity);

        b.collectedDate = mBookingCollectionService.getCollectedDate(b);

        this.storeBooking(b);

        // Restarting the timeout here also lets later getBookings calls with cache true read from
        // storage until it times out, even though only this one booking was refreshed.
        mCacheTimeout.start();

        return b;
    }

    @Override
    public void deleteAllBookings() {
        // Clears the cache keys too, so getLocalBooking does not keep returning bookings that
        // storage no longer holds.
        clearCache();

        mBookingStorage.deleteAllBookings();
    }

    @Override
    public void deleteMemberBookings(String id) {
        clearCache();

        mBookingStorage.deleteMemberBookings(id);
    }

    /**
     * Returns null and stores nothing for a corrupted booking. Otherwise it sets updated when a
     * stored booking with the same vistaBookingId fails hasSameSessionCompareTo, then stores and
     * caches the booking.
     */
    @Override
    public Booking storeBooking(Booking booking) {
        Booking result = booking;

        if (!booking.isCorrupted()) {
            Booking oldBooking = mBookingStorage.loadBookingDetailsForId(booking.vistaBookingId);

            if (oldBooking != null) {
                if (!BookingUtilsKt.hasSameSessionCompareTo(oldBooking, booking)) {
                    booking.updated = true;
                }
            }

            // Storage takes a list, so the one booking is wrapped in a one-element list.
            List<Booking> bookings = new ArrayList<>(1);
            bookings.add(booking);
            mBookingStorage.store(bookings);

            cacheBooking(booking);
        } else {
            result = null;
        }

        return result;
    }

    /**
     * A null list is ignored. Each loaded booking is compared with every stored booking, so the
     * cost grows with the product of the two sizes. A match with a different session sets updated
     * to true, while an unchanged match keeps whatever flag it had.
     */
    @Override
    public void storeBookings(List<Booking> loadedBookings) {
        if (loadedBookings != null) {
            List<Booking> existingBookings = mBookingStorage.loadBookings();

            for (Booking booking : loadedBookings) {
                for (Booking existingBooking : existingBookings) {
                    if (booking.vistaBookingId.equals(existingBooking.vistaBookingId)) {
                        if (!BookingUtilsKt.hasSameSessionCompareTo(existingBooking, booking)) {
                            booking.updated = true;
                        }
                    }
                }
            }
            // cacheBookings clears the cache keys first, so only the bookings in this list stay
            // cached afterwards.
            mBookingStorage.store(loadedBookings);
            cacheBookings(loadedBookings);
        }
    }

    /**
     * Always caches the booking by id, and also by loyalty code and transaction number when its
     * cinema has a non-empty loyalty code, so one booking can sit under two keys.
     */
    private void cacheBooking(Booking booking) {
        if (booking == null) {
            throw new IllegalArgumentException("Booking must be supplied");
        }
        mCache.setItem(String.format(CACHE_KEY_BOOKING_BY_ID, booking.vistaBookingId), booking);

        final Cinema pseudoCinema = booking.getCinema();
        if (null != pseudoCinema
                && !StringChecks.isNullOrEmpty(pseudoCinema.getLoyaltyCode())) {
            mCache.setItem(String.format(CACHE_KEY_BOOKING_BY_TXN_ID, pseudoCinema.getLoyaltyCode(), booking.vistaTransNumber), booking);
        }
    }

    private void cacheBookings(List<Booking> bookings) {
        clearCache();

        for (Booking b : bookings) {
            cacheBooking(b);
        }
        // The whole list goes under the BOOKINGS key after the per-booking keys are written.
        mCache.setItem(CACHE_KEY_BOOKINGS, bookings);
    }

    /**
     * Wrapper around getBookings that is filtered by bookingId
     *
     * @param bookingId of the booking to find
     * @param memberId to filter against
     * @return single wrapping the booking, or a NotFoundException error
     */
    @Override
    public Single<Booking> getBooking(@NonNull String bookingId, String memberId) {
        // Passes cache true, so fresh stored data avoids the network; each call still posts its
        // own GetBookings notifications.
        return new SingleFlatMap<>(getBookings(true, memberId), bookings -> findBookingInList(bookingId, bookings));
    }

    /**
     * Each emitted list is searched twice, once in the filter and once in the map; the filter is
     * required because an RxJava map must not return null.
     */
    @Override
    public Observable<Booking> getBookingUpdates(final String bookingId) {
        // Skips updates in which the booking is absent.
        return new ObservableMap<>(
                mBookingStorage.getBookingsUpdates().filter(bookings -> findUpdatedBooking(bookingId, bookings) != null),
                bookings -> findUpdatedBooking(bookingId, bookings));
    }

    @Override
    public Single<List<Booking>> getChildBookings(@NonNull String bookingId, String memberId) {
        // No match gives an empty list, not an error.
        return new SingleFlatMap<>(getBookings(true, memberId), bookings -> filterChildBookings(bookingId, bookings));
    }

    @Override
    public Booking getLocalBooking(String bookingId) {
        // A null id returns null without touching the cache or storage.
        if (bookingId == null)
            return null;

        final String key = String.format(CACHE_KEY_BOOKING_BY_ID, bookingId);
        Booking booking = (Booking) mCache.getItem(key);
        if (booking != null) {
            return booking;
        } else {
            // On a cache miss the booking is loaded from storage and written back to its cache
            // keys, so the next lookup hits mCache; the result is null when storage has nothing.
            Booking storedBooking = mBookingStorage.loadBookingDetailsForId(bookingId);
            if (storedBooking != null) {
                cacheBooking(storedBooking);
            }
            return storedBooking;
        }
    }

    @Override
    public Single<Booking> getParentBooking(@NonNull String bookingId, String memberId) {
        // Resolves in two lookups, first the booking itself and then the booking named by its
        // LinkedBookingId, each going through getBookings with its own notifications.
        return new SingleFlatMap<>(getBooking(bookingId, memberId), booking -> getParentBookingFor(memberId, booking));
    }

    // region Private Methods

    private Single<List<BookingEntity>> sendBookingsRequest(GetBookingsRequest request, UserSessionToken token) {
        // Mutates the request passed in, so each token supplied for the same getBookings call is
        // set on the same object.
        request.setUserSessionId(token.getUserSessionId());
        return mMobileApi.getBookings(request);
    }

    /**
     * Runs inside the map stage, so the SQLException it declares becomes the Single's error and
     * ends in handleBookingsLoadError.
     */
    private List<Booking> processFetchedBookings(String memberId, List<BookingEntity> entities) throws SQLException {
        Timber.d("Got %d bookings", entities.size());

        ArrayList<Booking> bookings = new ArrayList<>();
        for (BookingEntity entity : entities) {
            bookings.add(mMappingService.mapBooking(entity));
        }
        tryLoadMissingCollectedDates(bookings);

        // The updated ids are read before the member's bookings are deleted, and are then copied
        // onto the matching fetched bookings before those are stored again.
        List<String> updatedBookingIds = mBookingStorage.getUpdatedBookingIds();
        // With a null memberId nothing is deleted first.
        if (memberId != null) {
            deleteMemberBookings(memberId);
        }
        for (Booking booking : bookings) {
            if (updatedBookingIds.contains(booking.vistaBookingId)) {
                booking.updated = true;
            }
        }
        storeBookings(bookings);

        // The freshness window starts only after the bookings have been stored without error.
        mCacheTimeout.start();

        // Returns the stored list filtered by member rather than the mapped list, so bookings that
        // the predicate rejects are left out.
        return getBookingsFromCache(memberId);
    }

    private void handleBookingsSuccess(long busId, List<Booking> bookings) {
        // Listeners get the store update before the Finished notification.
        mBus.post(new BookingStoreUpdatedEvent(this, bookings));
        postGetBookingsNotification(TaskSuccessState.Finished, bookings, busId);
    }

    private void handleBookingsFailure(long busId, Throwable e) {
        e.printStackTrace();
        postGetBookingsNotification(TaskSuccessState.FailedBadData, null, busId);
    }

    // falls back to the stored bookings, wrapped in the load error
    private SingleSource<List<Booking>> handleBookingsLoadError(String memberId, Throwable e) {
        // Errors that are not VolleyErrors, such as a SQLException from storing, are wrapped in a
        // new no-argument VolleyError.
        VolleyError volleyError = e instanceof VolleyError ? (VolleyError) e : new VolleyError();
        return Single.error(new BookingsLoadError(volleyError, getBookingsFromCache(memberId)));
    }

    /**
     * Linear search by vistaBookingId; if ids repeat, the first match wins.
     */
    private static SingleSource<Booking> findBookingInList(String bookingId, List<Booking> bookings) {
        for (Booking booking : bookings) {
            if (booking.vistaBookingId.equals(bookingId)) {
                return Single.just(booking);
            }
        }
        return Single.error(new NotFoundException());
    }

    /**
     * Returns null when the booking is absent, which getBookingUpdates filters on.
     */
    private static Booking findUpdatedBooking(String bookingId, List<Booking> bookings) {
        for (Booking booking : bookings) {
            if (booking.vistaBookingId.equals(bookingId)) {
                return booking;
            }
        }
        return null;
    }

    private static SingleSource<List<Booking>> filterChildBookings(String bookingId, List<Booking> bookings) {
        List<Booking> childBookings = new ArrayList<>();
        for (Booking booking : bookings) {
            // isLinkedBooking is checked first, so LinkedBookingId is only compared for linked
            // bookings.
            if (booking.isLinkedBooking() && booking.LinkedBookingId.equals(bookingId)) {
                childBookings.add(booking);
            }
        }
        return Single.just(childBookings);
    }

    private SingleSource<Booking> getParentBookingFor(String memberId, Booking booking) {
        // Follows one link only; getBooking does not resolve the parent's own LinkedBookingId.
        return getBooking(booking.LinkedBookingId, memberId);
    }

    /**
     * Null when no booking in the list has this vistaBookingId.
     */
    @Nullable
    private Booking getBookingById(List<Booking> bookings, String id) {
        for (Booking booking : bookings) {
            if (booking.vistaBookingId.equals(id)) {
                return booking;
            }
        }
        return null;
    }

    private List<Booking> retrieveBookings() {
        return mBookingStorage.loadBookings();
    }

    // loads collected dates for bookings that don't have one yet
    private void tryLoadMissingCollectedDates(List<Booking> bookings) throws SQLException {

        // When the service returns a date, purgeBookingCollectionStatus runs for that booking; a
        // null result leaves the date null and purges nothing.
        for (Booking booking : bookings) {
            if (booking.collectedDate == null) {
                booking.collectedDate = mBookingCollectionService.getCollectedDate(booking);

                if (booking.collectedDate != null) {
                    mBookingCollectionService.purgeBookingCollectionStatus(booking);
                }

            }
        }
    }
}
