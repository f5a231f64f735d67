/*
 * PUT JSON request with an optional body and optional extra headers; the base class adds the
 * settings headers, a 60-second timeout with no retries, and ParseError handling.
 */
package nz.co.garlerex.android.movie.abc.service.volley.requests

import com.android.volley.Request
import com.android.volley.Response
import com.google.gson.Gson

import unnamed.GsonConfig

class VistaVolleyV2PutRequest<T>(url: String,
                                        requestBody: String?,
                                        responseClass: Class<T>,
                                        listener: Response.Listener<T>,
                                        errorListener: Response.ErrorListener,
                                        headers: Map<String, String>?) : VistaVolleyJsonRequest<T>(Request.Method.PUT, url, requestBody, responseClass, listener, errorListener, headers) {


    /**
     * Shares the secondary Gson with the V2 GET and POST requests.
     */
    override val deserializer: Gson
        get() = GsonConfig.secondary
}
