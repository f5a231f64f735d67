/*
 * DELETE JSON request with a body and a non-null extra header map; it only chooses the
 * deserializer, and the base class handles headers, timeout and parsing.
 */
package nz.co.garlerex.android.movie.abc.service.volley.requests

import com.android.volley.Request
import com.android.volley.Response
import com.google.gson.Gson

import unnamed.GsonConfig

class VistaVolleyDeleteRequest<T>(url: String,
                                  requestBody: String,
                                  responseClass: Class<T>,
                                  listener: Response.Listener<T>,
                                  errorListener: Response.ErrorListener,
                                  headers: Map<String, String>) : VistaVolleyJsonRequest<T>(Request.Method.DELETE, url, requestBody, responseClass, listener, errorListener, headers) {
    /**
     * Parses replies with the primary Gson configuration.
     */
    override val deserializer: Gson
        get() = GsonConfig.primary
}
