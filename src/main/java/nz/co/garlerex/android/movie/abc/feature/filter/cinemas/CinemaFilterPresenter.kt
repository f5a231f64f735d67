/*
 * Presenter contract for the cinemas page; it receives its CinemaFilterView through setView,
 * region choices as a nullable SiteGroupEntity, and cinema choices as a list.
 */
package nz.co.garlerex.android.movie.abc.feature.filter.cinemas

import nz.co.garlerex.android.movie.abc.models.Cinema
import nz.co.garlerex.android.movie.mobileApi.models.SiteGroupEntity

/**
 * Keeps the filter's region and cinema choice and shows it on the cinemas page.
 */
interface CinemaFilterPresenter {
    fun setView(view: CinemaFilterView)

    fun onCinemasSelected(selectedCinemas: List<Cinema>)

    fun onRegionFilterOpened()

    fun onRegionSelected(siteGroup: SiteGroupEntity?)

    fun onViewReady()
}
