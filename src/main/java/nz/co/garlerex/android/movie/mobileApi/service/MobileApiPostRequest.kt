/*
 * The POST form of MobileApiRequest, where the body is a required, already serialised String that
 * Volley's JsonRequest sends as UTF-8 JSON. Everything else comes from the parent.
 */
package nz.co.garlerex.android.movie.mobileApi.service

import com.android.volley.Request
import com.android.volley.Response

class MobileApiPostRequest<T>(
        url: String,
        requestBody: String,
        responseClass: Class<T>,
        listener: Response.Listener<T>,
        errorListener: Response.ErrorListener,
        headers: Map<String, String>?
) : MobileApiRequest<T>(Request.Method.POST, url, requestBody, responseClass, listener, errorListener, headers)
