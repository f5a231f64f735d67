/*
 * Home page list entry holding the adverts that are shown together in one carousel.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

import nz.co.garlerex.android.movie.abc.feature.advertising.Advertisement

data class HomePageAdvertCarouselItem(
    val adverts: List<Advertisement>
) : HomePageListItem()
