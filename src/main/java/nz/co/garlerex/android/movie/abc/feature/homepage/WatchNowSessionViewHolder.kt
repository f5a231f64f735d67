/*
 * Binds one watch-now session into a list row and reports taps on that row to the home page
 * listener.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.ListItemWatchNowSessionBinding

class WatchNowSessionViewHolder(
    val binding: ListItemWatchNowSessionBinding,
    val listener: HomePageClickListener
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(session: WatchNowSession) {
        binding.session = session
        // The lambda captures the session being bound now, so a reused holder reports its current
        // item.
        binding.root.setOnClickListener { listener.onWatchNowSessionClicked(session) }

        // Icon, visibility and text are set on every bind because RecyclerView reuses holders
        // across rows.
        binding.watchnowSessionTime.icon = binding.root.resources.getDrawable(R.drawable.ic_schedule)
        binding.watchnowSessionTime.visible = true
        binding.watchnowSessionTime.text = session.startTime
    }
}
