/*
 * Fixes rowType to LIST_HEADING and keeps the target given at construction.
 */
package nz.co.garlerex.android.movie.abc.feature.selection

class ListHeadingRowViewModel<T>(override val target: T) : DetailRowViewModel(), IListHeadingRowViewModel<T> {
    override val rowType = DetailRowType.LIST_HEADING
}
