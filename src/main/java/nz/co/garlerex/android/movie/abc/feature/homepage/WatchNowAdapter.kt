/*
 * Shows WatchNowSession rows in a RecyclerView, creating one view-binding holder per row and
 * passing each the shared click listener. The diff callback matches rows by sessionId. When only
 * startTime differs, it sends a set of change flags, and the payload bind then rewrites just the
 * session time text instead of rebinding the whole row.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import nz.co.garlerex.android.movie.abc.databinding.ListItemWatchNowSessionBinding

class WatchNowAdapter(private val listener: HomePageClickListener) :
        ListAdapter<WatchNowSession, WatchNowSessionViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WatchNowSessionViewHolder {
        val binding = ListItemWatchNowSessionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
        )

        return WatchNowSessionViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: WatchNowSessionViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Applies partial updates: for the payload setOf(SESSION_TIME_CHANGED), only the time text is
     * set from the current item. A payload that is not a Set, or an unknown flag, returns straight
     * out of this method through the base call, which rebinds the whole row. An empty payload list
     * gets the same full rebind.
     */
    override fun onBindViewHolder(holder: WatchNowSessionViewHolder, position: Int, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            payloads.forEach {
                val changeSet = it as? Set<Int> ?: return super.onBindViewHolder(holder, position, payloads)
                changeSet.forEach { change ->
                    when (change) {
                        SESSION_TIME_CHANGED -> {
                            holder.binding.watchnowSessionTime.text = getItem(position).startTime
                        }
                        else -> {
                            return super.onBindViewHolder(holder, position, payloads)
                        }
                    }
                }
            }

        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }




    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<WatchNowSession>() {

            // An image change returns the default null payload, which forces a full rebind.
            // Otherwise a set of change flags is sent; an empty set falls back to the null payload.
            override fun getChangePayload(oldItem: WatchNowSession, newItem: WatchNowSession): Any? {
                if (oldItem.image != newItem.image) {
                    return super.getChangePayload(oldItem, newItem)
                }

                // Every flag gathered here must be one that the payload bind handles, or that bind
                // falls back to a full rebind.
                val itemChanges = mutableSetOf<Int>()

                if (oldItem.startTime != newItem.startTime) {
                    itemChanges.add(SESSION_TIME_CHANGED)
                }

                return if (itemChanges.isEmpty()) super.getChangePayload(oldItem, newItem) else itemChanges
            }

            // Rows with the same sessionId count as the same row, so a time change updates that
            // row in place.
            override fun areItemsTheSame(oldItem: WatchNowSession, newItem: WatchNowSession) =
                    oldItem.sessionId == newItem.sessionId

            // DiffUtil asks for a change payload only when this returns false for a matched pair.
            override fun areContentsTheSame(oldItem: WatchNowSession, newItem: WatchNowSession) =
                    oldItem == newItem
        }

        /**
         * This flag value travels inside the payload set and is what the payload bind checks.
         */
        private const val SESSION_TIME_CHANGED = 1
    }
}
