/*
 * DELETE JSON request whose extra header map may be null, in which case only the settings headers
 * are sent.
 */
package nz.co.garlerex.android.movie.abc.service.volley.requests

import com.android.volley.Request
import com.android.volley.Response
import com.google.gson.Gson

import unnamed.GsonConfig

class VistaVolleyV2DeleteRequest<T>(url: String,
                                    requestBody: String,
                                    responseClass: Class<T>,
                                    listener: Response.Listener<T>,
                                    errorListener: Response.ErrorListener,
                                    headers: Map<String, String>?) : VistaVolleyJsonRequest<T>(Request.Method.DELETE, url, requestBody, responseClass, listener, errorListener, headers) {
    /**
     * Uses the primary Gson, unlike the V2 GET, POST and PUT requests.
     */
    override val deserializer: Gson
        get() = GsonConfig.primary
}
