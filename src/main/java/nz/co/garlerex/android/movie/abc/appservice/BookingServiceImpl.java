/*
 * Carries out booking work by combining the bookings repository, the mobile API, the mapping
 * service and the loyalty repository. Storage and lookup are forwarded to the repository. Tag info
 * requests go through the mobile API, and their promises are cached by filter in PromiseManager. A
 * completed order is mapped, the loyalty details are refreshed without waiting, the purchase is
 * tracked, and the booking is stored. A refund is sent with a user session token, then the
 * returned entities are mapped and stored, and failures are turned into exceptions with
 * user-facing messages. Static bridge methods let callback objects reach the private handlers.
 */
package nz.co.garlerex.android.movie.abc.appservice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleResumeNext;

import java.util.ArrayList;
import java.util.List;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.appservice.mappers.BookingTagInfoMapper;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;
import nz.co.garlerex.android.movie.abc.feature.application.StringResources;
import nz.co.garlerex.android.movie.abc.feature.bookings.BookingsRepository;
import nz.co.garlerex.android.movie.abc.feature.loyalty.repositories.LoyaltyRepository;
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionManager;
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionManagerKt;
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionToken;
import nz.co.garlerex.android.movie.abc.models.Booking;
import nz.co.garlerex.android.movie.abc.models.BookingTagInfo;
import nz.co.garlerex.android.movie.abc.service.MappingService;
import nz.co.garlerex.android.movie.abc.service.tasks.TaskSuccessState;
import nz.co.garlerex.android.movie.abc.utils.PromiseFailException;
import nz.co.garlerex.android.movie.mobileApi.json.Json;
import nz.co.garlerex.android.movie.mobileApi.models.BookingEntity;
import nz.co.garlerex.android.movie.mobileApi.models.ErrorResponse;
import nz.co.garlerex.android.movie.mobileApi.service.MobileApi;

import org.jdeferred.Deferred;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

import unnamed.ErrorHandler;
import unnamed.FailDispatcher;
import unnamed.HashUtils;
import unnamed.LoyaltyMember;
import io.reactivex.Observable;
import com.google.inject.Inject;
import unnamed.ResultMapper;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import unnamed.StringChecks;
import unnamed.TagInfoCallback;

/**
 * Service for handling bookings related logic.
 */
public class BookingServiceImpl implements BookingService {

    public static final String GET_BOOKINGS_SERVICE_CALL_TAG = "GetBookings";

    private final LoyaltyRepository mLoyaltyRepository;
    private final MappingService mMappingService;
    private final UserSessionManager userSessionManager;
    /**
     * Holds tag info promises by cache key, so repeated requests for the same filter share one
     * network call.
     */
    private final PromiseManager mPromiseManager;
    private final BookingsRepository mBookingRepository;
    private final MobileApi mMobileApi;
    private final StringResources stringResources;
    private final TrackingService trackingService;

    @Inject
    public BookingServiceImpl(
            LoyaltyRepository loyaltyRepository,
            MappingService mappingService,
            UserSessionManager userSessionManager,
            PromiseManager promiseManager,
            StringResources stringResources,
            TrackingService trackingService,
            BookingsRepository bookingsRepository,
            MobileApi mobileApi) {
        this.stringResources = stringResources;
        this.trackingService = trackingService;
        this.mLoyaltyRepository = loyaltyRepository;
        this.mMappingService = mappingService;
        this.userSessionManager = userSessionManager;
        this.mPromiseManager = promiseManager;
        this.mBookingRepository = bookingsRepository;
        this.mMobileApi = mobileApi;
    }

    @Override
    public void storeBooking(Booking booking) {
        mBookingRepository.storeBooking(booking);
    }

    @Override
    @NonNull
    public Observable<Booking> getBookingUpdates(String bookingId) {
        return mBookingRepository.getBookingUpdates(bookingId);
    }

