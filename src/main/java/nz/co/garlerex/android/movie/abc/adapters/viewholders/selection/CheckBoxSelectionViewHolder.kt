/*
 * Checkbox row for a selection list: create inflates the row binding, and bind hands it a row view
 * model and applies the bindings at once.
 */
package nz.co.garlerex.android.movie.abc.adapters.viewholders.selection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.databinding.SelectionCheckboxRowBinding
import nz.co.garlerex.android.movie.abc.feature.selection.ICheckBoxSelectionRowViewModel

class CheckBoxSelectionViewHolder private constructor(
    val binding: SelectionCheckboxRowBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: ICheckBoxSelectionRowViewModel<Any?>) {
        binding.viewModel = viewModel
        binding.executePendingBindings()
    }

    companion object {

        /**
         * Inflates without attaching to the parent, because RecyclerView adds the item view itself
         * and a view that already has a parent cannot be added again.
         */
        fun create(parent: ViewGroup) =
            CheckBoxSelectionViewHolder(
                SelectionCheckboxRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
    }
}
