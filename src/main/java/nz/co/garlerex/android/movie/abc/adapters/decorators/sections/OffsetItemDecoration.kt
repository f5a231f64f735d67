/*
 * Spaces the items of a RecyclerView grid so every cell gets an even gap around it. getItemOffsets
 * reads the item's adapter position and builds a SpanLookup from the layout manager; any manager
 * other than GridLayoutManager is treated as a single column. It then fills in horizontal and
 * vertical offsets from that lookup. Side offsets are split between neighbours by column. The
 * first and last rows get the full vertical spacing on their outer side and half elsewhere, so two
 * adjacent rows add up to one full gap.
 */
package nz.co.garlerex.android.movie.abc.adapters.decorators.sections

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class OffsetItemDecoration(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutPosition = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0
        val spanLookup = getSpanLookup(parent)
        applyItemHorizontalOffsets(spanLookup, layoutPosition, outRect)
        applyItemVerticalOffsets(
            outRect,
            layoutPosition,
            itemCount,
            spanLookup.spanCount,
            spanLookup
        )
    }

    private fun applyItemHorizontalOffsets(
        spanLookup: SpanLookup,
        position: Int,
        outRect: Rect
    ) {
        // An item that covers every column gets no side offsets; under the single-span lookup,
        // every item is such an item.
        if (itemIsFullSpan(spanLookup, position)) {
            outRect.left = 0
            outRect.right = 0
            return
        }

        val spanIndex = spanLookup.getSpanIndex(position)
        // For spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right offsets of 30/10,
        // 20/20 and 10/30. The outer edges get 30, and each gap between neighbours adds up to 30.
        val leftOffsetWeight =
            (spanLookup.spanCount - spanIndex)
                .toDouble() / spanLookup.spanCount
        val rightOffsetWeight = (spanIndex + 1)
            .toDouble() / spanLookup.spanCount
        outRect.left = (leftOffsetWeight * horizontalSpacing).toInt()
        outRect.right = (rightOffsetWeight * horizontalSpacing).toInt()
    }

    private fun applyItemVerticalOffsets(
        outRect: Rect,
        position: Int,
        itemCount: Int,
        spanCount: Int,
        spanLookup: SpanLookup
    ) {
        outRect.top = getItemTopSpacing(spanLookup, verticalSpacing, position, spanCount, itemCount)
        outRect.bottom = getItemBottomSpacing(spanLookup, verticalSpacing, position, itemCount)
    }

    private fun getItemBottomSpacing(spanLookup: SpanLookup, spacing: Int, position: Int, itemCount: Int): Int {
        return if (itemIsOnTheBottomRow(spanLookup, position, itemCount)) {
            spacing
        } else {
            (spacing * 0.5f).toInt()
        }
    }

    private fun getItemTopSpacing(spanLookup: SpanLookup, spacing: Int, position: Int, spanCount: Int, itemCount: Int): Int {
        return if (itemIsOnTheTopRow(spanLookup, position, spanCount, itemCount)) {
            spacing
        } else {
            (spacing * 0.5f).toInt()
        }
    }

    private fun getSpanLookup(view: RecyclerView): SpanLookup {
        return when (val layoutManager = view.layoutManager) {
            is GridLayoutManager -> SpanLookupFactory.gridLayoutSpanLookup(layoutManager)
            else -> SpanLookupFactory.singleSpan()
        }
    }

    private fun itemEndsAtTheRightEdge(
        lookup: SpanLookup,
        position: Int
    ): Boolean {
        return lookup.getSpanIndex(position) + lookup.getSpanSize(position) ==
            lookup.spanCount
    }

    private fun itemIsFullSpan(spanLookup: SpanLookup, position: Int): Boolean {
        return itemStartsAtTheLeftEdge(spanLookup, position) &&
            itemEndsAtTheRightEdge(spanLookup, position)
    }

    private fun itemIsOnTheBottomRow(
        spanLookup: SpanLookup,
        position: Int,
        itemCount: Int
    ): Boolean {
        // Scans back from the last item to the nearest position at span index 0, which is the
        // start of the last row. Every position from there on counts as the bottom row, and an
        // empty adapter gives 0.
        val lastItemRow = (itemCount - 1 downTo 0).firstOrNull {
            spanLookup.getSpanIndex(it) == 0
        } ?: 0
        return position >= lastItemRow
    }

    private fun itemIsOnTheTopRow(
        spanLookup: SpanLookup,
        position: Int,
        spanCount: Int,
        itemCount: Int
    ): Boolean {
        val maxCount = itemCount - 1
        // Finds the first item whose span ends at the last column, or the last item if the first
        // row never fills. For spanCount 3 with span size 1 this is position 2, so positions 0 to
        // 2 are the top row.
        val firstRowIndex = (0..maxCount).firstOrNull {
            spanLookup.getSpanIndex(it) +
                spanLookup.getSpanSize(it) - 1 == spanCount - 1 ||
                it == maxCount
        } ?: 0
        return position <= firstRowIndex
    }

    private fun itemStartsAtTheLeftEdge(
        lookup: SpanLookup,
        position: Int
    ): Boolean {
        return lookup.getSpanIndex(position) == 0
    }
}
