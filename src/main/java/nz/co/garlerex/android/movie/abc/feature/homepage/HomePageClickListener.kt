/*
 * The owner of the home page implements these, so its rows and buttons report taps without knowing
 * what opens.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

/**
 * Told what was tapped on the home page.
 */
interface HomePageClickListener {
    fun onRecommendedFilmClick(film: HomePageFilmViewData)

    fun onRetryClick()

    fun onWatchNowSessionClicked(session: WatchNowSession)

    fun onChangeCinemaClicked()
}
