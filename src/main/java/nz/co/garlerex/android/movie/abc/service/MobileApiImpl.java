/*
 * Implements the mobile API client. It builds each endpoint URL from the connectivity settings,
 * attaches JSON headers, and adds date, request-id and HMAC headers whenever a body is signed,
 * then hands Volley GET or POST requests to the shared request queue. Results come back in two
 * styles: RxJava Singles and Completables whose create lambdas queue the request only when
 * subscribed, and jdeferred Promises whose request is queued at call time and settled through a
 * MainThreadDeferredObject. Only the Promise helpers retry: on a 400 or 401 they refresh the user
 * session token and reissue the request with one fewer retry. Rx paths map Volley errors to domain
 * errors instead.
 */
package nz.co.garlerex.android.movie.abc.service;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Header;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.internal.operators.single.SingleMap;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.net.HttpURLConnection;

import nz.co.garlerex.android.movie.abc.appservice.IUserSessionService;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.ConnectivitySettings;
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionToken;
import nz.co.garlerex.android.movie.abc.promises.MainThreadDeferredObject;
import nz.co.garlerex.android.movie.abc.service.restdata.headers.DateAndIdProvider;
import nz.co.garlerex.android.movie.abc.service.restdata.headers.HmacProvider;
import nz.co.garlerex.android.movie.mobileApi.json.Json;
import nz.co.garlerex.android.movie.mobileApi.models.ApiErrorsKt;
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
import nz.co.garlerex.android.movie.mobileApi.models.PaymentRequest;
import nz.co.garlerex.android.movie.mobileApi.models.QueryPaymentParametersRequest;
import nz.co.garlerex.android.movie.mobileApi.models.QueryPaymentParametersResponse;
import nz.co.garlerex.android.movie.mobileApi.models.SendFeedbackRequest;
import nz.co.garlerex.android.movie.mobileApi.models.SessionEntity;
import nz.co.garlerex.android.movie.mobileApi.service.MobileApi;
import nz.co.garlerex.android.movie.mobileApi.service.MobileApiGetRequest;
import nz.co.garlerex.android.movie.mobileApi.service.MobileApiPostRequest;

import org.jdeferred.Deferred;
import org.jdeferred.DonePipe;
import org.jdeferred.Promise;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import org.joda.time.DateTime;
import com.google.inject.Inject;
import unnamed.JsonUtils;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import unnamed.StringBuilderUtils;
import com.google.common.base.Strings;

/**
 * Holds only the injected collaborators, all final, so an instance keeps no per-request state;
 * every request builds its own headers and callbacks.
 */
public class MobileApiImpl implements MobileApi {
    /**
     * Source of both base URLs (API v1 and host) and of the optional ConnectApiToken header value.
     */
    private final ConnectivitySettings vistaSettings;
    private final RequestQueue requestQueue;
    /**
     * Used only to refresh the user session token before a retried Promise request.
     */
    private final IUserSessionService userSessionService;
    /**
     * Together with dateAndIdProvider, used only by createDefaultHeaders, and only when a request
     * body is given.
     */
    private final HmacProvider hmacProvider;
    private final DateAndIdProvider dateAndIdProvider;

    /**
     * Built by Guice, which supplies all five collaborators.
     */
    @Inject
    public MobileApiImpl(
            ConnectivitySettings vistaSettings,
            RequestQueue requestQueue,
            IUserSessionService userSessionService,
            HmacProvider hmacProvider,
            DateAndIdProvider dateAndIdProvider
    ) {

        this.vistaSettings = vistaSettings;
        this.requestQueue = requestQueue;
        this.userSessionService = userSessionService;
        this.hmacProvider = hmacProvider;
        this.dateAndIdProvider = dateAndIdProvider;
    }

