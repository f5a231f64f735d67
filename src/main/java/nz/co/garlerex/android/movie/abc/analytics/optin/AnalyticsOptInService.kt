/*
 * Declares how an analytics consent choice is recorded and how the opt-in check is observed.
 */
package nz.co.garlerex.android.movie.abc.analytics.optin

import io.reactivex.Observable

interface AnalyticsOptInService {
    fun allowToSendAnalytics(allowed: Boolean)
    fun checkAnalyticsTrackingOptIn(): Observable<Boolean>
}
