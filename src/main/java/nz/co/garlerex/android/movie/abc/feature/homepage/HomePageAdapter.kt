/*
 * Renders the home page as a RecyclerView list of six row kinds, each mapped to a view-type
 * constant and its own view holder. ListAdapter diffs each submitted list with DIFF_CALLBACK. When
 * only the watch-now row's sessions change, the callback emits a payload set, and the partial-bind
 * override then rebinds just the sessions instead of the whole row. Click events reach the holders
 * through the shared HomePageClickListener. The watch-now row's horizontal session list gets its
 * layout manager and spacing once, when its holder is created.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.ListHomePageRetryButtonItemBinding
import nz.co.garlerex.android.movie.abc.databinding.ListItemAdvertComponentBinding
import nz.co.garlerex.android.movie.abc.databinding.ListItemHomePageCinemaPickerHeaderBinding
import nz.co.garlerex.android.movie.abc.databinding.ListItemHomePageHeaderBinding
import nz.co.garlerex.android.movie.abc.databinding.ListItemHomePageRecommendedFilmBinding
import nz.co.garlerex.android.movie.abc.databinding.ListItemHomePageWatchNowSessionsBinding
import nz.co.garlerex.android.movie.abc.utils.exhaustive

class HomePageAdapter(
    private val listener: HomePageClickListener
) : ListAdapter<HomePageListItem, HomePageViewHolder>(DIFF_CALLBACK) {

    override fun getItemViewType(position: Int): Int {
        val itemType = getItem(position)
        // Because this when is returned as a value, it must cover every HomePageListItem subtype
        // to compile. A new item kind therefore needs a view type here and a case in
        // onCreateViewHolder.
        return when (itemType) {
            is HomePageAdvertCarouselItem -> ADVERT_CAROUSEL_VIEW_TYPE
            is HomePageWatchNowItem -> WATCH_NOW_SESSIONS_VIEW_TYPE
            is HomePageRecommendedFilmItem -> RECOMMENDED_FILM_VIEW_TYPE
            is HomePageHeaderItem -> HEADER_VIEW_TYPE
            is HomePageRetryItem -> RETRY_BUTTON_VIEW_TYPE
            is HomePageCinemaPickerHeaderItem -> CINEMA_PICKER_HEADER_VIEW_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomePageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ADVERT_CAROUSEL_VIEW_TYPE -> {
                val binding = ListItemAdvertComponentBinding.inflate(inflater, parent, false)
                AdvertCarouselViewHolder(binding)
            }

            WATCH_NOW_SESSIONS_VIEW_TYPE -> {
                val binding =
                    ListItemHomePageWatchNowSessionsBinding.inflate(inflater, parent, false)
                createWatchNowView(binding)
                WatchNowSessionsViewHolder(binding, listener)
            }

            RECOMMENDED_FILM_VIEW_TYPE -> {
                val binding =
                    ListItemHomePageRecommendedFilmBinding.inflate(inflater, parent, false)
                RecommendedFilmViewHolder(binding, listener)
            }

            HEADER_VIEW_TYPE -> {
                val binding = ListItemHomePageHeaderBinding.inflate(inflater, parent, false)
                HeaderViewHolder(binding)
            }

            RETRY_BUTTON_VIEW_TYPE -> {
                val binding = ListHomePageRetryButtonItemBinding.inflate(inflater, parent, false)
                RetryButtonViewHolder(binding, listener)
            }

            CINEMA_PICKER_HEADER_VIEW_TYPE -> {
                val binding =
                    ListItemHomePageCinemaPickerHeaderBinding.inflate(inflater, parent, false)
                CinemaPickerHeaderViewHolder(binding, listener)
            }

            else -> throw IllegalArgumentException("Unsupported view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: HomePageViewHolder, position: Int) {
        val item = getItem(position)
        // The casts depend on getItemViewType and onCreateViewHolder pairing each item kind with
        // its holder type. A mismatch throws ClassCastException.
        when (holder) {
            is AdvertCarouselViewHolder -> holder.bind(item as HomePageAdvertCarouselItem)
            is WatchNowSessionsViewHolder -> holder.bind((item as HomePageWatchNowItem).sessions)
            is RecommendedFilmViewHolder -> holder.bind(item as HomePageRecommendedFilmItem)
            is HeaderViewHolder -> holder.bind(item as HomePageHeaderItem)
            is RetryButtonViewHolder -> holder.bind(item as HomePageRetryItem)
            is CinemaPickerHeaderViewHolder -> holder.bind(item as HomePageCinemaPickerHeaderItem)
        }.exhaustive
    }

    override fun onBindViewHolder(
        holder: HomePageViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // Payloads come from getChangePayload as Sets of flags. A Set holding only
        // WATCH_NOW_ITEM_SESSIONS_CHANGED rebinds just the sessions. An empty Set calls no bind. A
        // non-Set payload or any other flag falls back to super, which does a full bind.
        if (payloads.isNotEmpty() && holder is WatchNowSessionsViewHolder) {
            for (payload in payloads) {
                ((payload as? Set<*>) ?: run {
                    super.onBindViewHolder(holder, position, payloads)
                    return
                }).forEach { type ->
                    if (type == WATCH_NOW_ITEM_SESSIONS_CHANGED) {
                        // The item is read again at this position, so the newest list contents are
                        // bound.
                        val item = getItem(position) as HomePageWatchNowItem
                        holder.bind(item.sessions)
                    } else {
                        super.onBindViewHolder(holder, position, payloads)
                        return
                    }
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * This is called from onCreateViewHolder and not from bind, so each inflated list gets one
     * layout manager and one decoration. Adding them on every bind would stack decorations on
     * recycled views.
     */
    private fun createWatchNowView(binding: ListItemHomePageWatchNowSessionsBinding) {
        binding.recommendedWatchnowSessionList.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recommendedWatchnowSessionList.addItemDecoration(object :
            DividerItemDecoration(binding.root.context, DividerItemDecoration.HORIZONTAL) {

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {

                // Example with space = 8 px: the first child gets left 16 and right 8, middle
                // children get 8 and 8, and the last gets 8 and 16. This gives 16 px between items
                // and at both ends. A single item matches 0 first, so it gets the first-item
                // offsets.
                val position = parent.getChildLayoutPosition(view)
                val space = parent.resources.getDimensionPixelSize(R.dimen.default_space_x0_5)
                // A view with no layout position, such as one being removed, gets no offsets set
                // here.
                if (position == RecyclerView.NO_POSITION) return
                when (position) {
                    0 -> {
                        outRect.left = space * 2
                        outRect.right = space
                    }

                    state.itemCount - 1 -> {
                        outRect.left = space
                        outRect.right = space * 2
                    }

                    else -> {
                        outRect.left = space
                        outRect.right = space
                    }
                }
            }
        })
    }

    companion object {
        /**
         * View type IDs that link getItemViewType to onCreateViewHolder. Each value must be
         * unique.
         */
        const val ADVERT_CAROUSEL_VIEW_TYPE = 1
        const val WATCH_NOW_SESSIONS_VIEW_TYPE = 2
        const val RECOMMENDED_FILM_VIEW_TYPE = 3
        const val HEADER_VIEW_TYPE = 4
        const val RETRY_BUTTON_VIEW_TYPE = 5
        const val CINEMA_PICKER_HEADER_VIEW_TYPE = 6

        /**
         * Flag put into the change payload set when a watch-now item's sessions differ.
         */
        private const val WATCH_NOW_ITEM_SESSIONS_CHANGED = 1000

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<HomePageListItem>() {
            // Suppresses the lint check on comparing items with == here. Content equality relies
            // on each item type's equals.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(
                itemOne: HomePageListItem,
                itemTwo: HomePageListItem
            ): Boolean {
                return itemOne == itemTwo
            }

            override fun areItemsTheSame(
                itemOne: HomePageListItem,
                itemTwo: HomePageListItem
            ): Boolean {
                // Advert carousel and watch-now rows count as one lasting row each, so any two of
                // the same kind match. Their changes then go through content comparison and
                // payloads instead of a remove and an insert. Recommended films match by filmId,
                // and every other kind matches only by full equality.
                return when {
                    itemOne is HomePageAdvertCarouselItem && itemTwo is HomePageAdvertCarouselItem -> true
                    itemOne is HomePageRecommendedFilmItem && itemTwo is HomePageRecommendedFilmItem -> itemOne.film.filmId == itemTwo.film.filmId
                    itemOne is HomePageWatchNowItem && itemTwo is HomePageWatchNowItem -> true
                    else -> itemOne == itemTwo
                }
            }

            override fun getChangePayload(
                oldItem: HomePageListItem,
                newItem: HomePageListItem
            ): Any? {
                // DiffUtil calls this only for items that are the same but have different
                // contents. A watch-now row whose sessions are equal returns an empty set, and the
                // partial bind then skips it.
                if (oldItem is HomePageWatchNowItem && newItem is HomePageWatchNowItem) {
                    val changes = mutableSetOf<Int>()
                    if (oldItem.sessions != newItem.sessions) {
                        changes.add(
                            WATCH_NOW_ITEM_SESSIONS_CHANGED
                        )
                    }
                    return changes
                }
                // For other kinds this uses the default ItemCallback payload, which is null, so
                // onBindViewHolder gets no payload and does a full bind.
                return super.getChangePayload(oldItem, newItem)
            }
        }
    }
}
