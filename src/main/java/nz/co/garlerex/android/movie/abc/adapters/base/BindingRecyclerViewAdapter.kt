package nz.co.garlerex.android.movie.abc.adapters.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.PublishSubject
import nz.co.garlerex.android.movie.abc.R
import io.reactivex.Observable

/**
 * This is an open class for simple recycler view adapters that do not require complex
 * functionality. It is using the wrapper class [ItemViewHolder], which takes the
 * layout file and viewType as parameters for wrapping the inflater.
 */
open class BindingRecyclerViewAdapter<T>: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = mutableListOf<T>() // all items on the recycler view
    /**
     * Clicks are pushed to this subject and exposed as an observable through getPositionClicked.
     */
    private val onClickSubject: PublishSubject<Int> = PublishSubject.create()

    override fun getItemCount(): Int {
        return items.size
    }

    fun getItems(): List<T> {
        return items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every row uses the same layout; viewType is kept on the holder only.
        return ItemViewHolder.create(parent, R.layout.grid_item_get_help, viewType)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder.itemView.setOnClickListener {
            // The emitted position is one-based: the first item sends 1.
            onClickSubject.onNext(position + 1)
            // Every click rebinds all rows, replacing click listeners that captured their
            // bind-time position.
            notifyDataSetChanged()
        }
        if (viewHolder is ItemViewHolder<*>) {
            val holder = viewHolder as ItemViewHolder<*>
            holder.bind(items[position] as Any)
        } else {
            // Holders come only from ItemViewHolder.create, so any other holder type throws here.
            throw IllegalArgumentException("Unsupported viewType: $viewHolder")
        }
    }

    /**
     * The list is copied into the adapter's own list, so later changes to newItems do not show.
     */
    fun setItems(newItems: Collection<T>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun getPositionClicked(): Observable<Int> {
        return onClickSubject
    }
}
