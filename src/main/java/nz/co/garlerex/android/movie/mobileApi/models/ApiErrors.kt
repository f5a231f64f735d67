/*
 * Turns Volley request failures into domain errors for callers. Connection problems become a
 * general connection error, while every other failure becomes a response error carrying the HTTP
 * status code and the response body decoded as text. The private decoder reads the charset from
 * the response headers and returns null rather than throwing, so building an error never fails on
 * a bad body.
 */
package nz.co.garlerex.android.movie.mobileApi.models

import com.android.volley.NetworkError
import com.android.volley.NetworkResponse
import com.android.volley.NoConnectionError
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import java.nio.charset.Charset

/**
 * Any decoding failure, including missing data or an unknown charset, yields null instead of
 * throwing. UTF-8 is used when the headers name no charset.
 */
private fun getResponseString(response: NetworkResponse?): String? {
    return try {
        if (response != null) {
            // parseCharset takes the charset parameter of the Content-Type header, so "text/html;
            // charset=ISO-8859-1" decodes as ISO-8859-1.
            val charset =
                Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8"))
            String(response.data, charset)
        } else {
            null
        }
    } catch (ex: Throwable) {
        null
    }
}

/**
 * The ServerError branch and the fallback branch build the same value, and both the status code
 * and the body are null when the error has no networkResponse.
 */
fun mapToDomainError(volleyError: VolleyError): Throwable = when (volleyError) {
    is NoConnectionError, is NetworkError, is TimeoutError -> GeneralConnectionError()
    is ServerError -> ResponseError(
        volleyError.networkResponse?.statusCode,
        getResponseString(
            volleyError.networkResponse
        )
    )
    else -> ResponseError(
        volleyError.networkResponse?.statusCode,
        getResponseString(
            volleyError.networkResponse
        )
    )
}