    @Override
    public
    Single<ConfirmOrderResponse> completeOrder(
            final @Nullable ConfirmOrderRequest paymentRequest,
            final String orderId,
            final @Nullable String userSessionId
    ) {
        // The path is assembled before subscription, with orderId concatenated as given.
        final String url = vistaSettings.getApiV1Url() + "/orders/" + orderId + "/pay";
        final Class<ConfirmOrderResponse> clazz = ConfirmOrderResponse.class;
        final PaymentRequest requestBody = new PaymentRequest(paymentRequest);
        final String json = JsonUtils.toJson(requestBody);
        // userSessionId goes in as the loyaltySessionToken argument, so it is sent in the
        // loyaltySessionToken header when non-empty. These headers are created now, not at
        // subscription, and subscribePost lays them over its own fresh signed set, so the date and
        // request id actually sent are those computed when completeOrder was called.
        final Map<String, String> headers = createDefaultHeaders(json, userSessionId, null);

        // Unlike completeOrderPromise, this path has no token-refresh retry; any failure reaches
        // the subscriber as a mapped domain error.
        return post(url, json, clazz, headers);
    }

    @Override
    public Promise<ConfirmOrderResponse, VolleyError, String> completeOrderPromise(
            final @Nullable ConfirmOrderRequest confirmOrderRequest,
            final String orderId,
            final @Nullable String userSessionId
    ) {
        final String url = vistaSettings.getApiV1Url() + "/orders/" + orderId + "/pay";
        final Class<ConfirmOrderResponse> clazz = ConfirmOrderResponse.class;
        final PaymentRequest requestBody = new PaymentRequest(confirmOrderRequest);
        final String json = JsonUtils.toJson(requestBody);
        final Map<String, String> headers = createDefaultHeaders(json, userSessionId, null);

        // The request is queued immediately, with one retry allowed after a token refresh. The
        // retry goes through the four-argument overload with null headers, so the retried request
        // carries freshly signed default headers but not the loyaltySessionToken header built
        // above.
        return postSingleItemWithRetry(url, json, clazz, 1, headers);
    }

    @Override
    public Promise<List<BookingTagInfoEntity>, VolleyError, String> getBookingInfosForTag(final String tag) {
        final String url = vistaSettings.getApiV1Url() + "/tag-bookings/" + tag;
        // A retry count of 0 means any error, including a 401, rejects the promise at once; the
        // tag is appended to the path without encoding.
        return getListWithRetry(url, BookingTagInfoEntity[].class, 0, createDefaultHeaders(null));
    }

    @Override
    public @NonNull Single<List<BookingEntity>> getBookings(final @NonNull GetBookingsRequest request) {
        // The request's toUrlQueryString result is appended as returned, with no encoding added
        // here.
        final String url = vistaSettings.getApiV1Url() + "/bookings" + request.toUrlQueryString();
        final Map<String, String> headers = createDefaultHeaders(null);
        // The response array is exposed as a list
        return new SingleMap<>(requestGet(url, BookingEntity[].class, headers), bookings -> Arrays.asList(bookings));
    }

    @Override
    public Promise<List<MobileCinema>, VolleyError, String> getCinemas(final GetCinemasRequest getCinemasRequest) {
        final String url = vistaSettings.getApiV1Url() + "/cinemas" + getCinemasRequest.toUrlQueryString();

        // As with tag bookings, retry 0 turns off the token-refresh retry.
        return getListWithRetry(url, MobileCinema[].class, 0, createDefaultHeaders(null));
    }

    @Override
    public @NonNull Single<GetConcessionItemsGroupedByTabsResponse> getConcessions(final @NonNull GetConcessionsRequest request) {
        final String url = vistaSettings.getApiV1Url() + "/concessions/grouped-by-tabs" + request.toUrlQueryString();
        final Map<String, String> headers = createDefaultHeaders(null);
        return requestGet(url, GetConcessionItemsGroupedByTabsResponse.class, headers);
    }

    @Override
    public @NonNull Single<GetDiscountAvailabilityResponse> getDiscountAvailabilityForCinema(final @NonNull String cinemaId) {
        // This endpoint uses the host URL plus a fixed RESTData service path instead of the API v1
        // base URL; cinemaId is concatenated without encoding.
        final String url = vistaSettings.getHostUrl()
                + "/WSVistaWebClient/RESTData.svc/cinemas/"
                + cinemaId
                + "/discount-availability";

        return requestGet(url, GetDiscountAvailabilityResponse.class, createDefaultHeaders(null));
    }

