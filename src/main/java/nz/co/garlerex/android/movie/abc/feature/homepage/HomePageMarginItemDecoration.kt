/*
 * Adds spacing around home page list rows according to each row's view type. For each child, the
 * decoration looks up its adapter position and passes it to HomePageAdapter.getItemViewType. The
 * matching branch then sets offsets from dimension resources, and view types with no branch get no
 * offset.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.R

class HomePageMarginItemDecoration: RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val positionInList = parent.getChildAdapterPosition(view)
        // this is necessary when item is removed from the list
        if(positionInList == RecyclerView.NO_POSITION) {
            return
        }

        parent.getChildViewHolder(view)
        // If the adapter is not a HomePageAdapter, viewType is null, no branch matches and the row
        // gets no extra space.
        val adapter = parent.adapter as? HomePageAdapter
        val viewType = adapter?.getItemViewType(positionInList)

        when(viewType) {
            HomePageAdapter.RECOMMENDED_FILM_VIEW_TYPE -> {
                outRect.bottom = parent.resources.getDimensionPixelSize(R.dimen.default_space_x0_75)
            }
            HomePageAdapter.HEADER_VIEW_TYPE -> {
                val space = parent.resources.getDimensionPixelSize(R.dimen.default_space)

                outRect.left = space
                outRect.right = space

                // The top gap is a quarter larger than the others: a default space of 16 px gives
                // 20 px on top, and the integer division rounds down.
                outRect.top = space * 5 / 4
                outRect.bottom = space
            }
            HomePageAdapter.CINEMA_PICKER_HEADER_VIEW_TYPE -> {
                val space = parent.resources.getDimensionPixelSize(R.dimen.default_space)

                outRect.left = space
                outRect.right = space

                outRect.top = space
                outRect.bottom = space
            }
            HomePageAdapter.RETRY_BUTTON_VIEW_TYPE -> {
                // The vertical space is doubled, while the sides keep the single default space.
                val space = parent.resources.getDimensionPixelSize(R.dimen.default_space) * 2

                outRect.left = parent.resources.getDimensionPixelSize(R.dimen.default_space)
                outRect.right = parent.resources.getDimensionPixelSize(R.dimen.default_space)

                outRect.top = space
                outRect.bottom = space
            }
        }
    }
}
