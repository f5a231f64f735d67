/*
 * Builds a signature header from a request's date, request id and body strings, all of which the
 * caller passes in.
 */
package nz.co.garlerex.android.movie.abc.service.restdata.headers

import com.android.volley.Header

/**
 * Signs a request: the header carries the HMAC of its request id, date, API token and body.
 */
interface HmacProvider {
    fun getHmacHeader(date: String, requestId: String, requestBody: String): Header
}
