/*
 * Declares every call to the cinema's mobile API, in two asynchronous styles. Newer calls return
 * RxJava Single or Completable and are annotated for nullability. Older ones return a jdeferred
 * Promise whose done value is the result, whose fail value is a VolleyError and whose progress
 * value is a String. Most calls take one of the request classes, and some pass a cinema id or
 * booking id beside it. Callers must subscribe to a Single or attach callbacks to a Promise to get
 * a result.
 */
package nz.co.garlerex.android.movie.mobileApi.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

import nz.co.garlerex.android.movie.mobileApi.models.BookingEntity;
import nz.co.garlerex.android.movie.mobileApi.models.BookingTagInfoEntity;
import nz.co.garlerex.android.movie.mobileApi.models.CinemaRecommendationApiResponse;
import nz.co.garlerex.android.movie.mobileApi.models.CinemaRecommendationRequest;
import nz.co.garlerex.android.movie.mobileApi.models.ConcessionRecommendationApiResponse;
import nz.co.garlerex.android.movie.mobileApi.models.ConcessionRecommendationRequest;
import nz.co.garlerex.android.movie.mobileApi.models.ConfirmOrderRequest;
import nz.co.garlerex.android.movie.mobileApi.models.ConfirmOrderResponse;
import nz.co.garlerex.android.movie.mobileApi.models.FilmEntity;
import nz.co.garlerex.android.movie.mobileApi.models.FilmRecommendationApiResponse;
import nz.co.garlerex.android.movie.mobileApi.models.FilmRecommendationRequest;
import nz.co.garlerex.android.movie.mobileApi.models.GetBookingsRequest;
import nz.co.garlerex.android.movie.mobileApi.models.GetCinemasRequest;
import nz.co.garlerex.android.movie.mobileApi.models.GetConcessionItemsGroupedByTabsResponse;
import nz.co.garlerex.android.movie.mobileApi.models.GetConcessionsRequest;
import nz.co.garlerex.android.movie.mobileApi.models.GetDiscountAvailabilityResponse;
import nz.co.garlerex.android.movie.mobileApi.models.GetFeedbackAvailabilityRequest;
import nz.co.garlerex.android.movie.mobileApi.models.GetFilmsRequest;
import nz.co.garlerex.android.movie.mobileApi.models.GetHelpRequest;
import nz.co.garlerex.android.movie.mobileApi.models.GetInAppMessagesRequest;
import nz.co.garlerex.android.movie.mobileApi.models.GetSessionsRequest;
import nz.co.garlerex.android.movie.mobileApi.models.GetSingleBookingRequest;
import nz.co.garlerex.android.movie.mobileApi.models.GetTicketsForSessionResponse;
import nz.co.garlerex.android.movie.mobileApi.models.GetTicketsRequest;
import nz.co.garlerex.android.movie.mobileApi.models.InAppMessageEntity;
import nz.co.garlerex.android.movie.mobileApi.models.MobileCinema;
import nz.co.garlerex.android.movie.mobileApi.models.PaymentMethodEntity;
import nz.co.garlerex.android.movie.mobileApi.models.PaymentMethodsRequest;
import nz.co.garlerex.android.movie.mobileApi.models.QueryPaymentParametersRequest;
import nz.co.garlerex.android.movie.mobileApi.models.QueryPaymentParametersResponse;
import nz.co.garlerex.android.movie.mobileApi.models.SendFeedbackRequest;
import nz.co.garlerex.android.movie.mobileApi.models.SessionEntity;

import org.jdeferred.Promise;
import org.joda.time.DateTime;

/**
 * The cinema's mobile API: cinemas, films, sessions, tickets, concessions, bookings, payments,
 * recommendations, messages, help and feedback.
 */
public interface MobileApi {

    /**
     * This is the Single form of order completion. The request and userSessionId may be null, and
     * ConfirmOrderRequest carries a userSessionId of its own.
     */
    Single<ConfirmOrderResponse> completeOrder(
            @Nullable ConfirmOrderRequest paymentRequest, String orderId, @Nullable String userSessionId);

    /**
     * Takes the same inputs as completeOrder but returns a Promise that fails with a VolleyError.
     */
    Promise<ConfirmOrderResponse, VolleyError, String> completeOrderPromise(
            @Nullable ConfirmOrderRequest confirmOrderRequest, String orderId, @Nullable String userSessionId);

