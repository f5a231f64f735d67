/*
 * OnListChangedCallback registered on an ObservableList. It forwards each kind of list change to
 * the matching notify call on a RecyclerView adapter. General changes and moves fall back to a
 * full refresh.
 */
package nz.co.garlerex.android.movie.abc.observables

import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView

/**
 * Passes the changes of an observable list on to the recycler view adapter that shows it.
 */
class ListChangerForRecyclerViewAdapter<T>(private val adapter: RecyclerView.Adapter<*>) :
        ObservableList.OnListChangedCallback<ObservableList<T>>() {

    override fun onChanged(sender: ObservableList<T>) {
        // A general change carries no range, so every item is refreshed.
        adapter.notifyDataSetChanged()
    }

    override fun onItemRangeChanged(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
        // Positions pass through unchanged, so list positions must map one to one onto adapter
        // positions. An adapter with extra rows before the list would be told about the wrong
        // items.
        adapter.notifyItemRangeChanged(positionStart, itemCount)
    }

    override fun onItemRangeInserted(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
        // The inserted range is forwarded as is, letting the adapter animate just those rows.
        adapter.notifyItemRangeInserted(positionStart, itemCount)
    }

    /**
     * Moved ranges are not tracked item by item, so the whole list is redrawn.
     */
    override fun onItemRangeMoved(sender: ObservableList<T>, fromPosition: Int, toPosition: Int, itemCount: Int) {
        adapter.notifyDataSetChanged()
    }

    override fun onItemRangeRemoved(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
        // The removed range is forwarded as is. The list has already dropped those items when this
        // callback fires.
        adapter.notifyItemRangeRemoved(positionStart, itemCount)
    }
}
