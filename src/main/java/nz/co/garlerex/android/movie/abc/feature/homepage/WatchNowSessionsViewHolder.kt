/*
 * Shows the watch-now sessions in a nested list whose adapter receives the home page listener for
 * taps.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

import nz.co.garlerex.android.movie.abc.databinding.ListItemHomePageWatchNowSessionsBinding

class WatchNowSessionsViewHolder(
    val binding: ListItemHomePageWatchNowSessionsBinding,
    val listener: HomePageClickListener,
) : HomePageViewHolder(binding.root) {

    fun bind(sessions: List<WatchNowSession>) {
        // The adapter is created on the first bind and kept afterwards, so rebinding only submits
        // the new list to the existing adapter.
        if (binding.recommendedWatchnowSessionList.adapter == null) {
            binding.recommendedWatchnowSessionList.adapter = WatchNowAdapter(listener)
        }

        val watchNowAdapter = binding.recommendedWatchnowSessionList.adapter as WatchNowAdapter
        watchNowAdapter.submitList(sessions)
    }
}
