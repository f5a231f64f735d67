/*
 * The GET form of MobileApiRequest, which passes null as the body. Response reading, headers and
 * the retry policy all come from the parent.
 */
package nz.co.garlerex.android.movie.mobileApi.service

import com.android.volley.Request
import com.android.volley.Response

class MobileApiGetRequest<T>(
        url: String,
        responseClass: Class<T>,
        listener: Response.Listener<T>,
        errorListener: Response.ErrorListener,
        headers: Map<String, String>?
) : MobileApiRequest<T>(Request.Method.GET, url, null, responseClass, listener, errorListener, headers)
