/*
 * A mutable request whose fields are set one by one and then turned into a query string.
 */
package nz.co.garlerex.android.movie.mobileApi.models

/**
 * Films of the given cinemas (all cinemas when none are given) for one sales channel; with a user
 * session the answer is fitted to the signed-in member.
 */
class GetFilmsRequest {
    /**
     * Each element becomes its own cinemaId parameter, so ["1","2"] gives cinemaId=1&cinemaId=2,
     * and the empty default adds none.
     */
    var cinemaId: Array<String> = emptyArray()
    var salesChannel: String? = null
    var userSessionId: String? = null

    fun toUrlQueryString(): String =
            toUrlQuery("cinemaId" to cinemaId, "salesChannel" to salesChannel, "userSessionId" to userSessionId)
}
