/*
 * Shows one recommended film through data binding and passes taps on the whole row to the click
 * listener.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

import nz.co.garlerex.android.movie.abc.databinding.ListItemHomePageRecommendedFilmBinding

class RecommendedFilmViewHolder(
    val binding: ListItemHomePageRecommendedFilmBinding,
    val listener: HomePageClickListener
) : HomePageViewHolder(binding.root) {
    fun bind(item: HomePageRecommendedFilmItem) {
        binding.film = item.film
        // Applies the binding now so that a recycled row shows the new film at once.
        binding.executePendingBindings()
        binding.root.setOnClickListener {
            listener.onRecommendedFilmClick(item.film)
        }
    }
}
