/*
 * Turns each mobile API call into an RxJava Single that, once subscribed, builds a header map and
 * queues a Volley request on the injected RequestQueue. Public methods build a URL from
 * connectivitySettings.apiV1Url and go through get, getList or post. Those hand off to the
 * companion's perform functions, which lay the caller's headers over those from
 * createDefaultHeaders and send Volley's success and error callbacks to the emitter. Only POST
 * requests get the date, request-id and HMAC headers. authenticate also maps the reply to a domain
 * model and turns 400 and 403 failures into specific errors.
 */
package nz.co.garlerex.android.movie.abc.service

import android.net.Uri
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import com.google.gson.JsonParser
import com.google.inject.Inject
import io.reactivex.Single
import io.reactivex.SingleEmitter
import nz.co.garlerex.android.movie.abc.dataprovider.settings.ConnectivitySettings
import nz.co.garlerex.android.movie.abc.service.restdata.headers.DateAndIdProvider
import nz.co.garlerex.android.movie.abc.service.restdata.headers.HmacProvider
import nz.co.garlerex.android.movie.mobileApi.models.AppLaunchDataRequest
import nz.co.garlerex.android.movie.mobileApi.models.AppLaunchDataResponse
import nz.co.garlerex.android.movie.mobileApi.models.GetCinemasRequest
import nz.co.garlerex.android.movie.mobileApi.models.MobileCinema
import nz.co.garlerex.android.movie.mobileApi.models.ResultCode
import nz.co.garlerex.android.movie.mobileApi.models.featuremanager.FeatureResponseEntity
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.AuthenticateLoyaltyModel
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.AuthenticateLoyaltyRequest
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.AuthenticateLoyaltyResponse
import nz.co.garlerex.android.movie.mobileApi.service.MobileApiGetRequest
import nz.co.garlerex.android.movie.mobileApi.service.MobileApiPostRequest
import nz.co.garlerex.android.movie.mobileApi.service.NewMobileApi
import org.joda.time.DateTime
import unnamed.JsonUtils
import com.google.common.base.Strings
import java.net.HttpURLConnection

private const val REFRESH_TOKEN_EXPIRED_CODE = 100
/**
 * These are values of the errorCode field in a 400 body from the loyalty authenticate endpoint,
 * and authenticate matches both of them.
 */
private const val LOYALTY_INVALID_CREDENTIALS = 100
private const val LOYALTY_TOKEN_INVALID_ERROR_CODE = 101