    @Override
    public @NonNull Single<GetDiscountAvailabilityResponse> getDiscountAvailabilityForSession(
            final @NonNull String cinemaId, final @NonNull String sessionId
    ) {
        final String url = vistaSettings.getHostUrl()
                + "/WSVistaWebClient/RESTData.svc/cinemas/"
                + cinemaId
                + "/sessions/"
                + sessionId
                + "/discount-availability";

        return requestGet(url, GetDiscountAvailabilityResponse.class, createDefaultHeaders(null));
    }

    @Override
    public 
    @NonNull Completable getFeedbackAvailability(final @NonNull GetFeedbackAvailabilityRequest request) {
        // Reading the URL inside the create lambda means getApiV1Url is called at subscription
        // time, not when this method is called.
        final Single<String> feedbackUrlSingle = new SingleCreate<>((SingleEmitter<String> emitter) ->
                emitter.onSuccess(vistaSettings.getApiV1Url() + "/feedback")
        );
        // The URL then feeds a GET whose body is ignored: the Completable completes on any
        // successful response and otherwise errors with the mapped domain error.
        return new SingleFlatMapCompletable<>(feedbackUrlSingle, this::feedbackAvailabilityCompletable);
    }

    @Override
    public @NonNull Single<List<FilmEntity>> getFilms(final @NonNull GetFilmsRequest request) {
        final String url = vistaSettings.getApiV1Url() + "/films" + request.toUrlQueryString();
        final Map<String, String> headers = createDefaultHeaders(null);

        // The response array is exposed as a list
        return new SingleMap<>(requestGet(url, FilmEntity[].class, headers), films -> Arrays.asList(films));
    }

    @Override
    public Promise<Void, VolleyError, String> getHelp(final GetHelpRequest getHelpRequest, final String cinemaId) {
        final String url = vistaSettings.getApiV1Url() + "/cinemas/" + cinemaId + "/help";
        // A null request still posts a literal empty JSON object, so the body is never null and
        // the request is always signed.
        final String json = getHelpRequest == null ? "{}" : JsonUtils.toJson(getHelpRequest);

        // With Void.class the success carries no useful value; retry 1 allows one token refresh
        // and a second attempt after a 400 or 401.
        return postSingleItemWithRetry(url, json, Void.class, 1);
    }

    @Override
    public Promise<List<InAppMessageEntity>, VolleyError, String> getInAppMessages(final GetInAppMessagesRequest getInAppMessagesRequest) {
        final String url = vistaSettings.getApiV1Url() + "/messages" + getInAppMessagesRequest.toUrlQueryString();

        return getListWithRetry(url, InAppMessageEntity[].class, 0, createDefaultHeaders(null));
    }

    @Override
    public @NonNull Single<List<PaymentMethodEntity>> getPaymentMethods(final @NonNull PaymentMethodsRequest request) {
        final Uri.Builder uriBuilder = new Uri.Builder();
        // encodedPath keeps the whole base URL text unchanged, and since the builder has no scheme
        // or authority, toString yields that text followed by the query, e.g.
        // base/payment-methods?cinemaId=42.
        uriBuilder.encodedPath(vistaSettings.getApiV1Url() + "/payment-methods");
        // appendQueryParameter percent-encodes the value, unlike the string-concatenated
        // endpoints.
        uriBuilder.appendQueryParameter("cinemaId", request.getCinemaId());
        final String url = uriBuilder.build().toString();
        final Map<String, String> headers = createDefaultHeaders(null);

        // The response array is exposed as a list
        return new SingleMap<>(requestGet(url, PaymentMethodEntity[].class, headers), methods -> Arrays.asList(methods));
    }