    @Override
    @NonNull
    public Single<Booking> getSingleBooking(String bookingId, String source, boolean forceFetch,
                                            String errorCode) {
        // Arguments are passed through in position, so the repository receives them in the same
        // order the caller gave them.
        return mBookingRepository.getSingleBooking(bookingId, source, forceFetch, errorCode);
    }

    //region Tag Info
    @Override
    public Promise<BookingTagInfo, Throwable, Void> getTagInfo(@NonNull final String filter) {
        // The key joins a fixed prefix with the filter, giving each filter its own cache entry.
        final String cacheKey = HashUtils.concat("booking_tags_", filter);

        // A later call with the same filter gets the stored promise in whatever state it has
        // reached, including a rejected one.
        if (mPromiseManager.contains(cacheKey)) {
            return mPromiseManager.get(cacheKey);
        } else {
            DeferredObject<BookingTagInfo, Throwable, Void> deferredObject = new DeferredObject<>();
            mMobileApi.getBookingInfosForTag(filter)
                    .fail(new FailDispatcher(deferredObject, 1))
                    .done(new TagInfoCallback(0, filter, deferredObject));
            // The promise is registered as soon as the request starts, so a second call arriving
            // before the response reuses it instead of sending another request.
            mPromiseManager.add(cacheKey, deferredObject.promise());
            return deferredObject.promise();
        }
    }

    /**
     * Static bridge for failures: the Volley error is wrapped in PromiseFailException before
     * rejecting.
     */
    public static void rejectTagInfoError(Deferred deferred, VolleyError volleyError) {
        rejectWithPromiseFail(deferred, volleyError);
    }

    public static void resolveTagInfo(String tag, Deferred deferred, List list) {
        buildTagInfo(tag, deferred, list);
    }

    /**
     * The mapper is taken from the global injector because this runs in a static context. The tag
     * is set after mapping, so the result always carries the filter that produced it.
     */
    private static void buildTagInfo(String tag, Deferred deferred, List list) {
        BookingTagInfo tagInfo = Injection.getInjector()
                .getInstance(BookingTagInfoMapper.class)
                .map(list);
        tagInfo.setTag(tag);
        deferred.resolve(tagInfo);
    }

    private static void rejectWithPromiseFail(Deferred deferred, VolleyError volleyError) {
        deferred.reject(new PromiseFailException(volleyError));
    }
    //endregion

    @Override
    public Booking persistSuccessfulOrder(BookingEntity bookingEntity) {

        // The API entity is mapped to the app model first, so everything downstream works with
        // Booking only.
        final Booking booking = mMappingService.mapBooking(bookingEntity);

        return doPersistBooking(booking);

    }

    private Booking doPersistBooking(Booking booking) {
        // The loyalty refresh is fire-and-forget. Storing the booking does not wait for it, and
        // its result or error goes to ErrorHandler instances.
        mLoyaltyRepository
                .refreshCurrentLoyaltyMemberDetails()
                .subscribe(new ConsumerSingleObserver<>(
                        new ErrorHandler(0),
                        new ErrorHandler(1)
                ));

        // The purchase is tracked before the booking is stored, so it is recorded even if storing
        // fails.
        trackingService.trackPurchaseSucceeded();

        return mBookingRepository.storeBooking(booking);
    }

    /**
     * Static hooks whose targets have empty bodies, so the refreshed member and any error are
     * dropped.
     */
    public static void ignoreLoyaltyRefresh(LoyaltyMember loyaltyMember) {
        onLoyaltyRefreshed(loyaltyMember);
    }

    public static void ignoreError(Throwable error) {
        onPersistError(error);
    }

    private static void onPersistError(Throwable error) {
    }

    private static void onLoyaltyRefreshed(LoyaltyMember loyaltyMember) {
    }

