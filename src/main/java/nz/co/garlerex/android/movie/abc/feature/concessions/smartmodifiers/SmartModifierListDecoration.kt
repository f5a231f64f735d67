/*
 * Spaces the modifier list. Every row gets default side padding and top padding, with a larger top
 * gap above the first row and a half-size bottom gap under the last row only.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.smartmodifiers

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.R

class SmartModifierListDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view being removed can report -1 here, so it gets the default top gap.
        val position = parent.getChildAdapterPosition(view)
        // With no adapter attached the count falls back to 1, so only position 0 is treated as
        // last.
        val itemCount: Int = parent.adapter?.itemCount ?: 1

        val leftRightPadding: Int = view.resources.getDimensionPixelSize(
            R.dimen.default_space)
        outRect.left = leftRightPadding
        outRect.right = leftRightPadding

        val topPadding: Int = when {
            position == 0 -> view.resources.getDimensionPixelSize(R.dimen.default_space_x1_25)
            else -> view.resources.getDimensionPixelSize(R.dimen.default_space)
        }
        outRect.top = topPadding

        val bottomPadding: Int = when {
            // For example, with 5 items only position 4 gets the bottom gap, and all other rows
            // get 0.
            position == itemCount - 1 -> view.resources.getDimensionPixelSize(
                R.dimen.default_space_x0_5)
            else -> 0
        }

        outRect.bottom = bottomPadding
    }
}
