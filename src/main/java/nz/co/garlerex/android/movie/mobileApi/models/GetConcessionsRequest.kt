/*
 * Builds the concessions query from four parameters, leaving out the null ones.
 */
package nz.co.garlerex.android.movie.mobileApi.models

/**
 * Concessions of a cinema, grouped by tabs. The loyalty access token, when there is one, lets the
 * server add member-only items and discounts.
 */
data class GetConcessionsRequest(
        val cinemaId: String,
        val loyaltySessionToken: String?,
        val clientId: String?,
        val cinemaOperatorCode: String
) {
    /**
     * An empty operator code becomes null, so it is dropped rather than sent as
     * cinemaOperatorCode= with no value. For example, cinema C1 with empty code gives
     * ?cinemaId=C1.
     */
    fun toUrlQueryString(): String = toUrlQuery(
            "cinemaId" to cinemaId,
            "loyaltySessionToken" to loyaltySessionToken,
            "clientId" to clientId,
            "cinemaOperatorCode" to cinemaOperatorCode.ifEmpty { null }
    )
}
