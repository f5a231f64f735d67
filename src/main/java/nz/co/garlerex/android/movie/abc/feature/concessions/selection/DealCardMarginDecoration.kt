/*
 * Spaces a list of deal cards. The first card gets spaceTop above it and the last gets spaceBottom
 * below it. Every other card gets no top offset and spaceBetween below.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.selection

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DealCardMarginDecoration(private val spaceBetween: Int, private val spaceTop: Int,
                               private val spaceBottom: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) {
            outRect.top = spaceTop
        } else {
            outRect.top = 0
        }

        // A single item is both first and last, so it gets spaceTop above and spaceBottom below.
        val lastPosiiton = (parent.adapter?.itemCount ?: 0) - 1
        if (position == lastPosiiton) {
            outRect.bottom = spaceBottom
        } else {
            outRect.bottom = spaceBetween
        }
    }
}
