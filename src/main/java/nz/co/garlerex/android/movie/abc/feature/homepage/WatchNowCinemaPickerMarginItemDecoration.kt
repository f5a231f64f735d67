/*
 * Sets the spacing around each picker row by its view type. List headers get the default
 * horizontal space, a top of default_space_x1_25 and a bottom of default_space_x0_75. Site group
 * headers and all other rows get default horizontal space with default_space_x0_75 above and
 * below. Dimensions are read from resources on every call.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.feature.homepage.WatchNowCinemaPickerAdapter.WatchNowCinemaPickerAdapterConstants.LIST_HEADER
import nz.co.garlerex.android.movie.abc.feature.homepage.WatchNowCinemaPickerAdapter.WatchNowCinemaPickerAdapterConstants.SITE_GROUP_HEADER_VIEW_TYPE

class WatchNowCinemaPickerMarginItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Both the current and the old adapter position are read, so a row still counts while only
        // one of them is known.
        val holder = parent.getChildViewHolder(view)
        val position = holder.adapterPosition
        val oldPosition = holder.oldPosition

        val viewType = holder.itemViewType

        // When both positions are NO_POSITION, the holder is not bound to any item and outRect is
        // left as given.
        if (position == RecyclerView.NO_POSITION && oldPosition == RecyclerView.NO_POSITION) {
            return
        }

        when (viewType) {
            LIST_HEADER -> {
                outRect.left = parent.resources.getDimensionPixelSize(R.dimen.default_space)
                outRect.right = parent.resources.getDimensionPixelSize(R.dimen.default_space)
                // The larger top space sets the list header apart from the top of the list.
                outRect.top = parent.resources.getDimensionPixelSize(R.dimen.default_space_x1_25)
                outRect.bottom = parent.resources.getDimensionPixelSize(R.dimen.default_space_x0_75)
            }
            // This branch and the else branch set identical offsets, so changing spacing for one
            // type means editing only its own branch.
            SITE_GROUP_HEADER_VIEW_TYPE -> {
                outRect.top = parent.resources.getDimensionPixelSize(R.dimen.default_space_x0_75)
                outRect.left = parent.resources.getDimensionPixelSize(R.dimen.default_space)
                outRect.right = parent.resources.getDimensionPixelSize(R.dimen.default_space)
                outRect.bottom = parent.resources.getDimensionPixelSize(R.dimen.default_space_x0_75)
            }
            else -> {
                outRect.top = parent.resources.getDimensionPixelSize(R.dimen.default_space_x0_75)
                outRect.left = parent.resources.getDimensionPixelSize(R.dimen.default_space)
                outRect.right = parent.resources.getDimensionPixelSize(R.dimen.default_space)
                outRect.bottom = parent.resources.getDimensionPixelSize(R.dimen.default_space_x0_75)
            }
        }
    }
}
