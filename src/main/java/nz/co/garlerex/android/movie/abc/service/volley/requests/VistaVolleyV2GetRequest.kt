/*
 * GET JSON request with no body and optional extra headers, built on the shared base class.
 */
package nz.co.garlerex.android.movie.abc.service.volley.requests

import com.android.volley.Request
import com.android.volley.Response
import com.google.gson.Gson

import unnamed.GsonConfig

class VistaVolleyV2GetRequest<T>(url: String,
                                        responseClass: Class<T>,
                                        listener: Response.Listener<T>,
                                        errorListener: Response.ErrorListener,
                                        headers: Map<String, String>?) : VistaVolleyJsonRequest<T>(Request.Method.GET, url, null, responseClass, listener, errorListener, headers) {
    /**
     * Unlike VistaVolleyPostRequest and the delete requests, it parses with the secondary
     * configuration.
     */
    override val deserializer: Gson
        get() = GsonConfig.secondary
}
