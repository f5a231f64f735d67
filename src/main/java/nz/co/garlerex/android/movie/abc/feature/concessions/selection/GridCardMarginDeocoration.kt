/*
 * Pads RecyclerView items horizontally: the first item gets spaceBeginEnd on its left, the last
 * item gets it on its right, and every other item gets spaceBetween on its right.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.selection

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridCardMarginDeocoration(private val spaceBetween: Int, private val spaceBeginEnd: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val childPosition = parent.getChildAdapterPosition(view)
        val lastChildPosition = (parent.adapter?.itemCount ?: 0) - 1

        outRect.left = if (childPosition == 0) spaceBeginEnd else 0
        // A single item is both first and last, so it gets spaceBeginEnd on both sides.
        outRect.right = if (childPosition == lastChildPosition) spaceBeginEnd else spaceBetween
    }
}
