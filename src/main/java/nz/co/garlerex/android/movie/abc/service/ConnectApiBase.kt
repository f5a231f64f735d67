/*
 * Wraps a Volley request queue so subclasses can send GET, POST and DELETE calls that return typed
 * results, either as jdeferred promises or as RxJava Singles. Requests sent through enqueueRequest
 * get a fixed timeout with no Volley retries. The delete path builds its own signed headers; the
 * other paths take headers from the caller or send none. The postWithRetry chain treats some
 * result codes and HTTP statuses as unauthorised, refreshes the session token, and posts again
 * with one fewer attempt left, so the starting count limits how many refreshes happen.
 */
package nz.co.garlerex.android.movie.abc.service

import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.RequestQueue
import com.android.volley.VolleyError

import io.reactivex.Single

import java.net.HttpURLConnection
import java.util.HashMap

import nz.co.garlerex.android.framework.service.responses.IResponse
import nz.co.garlerex.android.movie.abc.appservice.IUserSessionService
import nz.co.garlerex.android.movie.abc.dataprovider.settings.VistaSettings
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionToken
import nz.co.garlerex.android.movie.abc.service.restdata.headers.DateAndIdProvider
import nz.co.garlerex.android.movie.abc.service.restdata.headers.HmacProvider
import nz.co.garlerex.android.movie.abc.service.volley.requests.VistaVolleyDeleteRequest
import nz.co.garlerex.android.movie.abc.service.volley.requests.VistaVolleyGetRequest
import nz.co.garlerex.android.movie.abc.service.volley.requests.VistaVolleyJsonRequest
import nz.co.garlerex.android.movie.abc.service.volley.requests.VistaVolleyPostRequest
import nz.co.garlerex.android.movie.mobileApi.models.ResultCode

import org.jdeferred.Deferred
import org.jdeferred.DonePipe
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject

abstract class ConnectApiBase constructor(
        private val requestQueue: RequestQueue,
        private val userSessionService: IUserSessionService,
        private val vistaSettings: VistaSettings,
        private val hmacProvider: HmacProvider,
        private val dateAndIdProvider: DateAndIdProvider) {

    /**
     * The Volley callbacks settle the deferred, so the promise returned at once stays pending
     * until the queue delivers; no headers are sent and an unauthorised answer is not retried.
     */
    open fun <TResponse : IResponse> get(url: String, responseClass: Class<TResponse>): Promise<TResponse, VolleyError, String> {
        val deferredObject = DeferredObject<TResponse, VolleyError, String>()
        enqueueRequest(VistaVolleyGetRequest(url, responseClass,
                { deferredObject.resolve(it) },
                { deferredObject.reject(it) }))
        return deferredObject.promise()
    }

    /**
     * Single.create waits for a subscriber before it enqueues, so each subscription sends a new
     * request; tryOnError does not pass an error to the global RxJava handler once the subscriber
     * has gone.
     */
    fun <T> getSingle(url: String, responseClass: Class<T>, headers: Map<String, String>): Single<T> = Single.create { emitter ->
        enqueueRequest(
                VistaVolleyGetRequest(
                        url,
                        responseClass,
                        { emitter.onSuccess(it) },
                        { emitter.tryOnError(it) },
                        headers
                )
        )
    }

    /**
     * The headers are built when delete is called, not when the Single is subscribed, so every
     * subscription reuses the same date, request id and HMAC; the request goes straight to the
     * queue and skips enqueueRequest's retry policy.
     */
    fun <T> delete(url: String, body: String, responseClass: Class<T>): Single<T> {
        val headers = buildHeader(body)
        return Single.create { emitter ->
            requestQueue.add(VistaVolleyDeleteRequest(
                    url = url,
                    requestBody = body,
                    responseClass = responseClass,
                    listener = { emitter.onSuccess(it) },
                    errorListener = { emitter.tryOnError(it) },
                    headers = headers)
            )
        }
    }

    /**
     * Null headers become an empty map; like delete, this skips enqueueRequest and so keeps the
     * request's own retry policy.
     */
    fun <T> post(url: String, body: String, responseClass: Class<T>, headers: Map<String, String>?): Single<T> = Single.create { emitter ->
        requestQueue.add(
                VistaVolleyPostRequest(
                        url = url,
                        requestBody = body,
                        responseClass = responseClass,
                        listener = { emitter.onSuccess(it) },
                        errorListener = { emitter.tryOnError(it) },
                        headers = headers?.toMutableMap() ?: HashMap())
        )
    }

    fun <TResponse : IResponse> postWithPreLogin(url: String, requestBody: String, responseClass: Class<TResponse>): Promise<TResponse, VolleyError, String> {
        return postWithPreLogin(url, requestBody, responseClass, null)
    }

    /**
     * Starting with zero attempts, an unauthorised answer is not retried: loginAndRetryPost
     * rejects at once with a 401 error.
     */
    fun <TResponse : IResponse> postWithPreLogin(url: String, requestBody: String, responseClass: Class<TResponse>, headers: Map<String, String>?): Promise<TResponse, VolleyError, String> {
        return postWithRetry(url, requestBody, responseClass, 0, headers)
    }

    /**
     * Sends no headers, and loginAndRetryPost always calls this overload, so headers given to the
     * first post are dropped on each retry.
     */
    fun <TResponse : IResponse> postWithRetry(url: String, requestBody: String, responseClass: Class<TResponse>, retryAttempt: Int): Promise<TResponse, VolleyError, String> {
        return postWithRetry(url, requestBody, responseClass, retryAttempt, null)
    }

    /**
     * Both callbacks check for unauthorised: with retryAttempt 1, a MemberNotFound result or an
     * HTTP 400 leads to a token refresh and a second post with 0 attempts; if that is also
     * unauthorised, the caller gets a synthetic 401.
     */
    private fun <TResponse : IResponse> postWithRetry(url: String, requestBody: String, responseClass: Class<TResponse>, retryAttempt: Int, headers: Map<String, String>?): Promise<TResponse, VolleyError, String> {
        val deferredObject = DeferredObject<TResponse, VolleyError, String>()
        enqueueRequest(
                VistaVolleyPostRequest(url = url,
                        requestBody = requestBody,
                        responseClass = responseClass,
                        listener = {
                            if (isUnauthorised(it))
                                loginAndRetryPost(deferredObject, url, requestBody, responseClass, retryAttempt)
                            else
                                deferredObject.resolve(it)
                        },
                        errorListener = {
                            if (isUnauthorised(it))
                                loginAndRetryPost(deferredObject, url, requestBody, responseClass, retryAttempt)
                            else
                                deferredObject.reject(it)
                        },
                        headers = headers?.toMutableMap() ?: HashMap())
        )
        return deferredObject.promise()
    }

    /**
     * The outer deferred follows the chained outcome: a failed refresh or a rejected retry rejects
     * it, and a successful retry resolves it with the retried response.
     */
    private fun <TResponse : IResponse> loginAndRetryPost(deferred: Deferred<TResponse, VolleyError, String>, url: String, requestBody: String, responseClass: Class<TResponse>, retryAttempt: Int) {
        if (retryAttempt > 0) {
            userSessionService
                    .refreshTokenPromise()
                    .then(DonePipe<UserSessionToken, TResponse, VolleyError, String> {
                        postWithRetry(url, requestBody, responseClass, retryAttempt - 1)
                    })
                    .always { state, result, reject ->
                        when (state) {
                            Promise.State.REJECTED -> deferred.reject(reject)
                            Promise.State.RESOLVED -> deferred.resolve(result)
                            else -> {
                            }
                        }
                    }
        } else {
            // A VolleyError with status 401 and no data, so callers see the same shape as a 401
            // from the server.
            deferred.reject(VolleyError(NetworkResponse(HttpURLConnection.HTTP_UNAUTHORIZED, null, null, false)))
        }
    }

    /**
     * Replaces any retry policy already on the request with a 30 000 ms timeout, zero retries and
     * a multiplier of 1; get, getSingle and postWithRetry all go through here.
     */
    fun <T> enqueueRequest(request: VistaVolleyJsonRequest<T>) {
        val retryPolicy = DefaultRetryPolicy(
                timeoutMs, maxRetries, backoffMultiplier)

        request.setRetryPolicy(retryPolicy)
        requestQueue.add<T>(request)
    }

    /**
     * With zero, Volley sends each request once; the unauthorised retry above is separate from
     * this count.
     */
    private val maxRetries: Int
        get() {
            return 0
        }

    private val backoffMultiplier: Float
        get() {
            return 1f
        }

    private val timeoutMs: Int
        get() {
            return 30000
        }

    /**
     * These two result codes count as unauthorised even in a successful HTTP response; a null
     * response or any other code gives false.
     */
    private fun isUnauthorised(response: IResponse?): Boolean {
        return when (response?.result) {
            ResultCode.NoLoyaltyMember -> true
            ResultCode.MemberNotFound -> true
            else -> false
        }
    }

    /**
     * HTTP 400 counts as unauthorised too, so a bad request also triggers a token refresh and
     * another post; errors without a network response, such as timeouts, give false.
     */
    private fun isUnauthorised(e: VolleyError): Boolean {
        return when (e?.networkResponse?.statusCode) {
            HttpURLConnection.HTTP_BAD_REQUEST -> true
            HttpURLConnection.HTTP_UNAUTHORIZED -> true
            else -> false
        }
    }

    private fun buildHeader(requestBody: String): HashMap<String, String> {
        val headers = HashMap<String, String>()

        // If provided add custom header
        val apiToken = vistaSettings.getConnectApiToken()
        // The token header is added only when the setting is non-null and non-empty.
        if (!android.text.TextUtils.isEmpty(apiToken)) {
            headers["ConnectApiToken"] = apiToken!!
        }

        val dateHeader = dateAndIdProvider.getDateHeader()
        val requestIdHeader = dateAndIdProvider.getRequestIdHeader()
        // The HMAC covers the same date and request id values that are sent below, plus the exact
        // body string, so all three headers must come from this one pair of provider calls.
        val hmacHeader = hmacProvider.getHmacHeader(dateHeader.value, requestIdHeader.value, requestBody)

        headers[hmacHeader.name] = hmacHeader.value
        headers[dateHeader.name] = dateHeader.value
        headers[requestIdHeader.name] = requestIdHeader.value

        return headers
    }
}
