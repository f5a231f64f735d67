/*
 * Builds URLs for the RESTData service on the configured host and sends GET requests through the
 * Volley queue inherited from ConnectApiBase, returning each response as an RxJava Single.
 * Seat-plan and session-ticket URLs are assembled with String.format and sent through requestGet.
 * Barcode-ticket URLs use OkHttp's HttpUrl builder and go through the jdeferred Promise from get,
 * which is bridged back into a Single. On every path Volley errors pass through
 * ApiErrorsKt.mapToDomainError, and nothing is sent until the Single is subscribed.
 */
package nz.co.garlerex.android.movie.abc.service.restdata;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import io.reactivex.internal.operators.single.SingleCreate;

import java.util.List;

import nz.co.garlerex.android.framework.service.responses.GetTicketsForBarcodeResponse;
import nz.co.garlerex.android.framework.service.responses.GetTicketsForSessionResponse;
import nz.co.garlerex.android.framework.service.responses.IResponse;
import nz.co.garlerex.android.framework.service.responses.SeatPlanResponse;
import nz.co.garlerex.android.movie.abc.appservice.IUserSessionService;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.ConnectivitySettings;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.VistaSettings;
import nz.co.garlerex.android.movie.abc.service.ConnectApiBase;
import nz.co.garlerex.android.movie.abc.service.restdata.headers.DateAndIdProvider;
import nz.co.garlerex.android.movie.abc.service.restdata.headers.HmacProvider;
import nz.co.garlerex.android.movie.abc.service.restdata.params.GetTicketsForBarcodeParams;
import nz.co.garlerex.android.movie.abc.service.volley.requests.VistaVolleyGetRequest;
import nz.co.garlerex.android.movie.mobileApi.models.ApiErrorsKt;
import nz.co.garlerex.android.movie.mobileApi.models.GetTicketsRequest;

import okhttp3.HttpUrl;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

import com.google.inject.Inject;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

public class RestDataApiImpl extends ConnectApiBase implements IRestDataApi {
    private final ConnectivitySettings connectivitySettings;

    @Inject
    public RestDataApiImpl(ConnectivitySettings connectivitySettings, RequestQueue requestQueue, IUserSessionService userSessionService, VistaSettings settings,
                           HmacProvider hmacProvider, DateAndIdProvider dateAndIdProvider) {
        super(requestQueue, userSessionService, settings, hmacProvider, dateAndIdProvider);
        this.connectivitySettings = connectivitySettings;
    }

    public float getBackoffMultiplier() {
        return 1;
    }

    public int getMaxRetries() {
        return 2;
    }

    public int getTimeoutMs() {
        return 10000;
    }

    private String getBaseUrl() {
        return connectivitySettings.getHostUrl() + "/WSVistaWebClient/RESTData.svc";
    }

    private String getSeatLayoutUrl(String cinemaId, String sessionId, @Nullable String userSessionId) {
        // Ids are inserted as given: cinema 1 and session 42 give
        // .../cinemas/1/sessions/42/seat-plan. A non-null userSessionId u appends
        // ?userSessionId=u; otherwise no query string is added.
        String formattedBaseUrl = String.format(getBaseUrl() + "/cinemas/%s/sessions/%s/seat-plan", cinemaId, sessionId);

        if (userSessionId != null) {
            return String.format(formattedBaseUrl + "?userSessionId=%s", userSessionId);
        }

        return formattedBaseUrl;
    }

    @NonNull
    private String getTicketsForSessionUrl(@NonNull GetTicketsRequest getTicketsRequest) {
        // Path and first query parameter, formatted with the default Locale.
        final String ticketsUrlFormat = "/cinemas/%1$s/sessions/%2$s/tickets?salesChannelFilter=%3$s";

        // The root, path and four query parameters are appended in a fixed order. userSessionId
        // goes through %s, so a null id appears as the text null. returnDiscountInfo is written
        // explicitly as true or false.
        return new StringBuilder(getBaseUrl())
                .append(String.format(ticketsUrlFormat, getTicketsRequest.getCinemaId(), getTicketsRequest.getSessionId(), getTicketsRequest.getSalesChannelFilter()))
                .append(String.format("&userSessionId=%1$s", getTicketsRequest.getUserSessionId()))
                .append(String.format("&returnDiscountInfo=%1$s", getTicketsRequest.getReturnDiscountInfo() ? "true" : "false"))
                .append(String.format("&includeProductCodeForVouchers=%1$s", getTicketsRequest.getIncludeProductCodeForVouchers()))
                .toString();
    }

    //<editor-fold desc="Request helpers">

