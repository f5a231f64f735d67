/*
 * Sends a mark-collected request over Volley and turns its callbacks into a jdeferred promise. The
 * request object is serialized to JSON and posted to a booking URL built from the current host.
 * The parsed MarkCollectedResponse or the Volley error then settles that promise.
 */
package nz.co.garlerex.android.movie.abc.service.restbooking

import com.android.volley.RequestQueue
import com.android.volley.VolleyError

import nz.co.garlerex.android.framework.service.responses.MarkCollectedResponse
import nz.co.garlerex.android.movie.abc.dataprovider.settings.ConnectivitySettings
import nz.co.garlerex.android.movie.abc.service.volley.requests.VistaVolleyPostRequest
import nz.co.garlerex.android.movie.mobileApi.models.ResultCode

import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject

import com.google.inject.Inject
import unnamed.JsonUtils

class RestBookingApi @Inject constructor(
        val requestQueue: RequestQueue,
        val connectivitySettings: ConnectivitySettings
) : IRestBookingApi {

    /**
     * Gets the base URL for the rest api
     */
    private val baseUrl: String
        get() = connectivitySettings.hostUrl + "/WSVistaWebClient/RESTBooking.svc/booking"

    /**
     * Returns at once with an unsettled promise; the outcome arrives later through the Volley
     * callbacks.
     */
    override fun markBookingAsCollected(markBookingAsCollectedRequest : MarkBookingAsCollectedRequest): Promise<MarkCollectedResponse, Throwable, String> {

        val url = "$baseUrl/markcollected"
        val deferred: DeferredObject<MarkCollectedResponse, Throwable, String> = DeferredObject()
        // The !! throws NullPointerException before anything is queued if toJson returns null.
        val body = JsonUtils.toJson(markBookingAsCollectedRequest)
        requestQueue.add(VistaVolleyPostRequest(url,
                body!!,
                MarkCollectedResponse::class.java,
                { response: MarkCollectedResponse ->
                    if (response.result != ResultCode.OK) {
                        deferred.reject(Exception(response.errorDescription))
                    } else {
                        deferred.resolve(response)
                    }
                },
                { error: VolleyError -> deferred.reject(error) }))

        return deferred.promise()
    }
}
