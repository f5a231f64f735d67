/*
 * List row holding a site group's name, shown as a header.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

data class WatchNowCinemaPickerSiteGroupHeaderItem(
    val siteGroupName: String
) : WatchNowCinemaPickerListItem()