    @Override
    public @NonNull Single<ConcessionRecommendationApiResponse> getRecommendationConcessions(final @NonNull ConcessionRecommendationRequest request) {
        final Uri.Builder uriBuilder = new Uri.Builder();
        uriBuilder.encodedPath(vistaSettings.getApiV1Url() + "/recommendations/concessions");
        uriBuilder.appendQueryParameter("cinemaId", request.getCinemaId());
        // Each flag is turned into text with String.valueOf and sent as a query parameter even
        // when false.
        uriBuilder.appendQueryParameter(
                "excludeUnavailableDelivery",
                String.valueOf(request.getExcludeUnavailableDelivery())
        );
        uriBuilder.appendQueryParameter(
                "excludeUnavailablePickup",
                String.valueOf(request.getExcludeUnavailablePickup())
        );
        uriBuilder.appendQueryParameter(
                "cinemaOperatorCode",
                String.valueOf(request.getCinemaOperatorCode())
        );
        final String url = uriBuilder.build().toString();
        // Only the loyalty session token is added; with no body there are no signed headers.
        final Map<String, String> headers = createDefaultHeaders(null, request.getLoyaltySessionToken(), null);

        return requestGet(url, ConcessionRecommendationApiResponse.class, headers);
    }

    @Override
    public @NonNull Single<CinemaRecommendationApiResponse> getRecommendedCinemas(final @NonNull CinemaRecommendationRequest request) {
        final String url = vistaSettings.getApiV1Url() + "/recommendations/cinemas";
        // Both the loyalty token and the territory id travel as headers (loyaltySessionToken and
        // Connect-Region-Code), each omitted when null or empty.
        final Map<String, String> headers =
                createDefaultHeaders(null, request.getLoyaltySessionToken(), request.getTerritoryId());
        return requestGet(url, CinemaRecommendationApiResponse.class, headers);
    }

    @Override
    public @NonNull Single<FilmRecommendationApiResponse> getRecommendedFilms(final @NonNull FilmRecommendationRequest request) {
        final String url = vistaSettings.getApiV1Url() + "/recommendations/films";
        final Map<String, String> headers =
                createDefaultHeaders(null, request.getLoyaltySessionToken(), request.getTerritoryId());
        return requestGet(url, FilmRecommendationApiResponse.class, headers);
    }

    @Override
    public Promise<List<DateTime>, VolleyError, String> getSessionDates(final GetSessionsRequest getSessionsRequest) {
        final String url = vistaSettings.getApiV1Url() + "/sessions/dates" + getSessionsRequest.toUrlQueryString();

        // The response is parsed as an array of Joda DateTime values; retry 1 allows one
        // token-refresh retry.
        return getListWithRetry(url, DateTime[].class, 1, createDefaultHeaders(null));
    }

    @Override
    public Promise<List<SessionEntity>, VolleyError, String> getSessions(final GetSessionsRequest getSessionsRequest) {
        final String url = vistaSettings.getApiV1Url() + "/sessions" + getSessionsRequest.toUrlQueryString();

        // The territory id is sent as the Connect-Region-Code header, and a retry reuses this same
        // header map.
        return getListWithRetry(url, SessionEntity[].class, 1, createDefaultHeaders(null, null, getSessionsRequest.getTerritoryId()));
    }

    @Override
    public @NonNull Single<BookingEntity> getSingleBooking(
            final @NonNull String bookingId, final @NonNull GetSingleBookingRequest getSingleBookingRequest
    ) {
        // bookingId is placed in the path ahead of the request's own query string.
        final String url = vistaSettings.getApiV1Url() + "/bookings/" + bookingId + getSingleBookingRequest.toUrlQueryString();
        final Map<String, String> headers = createDefaultHeaders(null);
        return requestGet(url, BookingEntity.class, headers);
    }

    @Override
    public @NonNull Single<GetTicketsForSessionResponse> getTicketsForSession(final @NonNull GetTicketsRequest getTicketsRequest) {
        final String url = getTicketsForSessionUrl(getTicketsRequest);
        return requestGet(url, GetTicketsForSessionResponse.class, createDefaultHeaders(null));
    }

