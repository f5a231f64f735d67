package nz.co.garlerex.android.movie.abc.feature.homepage

import nz.co.garlerex.android.movie.abc.feature.advertising.Advertisement
import io.reactivex.Observable as LoyaltyDataObservable
import com.google.common.base.Optional as OptionalValue

/**
 * Defines required fields and operations for Home Page
 */
interface HomePageViewModel {
    /**
     * Emits an empty optional while no cinema name is available.
     */
    val cinemaName: LoyaltyDataObservable<OptionalValue<String>>
    val status: LoyaltyDataObservable<HomePageStatus>
    val watchNowSessions: LoyaltyDataObservable<List<WatchNowSession>>
    val recommendedFilms: LoyaltyDataObservable<List<HomePageFilmViewData>>
    val navigation: LoyaltyDataObservable<HomePageNavigation>
    val advertisements: LoyaltyDataObservable<List<Advertisement>>
    val watchMoreButtonTitle: LoyaltyDataObservable<String>

    /**
     * Reloads home page content; the results arrive through the observables above.
     */
    fun refresh()

    fun initialize()
    /**
     * Releases subscriptions held by the model, so call it when the screen goes away.
     */
    fun clearDisposable()
    fun onWatchNowSessionClicked(session: WatchNowSession)
    fun onWatchNowCinemaPickerClicked()
    fun onRecommendedFilmClicked(film: HomePageFilmViewData)
    fun onRecommendedFilmsFooterClicked()
}
