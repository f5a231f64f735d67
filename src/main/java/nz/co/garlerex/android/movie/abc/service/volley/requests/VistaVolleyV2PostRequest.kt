/*
 * POST JSON request whose body may be null; unlike VistaVolleyPostRequest, it adds no date,
 * request id or HMAC headers, only the settings headers and any extras given.
 */
package nz.co.garlerex.android.movie.abc.service.volley.requests

import com.android.volley.Request
import com.android.volley.Response
import com.google.gson.Gson

import unnamed.GsonConfig

class VistaVolleyV2PostRequest<T>(url: String,
                                         requestBody: String?,
                                         responseClass: Class<T>,
                                         listener: Response.Listener<T>,
                                         errorListener: Response.ErrorListener,
                                         headers: Map<String, String>?) : VistaVolleyJsonRequest<T>(Request.Method.POST, url, requestBody, responseClass, listener, errorListener, headers) {

    /**
     * Replies are parsed with the secondary Gson configuration.
     */
    override val deserializer: Gson
        get() = GsonConfig.secondary
}
