/*
 * Binds the cinema picker header row: it shows the cinema name and the header text, and a tap on
 * the name calls the listener's onChangeCinemaClicked.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.ListItemHomePageCinemaPickerHeaderBinding
import nz.co.garlerex.android.movie.abc.ui.utils.setDrawableEnd

class CinemaPickerHeaderViewHolder(
    val binding: ListItemHomePageCinemaPickerHeaderBinding,
    val listener: HomePageClickListener
) : HomePageViewHolder(binding.root) {
    fun bind(item: HomePageCinemaPickerHeaderItem) {
        binding.homepageWatchnowCinemaName.setText(item.cinemaName)
        binding.homepageWatchnowCinemaName.setOnClickListener { listener.onChangeCinemaClicked() }
        binding.homepageWatchnowHeader.setText(item.header)

        // This runs on every bind, so a recycled holder gets the end drawable again along with its
        // new text.
        binding.homepageWatchnowCinemaName.setDrawableEnd(
            binding.root.context,
            R.drawable.ic_location_white,
            R.dimen.default_space,
            R.dimen.default_space,
            R.color.accent,
            R.dimen.default_space_x0_25
        )
    }
}
