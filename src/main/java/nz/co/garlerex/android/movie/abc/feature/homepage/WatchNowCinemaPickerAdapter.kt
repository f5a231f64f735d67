/*
 * Shows a mixed cinema-picker list of list headers, site-group headers and cinema rows. Each
 * item's subtype picks a view type, and the view type picks the holder and layout to inflate; only
 * cinema holders get the listener. setItems replaces the whole list and lets DiffUtil, which
 * compares items by equality, send the insert, remove and move notifications.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import nz.co.garlerex.android.movie.abc.databinding.ListItemWatchNowCinemaPickerCinemaBinding
import nz.co.garlerex.android.movie.abc.databinding.ListItemWatchNowCinemaPickerHeaderBinding
import nz.co.garlerex.android.movie.abc.databinding.ListItemWatchNowCinemaPickerSiteGroupHeaderBinding
import nz.co.garlerex.android.movie.abc.feature.homepage.WatchNowCinemaPickerAdapter.WatchNowCinemaPickerAdapterConstants.CINEMA_ITEM_VIEW_TYPE
import nz.co.garlerex.android.movie.abc.feature.homepage.WatchNowCinemaPickerAdapter.WatchNowCinemaPickerAdapterConstants.LIST_HEADER
import nz.co.garlerex.android.movie.abc.feature.homepage.WatchNowCinemaPickerAdapter.WatchNowCinemaPickerAdapterConstants.SITE_GROUP_HEADER_VIEW_TYPE
import nz.co.garlerex.android.movie.abc.utils.exhaustive

class WatchNowCinemaPickerAdapter(
    private val listener: WatchNowCinemaPickerListener
) : RecyclerView.Adapter<WatchNowCinemaPickerViewHolder>() {

    /**
     * View-type ids. getItemViewType and onCreateViewHolder must agree on them, and they must stay
     * distinct.
     */
    object WatchNowCinemaPickerAdapterConstants {
        const val LIST_HEADER = 1
        const val SITE_GROUP_HEADER_VIEW_TYPE = 2
        const val CINEMA_ITEM_VIEW_TYPE = 3
    }

    private var items: List<WatchNowCinemaPickerListItem> = emptyList()

    fun getItem(position: Int) = items[position]

    override fun getItemCount(): Int = items.size

    /**
     * The when has no else branch, so these three classes cover every list-item subtype; a new
     * subtype will not compile until it is mapped here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is WatchNowCinemaPickerListHeaderItem -> LIST_HEADER
            is WatchNowCinemaPickerSiteGroupHeaderItem -> SITE_GROUP_HEADER_VIEW_TYPE
            is WatchNowCinemaPickerCinemaItem -> CINEMA_ITEM_VIEW_TYPE
        }
    }

    /**
     * Returns a copy of the current list, detached from the adapter's field.
     */
    fun getItems(): List<WatchNowCinemaPickerListItem> = items.toList()

    /**
     * The field is swapped before dispatching, so the binds that the notifications trigger read
     * the new list. Both identity and contents are judged by equality, so an edited cinema item
     * shows as a removal plus an insertion rather than a change. Moves are detected because the
     * flag is true.
     */
    fun setItems(newItems: List<WatchNowCinemaPickerListItem>) {
        val oldItems = items
        items = newItems
        DiffUtil.calculateDiff(
            SimpleListItemDiffCallback(
                oldItems,
                items
            ),
            true
        ).dispatchUpdatesTo(this)
    }

    /**
     * The casts hold because onCreateViewHolder built each holder from this position's view type;
     * a mismatch would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: WatchNowCinemaPickerViewHolder, position: Int) {
        when (holder) {
            is WatchNowCinemaPickerHeaderViewHolder -> holder.bind(items[position] as WatchNowCinemaPickerListHeaderItem)
            is SiteGroupHeaderViewHolder -> holder.bind(items[position] as WatchNowCinemaPickerSiteGroupHeaderItem)
            is CinemaViewHolder -> holder.bind(items[position] as WatchNowCinemaPickerCinemaItem)
        }.exhaustive
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WatchNowCinemaPickerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // getItemViewType only returns ids 1 to 3; any other value throws
        // IllegalArgumentException.
        return when (viewType) {
            LIST_HEADER -> WatchNowCinemaPickerHeaderViewHolder(
                ListItemWatchNowCinemaPickerHeaderBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            SITE_GROUP_HEADER_VIEW_TYPE -> SiteGroupHeaderViewHolder(
                ListItemWatchNowCinemaPickerSiteGroupHeaderBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            CINEMA_ITEM_VIEW_TYPE -> CinemaViewHolder(
                ListItemWatchNowCinemaPickerCinemaBinding.inflate(
                    inflater,
                    parent,
                    false
                ), listener
            )

            else -> throw IllegalArgumentException("Unsupported view type: $viewType")
        }
    }
}