    /**
     * Takes a single tag string and answers with a list, so one tag may match several entries.
     */
    Promise<List<BookingTagInfoEntity>, VolleyError, String> getBookingInfosForTag(String tag);

    /**
     * The Single emits the whole list as one value or fails, and nothing arrives piece by piece.
     */
    @NonNull
    Single<List<BookingEntity>> getBookings(@NonNull GetBookingsRequest request);

    /**
     * This is the Promise form, and a request with a null zone asks for every cinema.
     */
    Promise<List<MobileCinema>, VolleyError, String> getCinemas(GetCinemasRequest getCinemasRequest);

    /**
     * In the request, only the loyalty token and the client id may be null.
     */
    @NonNull
    Single<GetConcessionItemsGroupedByTabsResponse> getConcessions(@NonNull GetConcessionsRequest request);

    /**
     * Asks about discounts for a whole cinema, while the overload below narrows this to one
     * screening and needs both ids.
     */
    @NonNull
    Single<GetDiscountAvailabilityResponse> getDiscountAvailabilityForCinema(@NonNull String cinemaId);

    @NonNull
    Single<GetDiscountAvailabilityResponse> getDiscountAvailabilityForSession(
            @NonNull String cinemaId, @NonNull String sessionId);

    /**
     * A Completable carries no value, so the answer is only whether it completes or fails.
     */
    @NonNull
    Completable getFeedbackAvailability(@NonNull GetFeedbackAvailabilityRequest request);

    @NonNull
    Single<List<FilmEntity>> getFilms(@NonNull GetFilmsRequest request);

    /**
     * Success carries no value, because the done type is Void, and the cinema id is passed apart
     * from the request.
     */
    Promise<Void, VolleyError, String> getHelp(GetHelpRequest getHelpRequest, String cinemaId);

    Promise<List<InAppMessageEntity>, VolleyError, String> getInAppMessages(GetInAppMessagesRequest getInAppMessagesRequest);

    @NonNull
    Single<List<PaymentMethodEntity>> getPaymentMethods(@NonNull PaymentMethodsRequest request);

    /**
     * Each of the three recommendation calls has its own request and response type.
     */
    @NonNull
    Single<ConcessionRecommendationApiResponse> getRecommendationConcessions(@NonNull ConcessionRecommendationRequest request);

    @NonNull
    Single<CinemaRecommendationApiResponse> getRecommendedCinemas(@NonNull CinemaRecommendationRequest request);

    @NonNull
    Single<FilmRecommendationApiResponse> getRecommendedFilms(@NonNull FilmRecommendationRequest request);

    /**
     * getSessionDates and getSessions take the same request type. One yields only DateTime values,
     * and the other yields full SessionEntity rows.
     */
    Promise<List<DateTime>, VolleyError, String> getSessionDates(GetSessionsRequest getSessionsRequest);

    /**
     * The request's territoryId is outside its query string, so it has to be sent separately.
     */
    Promise<List<SessionEntity>, VolleyError, String> getSessions(GetSessionsRequest getSessionsRequest);

    /**
     * The booking id is passed beside the request object rather than inside it.
     */
    @NonNull
    Single<BookingEntity> getSingleBooking(@NonNull String bookingId, @NonNull GetSingleBookingRequest getSingleBookingRequest);

    /**
     * The request renames its constructor arguments, so the first argument ends up as sessionId
     * and the second as userSessionId. Build it with that order in mind.
     */
    @NonNull
    Single<GetTicketsForSessionResponse> getTicketsForSession(@NonNull GetTicketsRequest getTicketsRequest);

    /**
     * The cinema id is passed apart from the request.
     */
    @NonNull
    Single<QueryPaymentParametersResponse> queryPaymentParameters(
            @NonNull QueryPaymentParametersRequest request, @NonNull String cinemaId);

    /**
     * Returns a list rather than one booking, and giftCardNumber is the only optional input.
     */
    @NonNull
    Single<List<BookingEntity>> refund(
            @NonNull String bookingId, @NonNull String cinemaId, @NonNull String userSessionId,
            @Nullable String giftCardNumber);

    /**
     * Success is completion with no value to read.
     */
    @NonNull
    Completable sendFeedback(@NonNull SendFeedbackRequest request);
}
