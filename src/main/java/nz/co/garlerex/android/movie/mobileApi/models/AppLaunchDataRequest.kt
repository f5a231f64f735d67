/*
 * Carries the single token sent with an app launch data request.
 */
package nz.co.garlerex.android.movie.mobileApi.models

data class AppLaunchDataRequest(val connectApiToken: String)
