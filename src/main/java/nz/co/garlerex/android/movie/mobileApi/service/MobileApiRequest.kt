/*
 * The base of the mobile API's GET and POST requests. It fixes the retry policy, gives Volley the
 * caller's headers and turns the raw answer into T through Json.parse. Volley runs
 * parseNetworkResponse on its network thread. It then delivers the parsed value to the listener or
 * the error to errorListener.
 */
package nz.co.garlerex.android.movie.mobileApi.service

import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.JsonRequest
import java.nio.charset.Charset
import nz.co.garlerex.android.movie.mobileApi.json.Json

/**
 * A mobile API call whose JSON answer is read into responseClass with the mobile API's Gson. The
 * headers are sent as given; the caller builds and signs them.
 */
abstract class MobileApiRequest<T>(
        method: Int,
        url: String,
        requestBody: String?,
        private val responseClass: Class<T>,
        listener: Response.Listener<T>,
        errorListener: Response.ErrorListener,
        private val headers: Map<String, String>?
) : JsonRequest<T>(method, url, requestBody, listener, errorListener) {

    init {
        // The timeout is DEFAULT_TIMEOUT_MS with 0 retries and a backoff of 1. A call is tried
        // once and fails after 60 seconds without an answer.
        retryPolicy = DefaultRetryPolicy(DEFAULT_TIMEOUT_MS, 0, 1f)
    }

    /**
     * A null map is replaced with an empty one, which matches the non-null return type.
     */
    override fun getHeaders(): Map<String, String> = headers ?: emptyMap()

    /**
     * An empty body reads as null (for calls that answer nothing); a body that cannot be read
     * becomes a ParseError for the error listener.
     */
    override fun parseNetworkResponse(response: NetworkResponse): Response<T> {
        return try {
            // The charset comes from the Content-Type header, falling back to UTF-8 when the
            // header names none.
            val charset = Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8"))
            // A missing body is treated as zero bytes, so it takes the same path as an empty one.
            val json = String(response.data ?: ByteArray(0), charset)
            // Cache headers are parsed from the response so that Volley's cache rules apply to it.
            Response.success(Json.parse(json, responseClass), HttpHeaderParser.parseCacheHeaders(response))
        } catch (e: Exception) {
            // Catches any exception, including an unknown charset name from Charset.forName, and
            // wraps it as a ParseError.
            Response.error(ParseError(e))
        }
    }

    companion object {
        /**
         * 60 seconds in milliseconds, which is 60 * 1000 = 60000.
         */
        const val DEFAULT_TIMEOUT_MS = 60 * 1000
    }
}
