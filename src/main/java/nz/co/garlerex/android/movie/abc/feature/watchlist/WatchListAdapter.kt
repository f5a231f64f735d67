/*
 * Rows come from a list handed to ListAdapter, which diffs it against the previous list on a
 * background thread and rebinds only the rows that changed. Every holder receives the one listener
 * given to the adapter.
 */
package nz.co.garlerex.android.movie.abc.feature.watchlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import nz.co.garlerex.android.movie.abc.databinding.ListItemFilmWatchlistBinding

/**
 * Lists the films of the watch list and forwards taps on a row or its bookmark to the listener.
 */
class WatchListAdapter(private val listener: WatchListListener) : ListAdapter<WatchListViewData, WatchListHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: WatchListHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WatchListHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = ListItemFilmWatchlistBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WatchListHolder(binding, listener)
    }

    companion object {

        private val DIFF_CALLBACK: DiffUtil.ItemCallback<WatchListViewData> = object : DiffUtil.ItemCallback<WatchListViewData>() {

            override fun areItemsTheSame(oldItem: WatchListViewData, newItem: WatchListViewData): Boolean {
                // Rows are matched by film id, so a film keeps its row identity when the list is
                // reordered.
                return oldItem.filmId == newItem.filmId
            }

            override fun areContentsTheSame(oldItem: WatchListViewData, newItem: WatchListViewData): Boolean {
                // Relies on WatchListViewData's equals, and a row that differs is rebound in
                // place.
                return oldItem == newItem
            }
        }
    }
}
