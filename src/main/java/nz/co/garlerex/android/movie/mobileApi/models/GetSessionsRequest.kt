/*
 * A mutable filter that is set field by field and then rendered as a query string by
 * toUrlQueryString.
 */
package nz.co.garlerex.android.movie.mobileApi.models

import org.joda.time.DateTime

/**
 * Sessions filtered by film, cinemas, date range and territory. offset is the time of day at which
 * the business day starts. The territory travels as a header, not in the query.
 */
class GetSessionsRequest {
    var salesChannel: String? = null
    var offset: Int? = null
    /**
     * Left out of toUrlQueryString, so it reaches the server only if the caller adds it itself.
     */
    var territoryId: String? = null
    var filmId: String? = null
    var cinemaId: Array<String> = emptyArray()
    /**
     * Joda DateTime goes through toString, giving ISO 8601 text with its offset, and URLEncoder
     * turns the colons into %3A and a plus into %2B.
     */
    var start: DateTime? = null
    var end: DateTime? = null
    var includeStartedSessions: Boolean? = null

    fun toUrlQueryString(): String = toUrlQuery(
            "salesChannel" to salesChannel,
            "offset" to offset,
            "filmId" to filmId,
            "cinemaId" to cinemaId,
            "start" to start,
            "end" to end,
            "includeStartedSessions" to includeStartedSessions
    )

    /**
     * Appends the query, so a log line shows the filters, for example
     * GetSessionsRequest?filmId=F1. With nothing set, it is just the class name.
     */
    override fun toString(): String = "GetSessionsRequest" + toUrlQueryString()
}