class NewMobileApiImpl @Inject constructor(
                private val connectivitySettings: ConnectivitySettings,
                private val requestQueue: RequestQueue,
                private val hmacProvider: HmacProvider,
                private val dateAndIdProvider: DateAndIdProvider) : NewMobileApi {

    override fun getCinemas(request: GetCinemasRequest): Single<List<MobileCinema>> {
        // The query string is passed to encodedPath together with the path, so Uri.Builder does
        // not percent-encode it and toUrlQueryString must return already-encoded text.
        val url = Uri.Builder().apply { encodedPath(connectivitySettings.apiV1Url + "/cinemas" + request.toUrlQueryString()) }.build().toString()
        // Volley parses the body into an array class, which is then copied to a List.
        return getList(url, Array<MobileCinema>::class.java, createDefaultHeaders()).map { it.toList() }
    }

    override fun getAppLaunchData(request: AppLaunchDataRequest): Single<AppLaunchDataResponse> {
        val url = Uri.Builder().apply { encodedPath(connectivitySettings.apiV1Url + "/app-launch-data") }.build().toString()
        return get(url, AppLaunchDataResponse::class.java, createDefaultHeaders())
    }

    override fun getFeatures(): Single<FeatureResponseEntity> {
        // No extra headers are passed here, but performGet still applies the default JSON and
        // ConnectApiToken headers.
        return get(connectivitySettings.apiV1Url + "/features", FeatureResponseEntity::class.java, null)
    }

    override fun authenticate(request: AuthenticateLoyaltyRequest, loyaltySessionToken: String?): Single<AuthenticateLoyaltyModel> {
        val url = connectivitySettings.apiV1Url + "/loyalty/authenticate"
        val postData = JsonUtils.toJson(request)
        // The session token header is sent only when a token is given; otherwise headers is null
        // and only the defaults apply.
        val headers = loyaltySessionToken?.let { mapOf("loyaltySessionToken" to it) }
        // A successful reply is turned into the domain model with DateTime.now() taken when the
        // reply is mapped.
        return post(url, postData!!, AuthenticateLoyaltyResponse::class.java, headers)
                .map { it.toDomain(DateTime.now()) }
                .onErrorResumeNext { error: Throwable ->
                    if (error is VolleyError) {
                        // networkResponse can be null when no HTTP response arrived, so code is
                        // null and the original error is rethrown at the end.
                        val code = error.networkResponse?.statusCode
                        if (code == HttpURLConnection.HTTP_BAD_REQUEST) {
                            val data = error.networkResponse.data
                            val json = String(data)
                            // errorCode is null when the 400 body has no such field.
                            val errorCode = JsonParser().parse(json).asJsonObject.get("errorCode")?.asInt
                            // For example, errorCode 101 gives LoyaltyAccessTokenExpiredException,
                            // and 100 or a missing code gives a VolleyError named after
                            // MemberPasswordIncorrect. Any other code falls through and rethrows
                            // the original error.
                            when (errorCode) {
                                // A bad request without an error code is treated as wrong credentials
                                LOYALTY_INVALID_CREDENTIALS, null -> return@onErrorResumeNext Single.error<AuthenticateLoyaltyModel>(VolleyError(ResultCode.MemberPasswordIncorrect.name))
                                LOYALTY_TOKEN_INVALID_ERROR_CODE -> return@onErrorResumeNext Single.error<AuthenticateLoyaltyModel>(LoyaltyAccessTokenExpiredException())
                            }
                        } else if (code == HttpURLConnection.HTTP_FORBIDDEN)
                            // A 403 is reported the same way as an invalid loyalty token.
                            return@onErrorResumeNext Single.error<AuthenticateLoyaltyModel>(LoyaltyAccessTokenExpiredException())
                    }
                    // Any error that is not a VolleyError, or any unmatched status or code, passes
                    // through unchanged.
                    Single.error<AuthenticateLoyaltyModel>(error)
                }
    }

    private fun <T> getList(url: String, clazz: Class<Array<T>>, headers: Map<String, String>?): Single<Array<T>> {
        // Single.create defers the work, so nothing is sent until subscription, and each
        // subscription queues a new request.
        return Single.create { emitter -> performGetList(this, headers, url, clazz, emitter) }
    }

    private fun <T> get(url: String, clazz: Class<T>, headers: Map<String, String>?): Single<T> {
        return Single.create { emitter -> performGet(this, headers, url, clazz, emitter) }
    }

    private fun <T> post(url: String, postData: String, clazz: Class<T>, headers: Map<String, String>?): Single<T> {
        return Single.create { emitter -> performPost(this, postData, headers, url, clazz, emitter) }
    }

    /**
     * Each call returns a new mutable map, so the perform functions can add to it without touching
     * other requests.
     */
    private fun createDefaultHeaders(postData: String? = null): MutableMap<String, String> {
        val headers = HashMap<String, String>().apply {
            put("Content-Type", "application/json")
            put("Accept", "application/json")
        }
        postData
                ?.also { data ->
                    val dateHeader = dateAndIdProvider.getDateHeader()
                    val idHeader = dateAndIdProvider.getRequestIdHeader()
                    // The HMAC is computed from the same date and request-id values that are then
                    // stored as headers, so the signed values match what is sent.
                    hmacProvider.getHmacHeader(dateHeader.value!!, idHeader.value!!, data).apply {
                        headers[name] = value
                    }
                    headers[dateHeader.name] = dateHeader.value
                    headers[idHeader.name] = idHeader.value
                }
        val apiToken = connectivitySettings.connectApiToken
        // The token header is added only when the setting is neither null nor empty.
        if (!Strings.isNullOrEmpty(apiToken)) {
            headers["ConnectApiToken"] = apiToken!!
        }
        return headers
    }

    companion object {
        private fun <T> notifyGetSuccess(emitter: SingleEmitter<T>, data: T) {
            emitter.onSuccess(data)
        }

        private fun notifyGetError(emitter: SingleEmitter<*>, error: VolleyError) {
            // tryOnError is used so that an error arriving after the subscriber has disposed is
            // dropped rather than sent to the global RxJava error handler.
            emitter.tryOnError(error)
        }

        private fun <T> notifyListSuccess(emitter: SingleEmitter<Array<T>>, data: Array<T>) {
            emitter.onSuccess(data)
        }

        private fun notifyListError(emitter: SingleEmitter<*>, error: VolleyError) {
            emitter.tryOnError(error)
        }

        private fun <T> notifyPostSuccess(emitter: SingleEmitter<T>, data: T) {
            emitter.onSuccess(data)
        }

        private fun notifyPostError(emitter: SingleEmitter<*>, error: VolleyError) {
            emitter.tryOnError(error)
        }

        private fun <T> performGetList(impl: NewMobileApiImpl, headers: Map<String, String>?, url: String, clazz: Class<Array<T>>, emitter: SingleEmitter<Array<T>>) {
            impl.createDefaultHeaders().run {
                // Caller headers are added after the defaults, so a caller header with the same
                // name replaces the default value.
                if (headers?.isNotEmpty() ?: false) {
                    putAll(headers!!)
                }
                // Here this is the merged header map, which the request sends as its headers.
                impl.requestQueue.add(MobileApiGetRequest(url, clazz, { notifyListSuccess(emitter, it) }, { notifyListError(emitter, it) }, this))
            }
        }

        private fun <T> performGet(impl: NewMobileApiImpl, headers: Map<String, String>?, url: String, clazz: Class<T>, emitter: SingleEmitter<T>) {
            impl.createDefaultHeaders().run {
                if (headers?.isNotEmpty() ?: false) {
                    putAll(headers!!)
                }
                impl.requestQueue.add(MobileApiGetRequest(url, clazz, { notifyGetSuccess(emitter, it) }, { notifyGetError(emitter, it) }, this))
            }
        }

        private fun <T> performPost(impl: NewMobileApiImpl, postData: String, headers: Map<String, String>?, url: String, clazz: Class<T>, emitter: SingleEmitter<T>) {
            impl.createDefaultHeaders(postData).run {
                if (headers?.isNotEmpty() ?: false) {
                    putAll(headers!!)
                }
                // postData goes in twice: createDefaultHeaders signs it, and the request sends it
                // as the body.
                impl.requestQueue.add(MobileApiPostRequest(url, postData, clazz, { notifyPostSuccess(emitter, it) }, { notifyPostError(emitter, it) }, this))
            }
        }
    }
}
