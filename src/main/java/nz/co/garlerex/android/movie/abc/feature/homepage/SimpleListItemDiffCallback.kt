package nz.co.garlerex.android.movie.abc.feature.homepage

import androidx.recyclerview.widget.DiffUtil

/**
 * Identity and content are both plain equality, so any changed field reads as a removal plus an
 * insertion rather than an in-place change.
 */
class SimpleListItemDiffCallback<T>(
    private val oldItems: List<T>,
    private val newItems: List<T>
) : DiffUtil.Callback() {

    // OK to compare by equality since both objects in data model.
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition] == newItems[newItemPosition]

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    // Ok to compare by equality since both objects are in data model.
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
