/*
 * Binds a plain header row by setting the item's header text.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

import nz.co.garlerex.android.movie.abc.databinding.ListItemHomePageHeaderBinding

class HeaderViewHolder(
    val binding: ListItemHomePageHeaderBinding
) : HomePageViewHolder(binding.root) {
    fun bind(item: HomePageHeaderItem) {
        binding.homepageHeader.setText(item.header)
    }
}
