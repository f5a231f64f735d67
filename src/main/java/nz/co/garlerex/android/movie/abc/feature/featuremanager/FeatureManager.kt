/*
 * Declares the feature-flag queries: the full flag list, and a per-type check that resolves to
 * true or false, optionally for one cinema.
 */
package nz.co.garlerex.android.movie.abc.feature.featuremanager

import io.reactivex.Single

interface FeatureManager {
    enum class FeatureType {
        GET_HELP, BOOKING_FEE_OVERRIDE, SOCIAL_SIGN_ON, RECOMMENDATIONS_CONCESSIONS, RECOMMENDATIONS_FILMS, RECOMMENDATIONS_CINEMAS,
        PAYMENT_METHODS, LOYALTY_SESSION_TOKEN, AUTHENTICATION_V2, WATCHLIST, APP_LAUNCH
    }

    val features: Single<List<Feature>>

    fun getFeature(type: FeatureType, cinemaId: String? = null): Single<Boolean>
}
