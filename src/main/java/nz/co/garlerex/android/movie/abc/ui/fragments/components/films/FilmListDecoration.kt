/*
 * Adds vertical spacing between RecyclerView items by giving each item a bottom offset from the
 * default_space_x0_5 dimension, except the last item, which gets none.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.films

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.R

class FilmListDecoration: RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect,
                                view: View,
                                parent: RecyclerView,
                                state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With 5 items, position 4 gets a bottom offset of 0 and positions 0 to 3 get the spacing;
        // with no adapter, itemCount falls back to 1, so only position 0 counts as last.
        if (position == (parent.adapter?.itemCount ?: 1) - 1) {
            outRect.bottom = 0
        } else {
            outRect.bottom = view.resources.getDimensionPixelSize(R.dimen.default_space_x0_5)
        }
    }
}