    @Override
    public @NonNull Single<QueryPaymentParametersResponse> queryPaymentParameters(
            final @NonNull QueryPaymentParametersRequest request, final @NonNull String cinemaId
    ) {
        final String url = vistaSettings.getApiV1Url() + "/cinema/" + cinemaId + "/query-payment-parameters";
        final String json = JsonUtils.toJson(request);

        // Bridges the Promise helper into a Single: the POST with its one retry is queued only on
        // subscription, each subscription queues a new request, and a rejection is mapped to a
        // domain error. tryOnError keeps an error arriving after disposal from being raised as
        // undeliverable.
        return new SingleCreate<>((SingleEmitter<QueryPaymentParametersResponse> emitter) -> {
            Promise<QueryPaymentParametersResponse, VolleyError, String> promise = postSingleItemWithRetry(
                    url, json, QueryPaymentParametersResponse.class, 1);

            promise.done(emitter::onSuccess)
                    .fail(volleyError -> emitter.tryOnError(ApiErrorsKt.mapToDomainError(volleyError)));
        });
    }

    @Override
    public @NonNull Single<List<BookingEntity>> refund(
            final @NonNull String bookingId,
            final @NonNull String cinemaId,
            final @NonNull String userSessionId,
            final @Nullable String giftCardNumber
    ) {
        // appendPath percent-encodes each segment, so an id containing a slash or space stays
        // inside a single path segment.
        final Uri uri = Uri.parse(vistaSettings.getApiV1Url()).buildUpon()
                .appendPath("cinemas")
                .appendPath(cinemaId)
                .appendPath("bookings")
                .appendPath(bookingId)
                .appendPath("refund")
                .build();

        // The body is a plain map; mergeChildren is always true and giftCardNumber is put even
        // when null.
        final Map<String, Object> refundRequest = new HashMap<>();
        refundRequest.put("userSessionId", userSessionId);
        refundRequest.put("giftCardNumber", giftCardNumber);
        refundRequest.put("mergeChildren", true);
        final String json = Json.serialize(refundRequest);

        // The response array is exposed as a list
        return new SingleMap<>(post(uri.toString(), json, BookingEntity[].class, createDefaultHeaders(null)),
                bookings -> Arrays.asList(bookings));
    }

    @Override
    public @NonNull Completable sendFeedback(final @NonNull SendFeedbackRequest request) {
        final String url = StringBuilderUtils.join(
                vistaSettings.getApiV1Url(), "/feedback");
        // These headers are already signed for this json; postCompletable signs it again and lets
        // these values replace its own set.
        final String json = Json.serialize(request);
        return postCompletable(url, json, createDefaultHeaders(json));
    }

    /**
     * Values are inserted with String.format and no percent-encoding, so they must already be
     * URL-safe, and a null value appears as the text null. For cinema A, session B, filter C, user
     * session D and returnDiscountInfo false, the URL continues
     * /cinemas/A/sessions/B/tickets?salesChannelFilter=C&userSessionId=D&returnDiscountInfo=false,
     * followed by the two include flags.
     */
    @NonNull
    private String getTicketsForSessionUrl(@NonNull final GetTicketsRequest getTicketsRequest) {
        return new StringBuilder(vistaSettings.getApiV1Url())
                .append(String.format("/cinemas/%1$s/sessions/%2$s/tickets?salesChannelFilter=%3$s",
                        getTicketsRequest.getCinemaId(),
                        getTicketsRequest.getSessionId(),
                        getTicketsRequest.getSalesChannelFilter()))
                .append(String.format("&userSessionId=%1$s",
                        getTicketsRequest.getUserSessionId()))
                .append(String.format("&returnDiscountInfo=%1$s", getTicketsRequest.getReturnDiscountInfo() ? "true" : "false"))
                .append(String.format("&includeProductCodeForVouchers=%1$s",
                        getTicketsRequest.getIncludeProductCodeForVouchers()))
                .append(String.format("&includeOVVCompTickets=%1$s",
                        getTicketsRequest.getIncludeOVVCompTickets())).toString();
    }

