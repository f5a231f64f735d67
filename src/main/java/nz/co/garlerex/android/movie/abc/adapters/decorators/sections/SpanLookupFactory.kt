/*
 * Supplies span information for OffsetItemDecoration. One lookup reads a GridLayoutManager's span
 * count and SpanSizeLookup afresh on each call. The other reports a single column in which every
 * item sits at index 0 with size 1.
 */
package nz.co.garlerex.android.movie.abc.adapters.decorators.sections

import androidx.recyclerview.widget.GridLayoutManager

internal object SpanLookupFactory {

    fun gridLayoutSpanLookup(layoutManager: GridLayoutManager): SpanLookup {
        return object : SpanLookup {
            override fun getSpanCount(): Int {
                return layoutManager.spanCount
            }

            /**
             * spanCount here is this lookup's own getSpanCount, so the index is computed against
             * the grid's current column count.
             */
            override fun getSpanIndex(position: Int): Int {
                return layoutManager.spanSizeLookup.getSpanIndex(
                    position,
                    spanCount
                )
            }

            override fun getSpanSize(position: Int): Int {
                return layoutManager.spanSizeLookup.getSpanSize(position)
            }
        }
    }

    fun singleSpan(): SpanLookup {
        return object : SpanLookup {
            override fun getSpanCount(): Int {
                return 1
            }

            override fun getSpanIndex(position: Int): Int {
                return 0
            }

            override fun getSpanSize(position: Int): Int {
                return 1
            }
        }
    }
}
