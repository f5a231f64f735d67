/*
 * Base Volley request that sends a JSON body and parses the reply into responseClass using a Gson
 * chosen by each subclass. Headers come from the global settings first and then from the
 * per-request map. The body is decoded with the response charset, and any failure becomes a
 * ParseError instead of a thrown exception.
 */
package nz.co.garlerex.android.movie.abc.service.volley.requests

import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.JsonRequest
import com.google.gson.Gson

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.LinkedHashMap

import nz.co.garlerex.android.movie.abc.dataprovider.settings.VistaSettings

import timber.log.Timber

abstract class VistaVolleyJsonRequest<T>(method: Int,
                                         url: String,
                                         requestBody: String?,
                                         val responseClass: Class<T>,
                                         listener: Response.Listener<T>?,
                                         errorListener: Response.ErrorListener?,
                                         private val additionalHeaders: Map<String, String>?) : JsonRequest<T>(method, url, requestBody, listener, errorListener) {

    abstract val deserializer: Gson

    /**
     * Same as the main constructor but with no extra headers, so only the settings headers are
     * sent.
     */
    constructor(method: Int,
                url: String,
                requestBody: String?,
                responseClass: Class<T>,
                listener: Response.Listener<T>?,
                errorListener: Response.ErrorListener?) : this(method, url, requestBody, responseClass, listener, errorListener, null)

    init {
        // Waits up to 60000 ms and makes zero retries, so the backoff multiplier of 1 never takes
        // effect.
        retryPolicy = DefaultRetryPolicy(60 * 1000, 0, 1f)
    }

    override fun getHeaders(): Map<String, String> {
        val headers = LinkedHashMap<String, String>()

        // Settings headers go in first, so an additional header with the same name replaces them.
        headers.putAll(VistaSettings.INSTANCE.getRequestHeaders())

        if (additionalHeaders != null) {
            headers.putAll(additionalHeaders)
        }

        return headers
    }

    public override fun parseNetworkResponse(response: NetworkResponse): Response<T> {
        try {
            val jsonString: String
            // Uses the charset from Content-Type and falls back to UTF-8 when none is given.
            val charSet = Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8"))
            jsonString = String(response.data, charSet)

            return Response.success(deserializer.fromJson(jsonString, responseClass), HttpHeaderParser.parseCacheHeaders(response))
        } catch (e: UnsupportedEncodingException) {
            Timber.e(e, "UnsupportedEncodingException")
            return Response.error(ParseError(e))
        } catch (e: Exception) {
            Timber.e(e, "Exception")
            return Response.error(ParseError(e))
        }
    }
}
