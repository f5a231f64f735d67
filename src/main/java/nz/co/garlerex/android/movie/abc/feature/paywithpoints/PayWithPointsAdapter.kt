/*
 * Shows a header row followed by one row per item view controller. Position 0 is always the header
 * and every later position is an item, so item positions are shifted back by one when binding. The
 * header gets the item count and string resources; each item gets its own controller plus the
 * shared page view controller.
 */
package nz.co.garlerex.android.movie.abc.feature.paywithpoints

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.feature.application.StringResources

/**
 * Populates the pay with points page with data.
 */
class PayWithPointsAdapter(
    private val items: List<PayWithPointsItemViewController>,
    private val viewController: PayWithPointsViewController,
    private val stringResources: StringResources
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_ITEM = 1
    }

    /**
     * One extra row for the header, so an empty item list still gives a count of 1.
     */
    override fun getItemCount(): Int = items.size + 1

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            VIEW_TYPE_HEADER
        } else {
            VIEW_TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PayWithPointsConcessionViewHolder) {
            // -1 because the adapter has a header at position 0.
            val item = items[position - 1]
            holder.bind(item, viewController)
        } else if (holder is PayWithPointsHeaderViewHolder) {
            holder.bind(items.count(), stringResources)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> PayWithPointsHeaderViewHolder.create(parent)
            VIEW_TYPE_ITEM -> PayWithPointsConcessionViewHolder.create(parent)
            else -> throw IllegalArgumentException("Unsupported view type: $viewType")
        }
    }
}
