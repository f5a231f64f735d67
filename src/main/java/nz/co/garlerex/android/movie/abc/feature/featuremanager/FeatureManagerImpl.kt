/*
 * Answers feature-flag questions by mapping each FeatureType to a flag name, looking that name up
 * through the repository, and reducing the result to a Boolean. An absent flag counts as off. A
 * flag whose availability varies by cinema is on only for the cinemas in its list. WATCHLIST is
 * the one type built from three flags, and all three must be on. The full list passes straight
 * through from the repository.
 */
package nz.co.garlerex.android.movie.abc.feature.featuremanager

import com.google.inject.Inject
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.rxkotlin.Observables
import com.google.common.base.Optional
import io.reactivex.Single
import io.reactivex.internal.operators.observable.ObservableSingleSingle

class FeatureManagerImpl
@Inject constructor(private val featureManagerRepository: FeatureManagerRepository) : FeatureManager {

    private fun getFeatureValue(featureName: String, cinemaId: String?): Single<Boolean> {
        return SingleMap(featureManagerRepository.getFeature(featureName), { mapFeatureValueResult(it, cinemaId) })
    }

    // Example: with availabilityVariesByCinema true and ids ["1","2"], cinemaId "2" gives true,
    // while "3" or null gives false. With availabilityVariesByCinema false, any cinemaId,
    // including null, gives true.
    private fun mapFeatureValueResult(feature: Optional<Feature>, cinemaId: String?): Boolean {
        if (!feature.isPresent) return false
        val theFeature = feature.get()
        if (!theFeature.availabilityVariesByCinema) return true
        if (cinemaId == null) return false
        // A null id list means no cinema has the flag, so the result is false.
        return theFeature.perCinemaAvailabilityCinemaIds?.any { it == cinemaId } ?: false
    }

    private fun getWatchlist(cinemaId: String?): Single<Boolean> {
        val watchlistGetEnabled = getFeatureValue("Connect.Loyalty.Watchlist.Get", cinemaId).toObservable()
        val watchlistAddEnabled = getFeatureValue("Connect.Loyalty.Watchlist.Add", cinemaId).toObservable()
        val watchlistDeleteEnabled = getFeatureValue("Connect.Loyalty.Watchlist.Delete", cinemaId).toObservable()

        // Each source is a Single turned into an Observable, so combineLatest emits one Triple
        // once all three lookups have succeeded. ObservableSingleSingle then turns that emission
        // back into a Single. An error from any lookup reaches the subscriber.
        return ObservableSingleSingle(ObservableMap(Observables.combineLatest(watchlistGetEnabled, watchlistAddEnabled, watchlistDeleteEnabled), { mapWatchlistResult(it) }), null)
    }

    private fun mapWatchlistResult(items: Triple<Boolean, Boolean, Boolean>): Boolean {
        // Example: get on, add on and delete off gives false.
        return items.first && items.second && items.third
    }

    // This when is an expression over an enum, so it must cover every FeatureType; adding a type
    // needs a new branch here.
    override fun getFeature(type: FeatureManager.FeatureType, cinemaId: String?): Single<Boolean> {
        return when (type) {
            FeatureManager.FeatureType.GET_HELP -> getFeatureValue("Connect.Mobile.GetHelp", cinemaId)
            FeatureManager.FeatureType.BOOKING_FEE_OVERRIDE -> getFeatureValue("Connect.Mobile.Order.BookingFeeOverride", cinemaId)
            FeatureManager.FeatureType.SOCIAL_SIGN_ON -> getFeatureValue("Connect.Loyalty.JwtAuthentication", cinemaId)
            FeatureManager.FeatureType.RECOMMENDATIONS_CONCESSIONS -> getFeatureValue("Connect.Mobile.Recommendations.Concessions", cinemaId)
            FeatureManager.FeatureType.RECOMMENDATIONS_FILMS -> getFeatureValue("Connect.Mobile.Recommendations.Films", cinemaId)
            FeatureManager.FeatureType.RECOMMENDATIONS_CINEMAS -> getFeatureValue("Connect.Mobile.Recommendations.Cinemas", cinemaId)
            FeatureManager.FeatureType.PAYMENT_METHODS -> getFeatureValue("Connect.Mobile.PaymentMethods", cinemaId)
            FeatureManager.FeatureType.LOYALTY_SESSION_TOKEN -> getFeatureValue("Connect.Authentication.LoyaltySessionToken", cinemaId)
            FeatureManager.FeatureType.AUTHENTICATION_V2 -> getFeatureValue("Connect.Mobile.ConnectJwtAuthenticationFallback", cinemaId)
            FeatureManager.FeatureType.WATCHLIST -> getWatchlist(cinemaId)
            FeatureManager.FeatureType.APP_LAUNCH -> getFeatureValue("Connect.Mobile.AppLaunch", cinemaId)
        }
    }

    // Returns the list unfiltered, whether it came from the API, the stored copy or the in-memory
    // cache.
    override val features: Single<List<Feature>>
        get() = featureManagerRepository.features
}