    /**
     * Both 400 and 401 count as an invalid session here. An error with no network response, such
     * as a timeout or lost connection, never counts, so it is never retried.
     */
    private boolean isUnauthorised(VolleyError volleyError) {
        return volleyError.networkResponse != null
                && (volleyError.networkResponse.statusCode == HttpURLConnection.HTTP_BAD_REQUEST
                || volleyError.networkResponse.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED);
    }

    /**
     * Nothing is sent until subscription; each subscription runs subscribePost and so queues a new
     * POST.
     */
    private <T> Single<T> post(
            final String url, final String json, final Class<T> clazz, final Map<String, String> headers
    ) {
        return new SingleCreate<>((SingleEmitter<T> emitter) -> subscribePost(url, headers, json, clazz, emitter));
    }

    private Completable postCompletable(final String url, final String json, final Map<String, String> headers) {
        // Signed default headers are built at subscription, then the caller's headers are laid
        // over them, so a caller entry with the same name wins. The response is read as Void and
        // ignored, so any success completes the Completable.
        return new CompletableCreate((CompletableEmitter emitter) -> {
            final Map<String, String> headerParams = createDefaultHeaders(json);
            if ((headers != null) && !headers.isEmpty()) {
                headerParams.putAll(headers);
            }

            final Response.Listener<Void> placeholderResponseHandler =
                    response -> emitter.onComplete();

            final Response.ErrorListener errorHandler = error ->
                    emitter.tryOnError(ApiErrorsKt.mapToDomainError(error));

            requestQueue.add(new MobileApiPostRequest<>(url, json, Void.class, placeholderResponseHandler, errorHandler, headerParams));
        });
    }

    /**
     * Passes null custom headers, so the full overload signs json with default headers.
     */
    private <TElement> Promise<TElement, VolleyError, String> postSingleItemWithRetry(
            final String url, final String json, final Class<TElement> clazz, final int retry
    ) {
        return postSingleItemWithRetry(url, json, clazz, retry, null);
    }

    /**
     * Takes a raw SingleEmitter so any emitter type fits; tryOnError drops the mapped error
     * quietly if the subscriber has already gone.
     */
    private static void failPost(SingleEmitter emitter, VolleyError error) {
        emitter.tryOnError(ApiErrorsKt.mapToDomainError(error));
    }
    
    /**
     * Runs inside the create lambda, so the signed headers reflect subscription time unless the
     * caller's headers replace them; a success hands the parsed response straight to onSuccess.
     */
    private <T> void subscribePost(String url, Map<String, String> headers, String json, Class<T> clazz, SingleEmitter<T> emitter) {
        final Map<String, String> headerParams = createDefaultHeaders(json);
        if ((headers != null) && !headers.isEmpty()) {
            headerParams.putAll(headers);
        }
        requestQueue.add(
                new MobileApiPostRequest<>(
                        url,
                        json,
                        clazz,
                        emitter::onSuccess,
                        error -> failPost(emitter, error),
                        headerParams
                )
        );
    }
    
    /**
     * Copies a finished retry outcome into the outer deferred. PENDING falls to the default case,
     * and always is only called once the promise is settled, so one of the first two cases
     * applies.
     */
    private static void settlePostSingle(Deferred deferred, Promise.State state, Object result, VolleyError error) {
        switch (state) {
            case RESOLVED:
                deferred.resolve(result);
                break;
            case REJECTED:
                deferred.reject(error);
                break;
            default:
                break;
        }
    }
    
    /**
     * With retry 1 and a 401, the token is refreshed, then postSingleItemWithRetry runs with retry
     * 0 and its promise is piped. If that attempt fails again, its own retryPostOnError sees retry
     * 0 and rejects, and always copies the rejection here. A failed refresh skips the pipe and
     * also rejects.
     */
    private <TElement> void retryPostOnError(int retry, String url, String json, Class<TElement> clazz, Deferred deferred, VolleyError volleyError) {
        if (isUnauthorised(volleyError) && retry > 0) {
            userSessionService.refreshTokenPromise()
                    .then((DonePipe<UserSessionToken, TElement, VolleyError, String>) token ->
                            postSingleItemWithRetry(url, json, clazz, retry - 1))
                    .always((state, resultOrNull, error) -> settlePostSingle(deferred, state, resultOrNull, error));
        } else {
            // Any other error, or no retries left, rejects at once with the original Volley error.
            deferred.reject(volleyError);
        }
    }
    
