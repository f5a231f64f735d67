/*
 * Binds a site-group header row by writing the item's siteGroupName into the header text view of
 * its view binding.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

import nz.co.garlerex.android.movie.abc.databinding.ListItemWatchNowCinemaPickerSiteGroupHeaderBinding

class SiteGroupHeaderViewHolder(
    val binding: ListItemWatchNowCinemaPickerSiteGroupHeaderBinding
) : WatchNowCinemaPickerViewHolder(binding.root) {

    fun bind(item: WatchNowCinemaPickerSiteGroupHeaderItem) {
        binding.cinemapickerSitegroupHeader.text = item.siteGroupName
    }
}
