/*
 * Adds space beneath only the last adapter item of a RecyclerView. The height is read once from
 * the default_space dimension resource when the decoration is built.
 */
package nz.co.garlerex.android.movie.abc.adapters.decorators

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.R

class BottomSpaceDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val bottomSpace: Int = context.resources.getDimensionPixelSize(R.dimen.default_space)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutPosition = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0
        // Only the position equal to itemCount minus one gets the bottom space. Every other item
        // keeps the offsets left by super.
        if (layoutPosition + 1 == itemCount) {
            outRect.bottom = bottomSpace
        }
    }
}