    private Completable feedbackAvailabilityCompletable(String feedbackUrl) {
        // Target of getFeedbackAvailability's flatMap: GETs the feedback URL with unsigned default
        // headers.
        return requestGetCompletable(feedbackUrl, createDefaultHeaders(null));
    }

    /**
     * The GET is queued immediately and the returned promise settles later through the main-thread
     * deferred. The array response is wrapped with Arrays.asList, a fixed-size list backed by the
     * array.
     */
    private <TElement> Promise<List<TElement>, VolleyError, String> getListWithRetry(
            String url, Class<TElement[]> clazz, int retry, final Map<String, String> headers
    ) {
        MainThreadDeferredObject<List<TElement>, VolleyError, String> deferred = new MainThreadDeferredObject<>();
        Response.Listener<TElement[]> responseHandler = response -> deferred.resolve(Arrays.asList(response));
        Response.ErrorListener errorHandler = volleyError -> {
            // With retry 1, a 400 or 401 triggers a token refresh and one more call with retry 0
            // using the same headers, whose outcome is copied into this deferred.
            if (isUnauthorised(volleyError) && retry > 0) {
                // The current user session must be invalid. So, we need to retrieve another
                // one and retry the request.
                userSessionService.refreshTokenPromise()
                        .then((DonePipe<UserSessionToken, List<TElement>, VolleyError, String>) ignored ->
                                getListWithRetry(url, clazz, retry - 1, headers))
                        .always((state, resultOrNull, error) -> {
                            // Only settled states reach always, so these two cases cover every
                            // outcome, including a failed refresh, which rejects.
                            switch (state) {
                                case REJECTED:
                                    deferred.reject(error);
                                    break;

                                case RESOLVED:
                                    deferred.resolve(resultOrNull);
                                    break;
                            }
                        });
            } else {
                deferred.reject(volleyError);
            }
        };

        requestQueue.add(new MobileApiGetRequest<>(url, clazz, responseHandler, errorHandler, headers));

        return deferred.promise();
    }

    /**
     * Each subscription queues its own GET with the given headers; there is no retry, and errors
     * reach the subscriber as mapped domain errors.
     */
    private <TResponse> Single<TResponse> requestGet(String url, Class<TResponse> clazz, Map<String, String> headers) {
        return new SingleCreate<>((SingleEmitter<TResponse> emitter) -> {
            final MobileApiGetRequest<TResponse> request =
                    new MobileApiGetRequest<>(
                            url,
                            clazz,
                            emitter::onSuccess,
                            error -> emitter.tryOnError(ApiErrorsKt.mapToDomainError(error)),
                            headers
                    );

            requestQueue.add(request);
        });
    }

    private Completable requestGetCompletable(final String url, final Map<String, String> headers) {
        // Same as requestGet, but the response is read as Void and ignored, so any success
        // completes.
        return new CompletableCreate((CompletableEmitter emitter) -> {
            final MobileApiGetRequest<Void> request =
                    new MobileApiGetRequest<>(
                            url,
                            Void.class,
                            (x) -> emitter.onComplete(),
                            error -> emitter.tryOnError(ApiErrorsKt.mapToDomainError(error)),
                            headers
                    );

            requestQueue.add(request);
        });
    }

