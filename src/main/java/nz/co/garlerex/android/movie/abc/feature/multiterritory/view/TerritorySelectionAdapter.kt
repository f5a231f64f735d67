/*
 * Shows territory rows in a RecyclerView, using ListAdapter to diff each submitted list off the
 * main thread so that only changed rows are rebound. Every holder it creates shares the listener
 * passed in, so a tap on any row reaches that one object.
 */
package nz.co.garlerex.android.movie.abc.feature.multiterritory.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import nz.co.garlerex.android.movie.abc.databinding.ListItemTerritorySelectionBinding
import nz.co.garlerex.android.movie.abc.feature.multiterritory.TerritorySelectionViewData

class TerritorySelectionAdapter(private val listener: TerritorySelectionListListerner): ListAdapter<TerritorySelectionViewData, TerritorySelectionViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: TerritorySelectionViewHolder, position: Int) {
        val viewData = getItem(position)
        holder.bind(viewData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TerritorySelectionViewHolder {
        // attachToParent is false because RecyclerView attaches row views itself, and attaching
        // here as well would fail when the row is added.
        val binding = ListItemTerritorySelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TerritorySelectionViewHolder(binding, listener)
    }

    companion object {

        @JvmStatic
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<TerritorySelectionViewData> = object : DiffUtil.ItemCallback<TerritorySelectionViewData>() {

            override fun areItemsTheSame(oldItem: TerritorySelectionViewData, newItem: TerritorySelectionViewData): Boolean {
                // Identity is the id alone, so a row whose selection flips counts as the same item
                // and is rebound in place rather than removed and reinserted.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: TerritorySelectionViewData, newItem: TerritorySelectionViewData): Boolean {
                // Relies on the type's equals, so a change to name or isSelected triggers a rebind
                // only if equals compares those fields.
                return oldItem == newItem
            }
        }
    }
}