    @NonNull
    @Override
    public Single<List<Booking>> refund(@NonNull Booking existingBooking, @Nullable String reason) {
        // The booking must have a cinema; getCinema() is dereferenced with no null check.
        final String bookingId = existingBooking.vistaBookingId;
        final String cinemaId = existingBooking.getCinema().getId();

        // The request is built from the session token that the helper supplies, so the helper
        // decides which user session id is sent.
        Single<List<BookingEntity>> refundRequest = UserSessionManagerKt.sendWithUserSessionIdRetry(userSessionManager,
                (userSessionToken) -> refundRequest(bookingId, cinemaId, reason, userSessionToken));
        // On success SingleMap converts the entity list. On error SingleResumeNext switches to the
        // Single produced by the failure path, so callers see either stored bookings or an
        // exception carrying a readable message.
        return new SingleResumeNext<>(
                new SingleMap<>(refundRequest, new ResultMapper(this, 0)),
                new ResultMapper(this, 1));
    }

    /**
     * Static forward that lets a callback object start the refund request with a given session
     * token.
     */
    public static Single refundWithSession(BookingServiceImpl service,
                                           String bookingId,
                                           String cinemaId,
                                           String reason,
                                           UserSessionToken userSessionToken) {
        return service.refundRequest(
                bookingId,
                cinemaId,
                reason,
                userSessionToken
        );
    }

    public static SingleSource mapRefundFailure(BookingServiceImpl service,
                                                Throwable error) {
        return service.toRefundFailure(error);
    }

    @NonNull
    private Single<List<BookingEntity>> refundRequest(String bookingId, String bookingCinemaId,
                                                      String refundReason,
                                                      UserSessionToken userSessionToken) {
        // Only the session id string from the token is sent, together with the booking id, cinema
        // id and reason.
        String userSessionId = userSessionToken.getUserSessionId();
        return mMobileApi.refund(bookingId, bookingCinemaId, userSessionId, refundReason);
    }

    /**
     * Each entity is mapped in order and the whole list is stored in one call. An empty response
     * stores and returns an empty list.
     */
    private List toRefundedBookings(List<BookingEntity> list) {
        List<Booking> arrayList = new ArrayList<>();
        for (BookingEntity bookingEntity : list) {
            arrayList.add(mMappingService.mapBooking(bookingEntity));
        }
        mBookingRepository.storeBookings(arrayList);
        return arrayList;
    }

    public static List mapRefundedBookings(BookingServiceImpl service, List list) {
        return service.toRefundedBookings(list);
    }

    /**
     * A Volley bad-data failure uses the server's own message. A server error, or any non-Volley
     * error, uses the refund-unexpected text, and every other Volley state uses the generic
     * network text. Each case yields a plain Exception that carries only the message.
     */
    private SingleSource toRefundFailure(Throwable error) {
        if (error instanceof VolleyError) {
            VolleyError volleyError = (VolleyError) error;
            switch (TaskSuccessState.Companion.from(volleyError)) {
                case FailedBadData:
                    return Single.error(new Exception(parseRefundError(volleyError)));
                case FailedServerError:
                    return Single.error(new Exception(stringResources.getString(
                            R.string.refund_unexpected_error
                    )));
                default:
                    return Single.error(new Exception(stringResources.getString(
                            R.string.message_generic_network_error
                    )));
            }
        } else {
            return Single.error(new Exception(stringResources.getString(
                    R.string.refund_unexpected_error
            )));
        }
    }

    /**
     * The body is decoded with the charset from the response headers, falling back to UTF-8, and
     * then read as an ErrorResponse. Any exception during this, such as a missing networkResponse
     * or unparsable JSON, and likewise an empty message, all return the generic network text.
     */
    private String parseRefundError(VolleyError volleyError) {
        String string = stringResources.getString(R.string.message_generic_network_error);
        try {
            String body = new String(
                    volleyError.networkResponse.data,
                    HttpHeaderParser.parseCharset(volleyError.networkResponse.headers, "UTF-8")
            );
            String message = Json.parse(body, ErrorResponse.class).getMessage();
            return !StringChecks.isEmpty(message) ? message : string;
        } catch (Exception e) {
            e.printStackTrace();
            return string;
        }
    }
}