    /**
     * Same retry scheme as getListWithRetry, but for a single object, always with unsigned default
     * headers built at call time and rebuilt for each retry.
     */
    private <TElement> Promise<TElement, VolleyError, String> getSingleItemWithRetry(
            String url, Class<TElement> clazz, int retry
    ) {
        MainThreadDeferredObject<TElement, VolleyError, String> deferred = new MainThreadDeferredObject<>();

        Response.Listener<TElement> responseHandler = response -> deferred.resolve(response);
        Response.ErrorListener errorHandler = volleyError -> {
            if (isUnauthorised(volleyError) && retry > 0) {
                // The current user session must be invalid. So, we need to retrieve another
                // one and retry the request.
                userSessionService.refreshTokenPromise()
                        .then((DonePipe<UserSessionToken, TElement, VolleyError, String>) ignored -> {

                            return getSingleItemWithRetry(url, clazz, retry - 1);
                        })
                        .always((state, resultOrNull, error) -> {
                            switch (state) {
                                case RESOLVED:
                                    deferred.resolve(resultOrNull);
                                    break;

                                case REJECTED:
                                    deferred.reject(error);
                                    break;
                            }
                        });
            } else {
                deferred.reject(volleyError);
            }
        };

        requestQueue.add(new MobileApiGetRequest<>(url, clazz, responseHandler, errorHandler, createDefaultHeaders(null)));
        return deferred.promise();
    }

    private Map<String, String> createDefaultHeaders(@Nullable String requestBody) {
        // With a null body the result is unsigned: only Content-Type, Accept and the optional
        // ConnectApiToken.
        return createDefaultHeaders(requestBody, null, null);
    }

    /**
     * Always returns a new mutable HashMap, which callers such as subscribePost add to. A non-null
     * body, even an empty string, adds date and request-id headers plus an HMAC header computed
     * over the date value, the request id value and the body. Each optional value below is added
     * only when non-null and non-empty.
     */
    private Map<String, String> createDefaultHeaders(
            @Nullable String requestBody,
            @Nullable String loyaltySessionToken,
            @Nullable String territoryId
    ) {
        final HashMap<String, String> headerParams = new HashMap<>();
        headerParams.put("Content-Type", "application/json");
        headerParams.put("Accept", "application/json");

        if (requestBody != null) {
            final Header dateHeader = dateAndIdProvider.getDateHeader();
            final Header requestIdHeader = dateAndIdProvider.getRequestIdHeader();
            // The HMAC is computed from the same date and id values that are put into the map
            // below, so the three signed headers stay consistent with each other.
            final Header hmacHeader = hmacProvider.getHmacHeader(dateHeader.getValue(), requestIdHeader.getValue(), requestBody);

            headerParams.put(dateHeader.getName(), dateHeader.getValue());
            headerParams.put(requestIdHeader.getName(), requestIdHeader.getValue());
            headerParams.put(hmacHeader.getName(), hmacHeader.getValue());
        }

        // Read on every call, so the token current in the settings when the headers are built is
        // the one used.
        String connectApiToken = vistaSettings.getConnectApiToken();
        if (!Strings.isNullOrEmpty(connectApiToken)) {
            headerParams.put("ConnectApiToken", connectApiToken);
        }
        if (!Strings.isNullOrEmpty(loyaltySessionToken)) {
            headerParams.put("loyaltySessionToken", loyaltySessionToken);
        }
        if (!Strings.isNullOrEmpty(territoryId)) {
            headerParams.put("Connect-Region-Code", territoryId);
        }
        return headerParams;
    }

    private <TElement> Promise<TElement, VolleyError, String> postSingleItemWithRetry(
            final String url,
            final String json,
            final Class<TElement> clazz,
            final int retry,
            final @Nullable Map<String, String> customHeaderParams
    ) {
        // Custom headers, when given, replace the defaults entirely instead of being merged, so a
        // caller that supplies them must include any signed headers it needs.
        final Map<String, String> headerParams = customHeaderParams != null ? customHeaderParams
                : createDefaultHeaders(json);

        // The POST is queued at call time; a success resolves this main-thread deferred with the
        // parsed response, and errors go to retryPostOnError.
        final MainThreadDeferredObject<TElement, VolleyError, String> promise = new MainThreadDeferredObject<>();

        final Response.Listener<TElement> responseHandler = promise::resolve;
        final Response.ErrorListener errorHandler = error ->
                retryPostOnError(retry, url, json, clazz, promise, error);

        requestQueue.add(new MobileApiPostRequest<>(url, json, clazz, responseHandler, errorHandler, headerParams));

        return promise.promise();
    }
}
