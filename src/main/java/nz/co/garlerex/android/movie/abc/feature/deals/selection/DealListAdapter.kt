/*
 * Backs a RecyclerView of suggested deals: every row is a DealViewHolder given the shared
 * selection listener, and the whole list is replaced through setItems.
 */
package nz.co.garlerex.android.movie.abc.feature.deals.selection

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import nz.co.garlerex.android.movie.abc.feature.order.OrderSuggestedDeal

class DealListAdapter
    (private val dealSelectionListener: DealSelectionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<OrderSuggestedDeal>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealViewHolder {
        return DealViewHolder.create(parent, dealSelectionListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Other holder types are left unbound.
        if (holder is DealViewHolder) {
            holder.bind(items[position])
        }
    }

    // A null list leaves the adapter empty; notifyDataSetChanged redraws every row because no
    // per-item diff is worked out.
    fun setItems(items: List<OrderSuggestedDeal>?) {
        this.items.clear()
        if (items != null)
            this.items.addAll(items)
        notifyDataSetChanged()
    }

    companion object {
        const val DEAL_LIST_STATE_KEY = "deal_list_stat_key"
    }
}
