/*
 * Binds one cinema row in the watch-now cinema picker. A tap passes the whole item to the
 * listener, and a tick shows only for the selected cinema.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

import android.view.View
import nz.co.garlerex.android.movie.abc.databinding.ListItemWatchNowCinemaPickerCinemaBinding

class CinemaViewHolder(
    val binding: ListItemWatchNowCinemaPickerCinemaBinding,
    val listener: WatchNowCinemaPickerListener
) : WatchNowCinemaPickerViewHolder(binding.root) {
    fun bind(item: WatchNowCinemaPickerCinemaItem) {
        binding.cinemapickerCinemaname.setText(item.cinema.name)
        binding.root.setOnClickListener {
            listener.onCinemaClicked(item)
        }
        // INVISIBLE instead of GONE keeps the tick's space, so names line up whether or not the
        // row is selected.
        binding.cinemapickerImgSelected.visibility =
            if (item.cinema.isSelected) View.VISIBLE else View.INVISIBLE
    }
}
