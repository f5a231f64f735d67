/*
 * Contract between the home page screen and its state source. The screen observes the exposed
 * streams for cinema, status, sessions, films, adverts and navigation. It reports user actions
 * back through the click callbacks.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

import nz.co.garlerex.android.movie.abc.feature.advertising.Advertisement
import io.reactivex.Observable
import com.google.common.base.Optional

/**
 * Defines required fields and operations for Home Page
 */
interface HomePageViewModel {
    /**
     * Optional is used because RxJava 2 observables cannot emit null, so a missing cinema name is
     * sent as an absent value.
     */
    val cinemaName: Observable<Optional<String>>
    val status: Observable<HomePageStatus>
    val watchNowSessions: Observable<List<WatchNowSession>>
    val recommendedFilms: Observable<List<HomePageFilmViewData>>
    val navigation: Observable<HomePageNavigation>
    val advertisements: Observable<List<Advertisement>>
    val watchMoreButtonTitle: Observable<String>

    fun refresh()

    fun initialize()
    fun clearDisposable()
    fun onWatchNowSessionClicked(session: WatchNowSession)
    fun onWatchNowCinemaPickerClicked()
    fun onRecommendedFilmClicked(film: HomePageFilmViewData)
    fun onRecommendedFilmsFooterClicked()
}
