/*
 * View holder for header rows; bind copies a header item's text into the header text view of its
 * binding.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

import nz.co.garlerex.android.movie.abc.databinding.ListItemWatchNowCinemaPickerHeaderBinding

class WatchNowCinemaPickerHeaderViewHolder(
    val binding: ListItemWatchNowCinemaPickerHeaderBinding
) : WatchNowCinemaPickerViewHolder(binding.root) {

    fun bind(item: WatchNowCinemaPickerListHeaderItem) {
        binding.cinemapickerHeader.text = item.header
    }
}
