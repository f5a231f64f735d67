package nz.co.garlerex.android.movie.mobileApi.models

/**
 * Builds the query suffix for a single booking lookup, and it always ends with mergeChildren=true.
 */
data class GetSingleBookingRequest(val userSessionId: String?, val cinemaId: String?) {
    fun toUrlQueryString(): String {
        val sb = StringBuilder()
        // The leading "?" is added only when both ids are non-empty. For example, ("a", "b") gives
        // "?userSessionId=a&CinemaId=b&mergeChildren=true".
        if (!userSessionId.isNullOrEmpty() && !cinemaId.isNullOrEmpty()) {
            sb.append("?")
        }
        sb.append("userSessionId=").append(userSessionId)
        if (!userSessionId.isNullOrEmpty()) {
            sb.append("&")
        }
        sb.append("CinemaId=").append(cinemaId).append("&mergeChildren=true")
        return sb.toString()
    }
}
