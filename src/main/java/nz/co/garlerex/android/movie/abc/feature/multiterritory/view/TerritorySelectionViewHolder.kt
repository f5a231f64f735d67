/*
 * Fills one territory row from its view data and reports a click on the row's radio button with
 * that row's id.
 */
package nz.co.garlerex.android.movie.abc.feature.multiterritory.view

import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.databinding.ListItemTerritorySelectionBinding
import nz.co.garlerex.android.movie.abc.feature.multiterritory.TerritorySelectionViewData

class TerritorySelectionViewHolder(val binding: ListItemTerritorySelectionBinding, val listener: TerritorySelectionListListerner) : RecyclerView.ViewHolder(binding.root) {

    fun bind(viewData: TerritorySelectionViewData) {
        binding.title.text = viewData.name
        binding.radioButton.isChecked = viewData.isSelected
        // The click listener is replaced on every bind, so a recycled holder reports the id of the
        // item it currently shows.
        binding.radioButton.setOnClickListener { listener.onTerritorySelected(viewData.id) }
    }
}