    /**
     * Initiates a GET request, returning a {@link Single} that will call the success handler with the mapped
     * response data if the request was successful, or will call the error handler if the request
     * fails.
     *
     * @param requestUrl       Request url. Note: this should be a full, pre-built url including query parameters
     * @param responseDataType Class representing response data type for mapping
     * @param <TResponse>      Response data type
     * @return Single
     */
    private <TResponse extends IResponse> Single<TResponse> requestGet(String requestUrl, Class<TResponse> responseDataType) {
        // The Single is lazy: the Volley request is built and enqueued only when something
        // subscribes, and each subscription enqueues its own request.
        return new SingleCreate<>(emitter ->
        {
            // Success hands the mapped response straight to the emitter. Failures become domain
            // errors and are sent with tryOnError, which drops them instead of reporting them as
            // undeliverable if the subscriber has already disposed.
            VistaVolleyGetRequest<TResponse> request =
                    new VistaVolleyGetRequest<>(requestUrl,
                            responseDataType,
                            emitter::onSuccess,
                            error -> emitter.tryOnError(ApiErrorsKt.mapToDomainError(error)));

            this.enqueueRequest(request);
        });
    }

    public static String buildQueryUrl(String baseUrl, List<NameValuePair> params) {
        String fullUrl = baseUrl;

        if (!fullUrl.endsWith("?"))
            fullUrl += "?";

        String queryString = URLEncodedUtils.format(params, "utf-8");
        fullUrl = fullUrl + queryString;


        return fullUrl;
    }
    //</editor-fold>

    @Override
    public Single<SeatPlanResponse> getSeatPlanLayout(String cinemaId, String sessionId, @Nullable String userSessionId) {
        return requestGet(getSeatLayoutUrl(cinemaId, sessionId, userSessionId), SeatPlanResponse.class);
    }

    @Override
    @NonNull
    public Single<GetTicketsForSessionResponse> getTicketsForSession(@NonNull GetTicketsRequest request) {
        return requestGet(getTicketsForSessionUrl(request), GetTicketsForSessionResponse.class);
    }

    @Override
    public Single<GetTicketsForBarcodeResponse> getTicketsForBarcode(GetTicketsForBarcodeParams params) {
        // HttpUrl.parse returns null when the configured host does not form a valid http or https
        // URL. The call then fails at once through Single.error without sending anything.
        HttpUrl url = HttpUrl.parse(getBaseUrl());

        if (url == null) {
            return Single.error(new Exception("RestData baseUrl invalid"));
        }

        // addPathSegment and addQueryParameter percent-encode their values, so an id or barcode
        // containing / or & stays inside its own segment or parameter.
        HttpUrl.Builder urlBuilder = url.newBuilder()
                .addPathSegment("cinemas")
                .addPathSegment(params.getCinemaId())
                .addPathSegment("sessions")
                .addPathSegment(params.getSessionId())
                .addPathSegment("tickets-for-barcode")
                .addQueryParameter("voucherBarcode", params.getVoucherBarcode());

        // userSessionId is added only when it is non-null and non-empty; otherwise the query
        // carries voucherBarcode alone.
        if (params.getUserSessionId() != null && !params.getUserSessionId().isEmpty()) {
            urlBuilder.addQueryParameter("userSessionId", params.getUserSessionId());
        }

        // The builder is turned into a URL inside the subscription, so each subscriber triggers a
        // fresh request through get.
        return new SingleCreate<>(emitter -> fetchBarcodeTickets(this, urlBuilder, emitter));
    }

    private static void fetchBarcodeTickets(RestDataApiImpl apiInstance, HttpUrl.Builder urlBuilder, SingleEmitter emitter) {
        // Bridges the Promise from get into the Single: done resolves the emitter, and fail routes
        // the VolleyError through onBarcodeError.
        apiInstance
                .get(urlBuilder.build().toString(), GetTicketsForBarcodeResponse.class)
                .done(emitter::onSuccess)
                .fail(error -> onBarcodeError(emitter, error));
    }

    private static void onBarcodeError(SingleEmitter emitter, VolleyError error) {
        // A disposed emitter is skipped so the error is not reported to RxJava's global error
        // handler as undeliverable.
        if (!emitter.isDisposed()) {
            emitter.onError(ApiErrorsKt.mapToDomainError(error));
        }
    }

    @Override
    public <TResponse extends IResponse> Promise<TResponse, VolleyError, String> get(String apiParameters, Class<TResponse> responseDataType) {
        // Wraps Volley's callback pair in a jdeferred DeferredObject, using apiParameters as the
        // complete request URL. The promise is returned before the request finishes and settles
        // later with either the response or the VolleyError.
        DeferredObject<TResponse, VolleyError, String> deferredRequest = new DeferredObject<>();

        VistaVolleyGetRequest<TResponse> request =
                new VistaVolleyGetRequest<>(apiParameters,
                        responseDataType,
                        deferredRequest::resolve,
                        deferredRequest::reject);

        this.enqueueRequest(request);

        return deferredRequest.promise();
    }
}
