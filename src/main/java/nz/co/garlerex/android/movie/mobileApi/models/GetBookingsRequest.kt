/*
 * Builds the query string for the bookings call.
 */
package nz.co.garlerex.android.movie.mobileApi.models

/**
 * The bookings of the signed-in member, found through the user session.
 */
class GetBookingsRequest {
    var userSessionId: String? = null

    /**
     * mergeChildren is always true, and a null userSessionId is dropped, giving
     * ?mergeChildren=true.
     */
    fun toUrlQueryString(): String = toUrlQuery("userSessionId" to userSessionId, "mergeChildren" to true)
}
