/*
 * Builds the query, and a null version gives an empty string rather than appVersion=null.
 */
package nz.co.garlerex.android.movie.mobileApi.models

/**
 * In-app messages for one version of the app.
 */
data class GetInAppMessagesRequest(val appVersion: String?) {
    fun toUrlQueryString(): String = toUrlQuery("appVersion" to appVersion)
}
