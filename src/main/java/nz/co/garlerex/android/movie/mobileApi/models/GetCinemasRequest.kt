/*
 * Builds the cinemas query, so a null zone gives an empty string and zone Z1 gives ?zoneId=Z1.
 */
package nz.co.garlerex.android.movie.mobileApi.models

/**
 * Cinemas of one zone (the app's client id); a null zone asks for all cinemas.
 */
data class GetCinemasRequest(val zoneId: String?) {
    fun toUrlQueryString(): String = toUrlQuery("zoneId" to zoneId)
}
