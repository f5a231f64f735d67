/*
 * POST JSON request that signs itself during construction. It injects its providers, takes a date
 * and a request id, computes an HMAC over those values and the body, and puts all three into the
 * header map it gave the base class. The base class sends them after the settings headers.
 */
package nz.co.garlerex.android.movie.abc.service.volley.requests

import com.android.volley.Request
import com.android.volley.Response
import com.google.gson.Gson
import com.google.inject.Inject

import java.util.LinkedHashMap

import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.service.restdata.headers.DateAndIdProvider
import nz.co.garlerex.android.movie.abc.service.restdata.headers.HmacProvider

import unnamed.GsonConfig

open class VistaVolleyPostRequest<T>(url: String,
                                requestBody: String,
                                responseClass: Class<T>,
                                listener: Response.Listener<T>,
                                errorListener: Response.ErrorListener,
                                headers: MutableMap<String, String>) : VistaVolleyJsonRequest<T>(Request.Method.POST, url, requestBody, responseClass, listener, errorListener, headers) {

    @Inject private lateinit var dateAndIdProvider: DateAndIdProvider

    @Inject private lateinit var hmacProvider: HmacProvider

    /**
     * A fresh empty map is used when no headers are given, so the signing headers still have a map
     * to go into.
     */
    constructor(url: String,
                requestBody: String,
                responseClass: Class<T>,
                listener: Response.Listener<T>,
                errorListener: Response.ErrorListener) : this(url, requestBody, responseClass, listener, errorListener, LinkedHashMap<String, String>())

    init {
        // The lateinit providers must be filled before the lines below read them, otherwise
        // UninitializedPropertyAccessException is thrown.
        Injection.getInjector().injectMembers(this)

        // needs to be before the HMAC header is added
        val dateHeader = dateAndIdProvider.dateHeader
        val requestIdHeader = dateAndIdProvider.requestIdHeader
        // The HMAC covers the same date and id values that are sent, so each value is taken only
        // once and reused.
        val hmacHeader = hmacProvider.getHmacHeader(dateHeader.value!!, requestIdHeader.value!!, requestBody)

        // This is the same map object the base class holds as additionalHeaders, so entries added
        // here appear in getHeaders.
        headers.put(hmacHeader.name, hmacHeader.value)
        headers.put(dateHeader.name, dateHeader.value)
        headers.put(requestIdHeader.name, requestIdHeader.value)
    }

    override val deserializer: Gson
        get() = GsonConfig.primary
}
