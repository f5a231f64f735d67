/*
 * Home page list entry that wraps one recommended film for display.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

data class HomePageRecommendedFilmItem(
    val film: HomePageFilmViewData
) : HomePageListItem()
