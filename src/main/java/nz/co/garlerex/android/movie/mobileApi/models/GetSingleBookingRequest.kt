package nz.co.garlerex.android.movie.mobileApi.models

/**
 * Builds the query suffix for a single booking lookup, and it always ends with mergeChildren=true.
 */
data class GetSingleBookingRequest(val userSessionId: String?, val cinemaId: String?) {
    fun toUrlQueryString(): String {
        val sb = StringBuilder()
        // The leading "?" is always added. For example, ("a", "b") gives
        // "?userSessionId=a&CinemaId=b&mergeChildren=true".
        sb.append("?")
        sb.append("userSessionId=").append(userSessionId.orEmpty())
        sb.append("&")
        sb.append("CinemaId=").append(cinemaId.orEmpty()).append("&mergeChildren=true")
        return sb.toString()
    }
}
