/*
 * Radio button row for a selection list; create inflates the row binding without attaching it, and
 * bind sets an IRadioSelectionRowViewModel and runs pending bindings at once.
 */
package nz.co.garlerex.android.movie.abc.adapters.viewholders.selection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.databinding.SelectionRadioRowBinding
import nz.co.garlerex.android.movie.abc.feature.selection.IRadioSelectionRowViewModel

/**
 * The private constructor leaves create as the only way to build one with a correctly inflated
 * binding.
 */
class RadioSelectionViewHolder private constructor(val binding: SelectionRadioRowBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: IRadioSelectionRowViewModel<Any?>) {
        binding.viewModel = viewModel
        binding.executePendingBindings()
    }

    companion object {

        fun create(parent: ViewGroup) =
            RadioSelectionViewHolder(
                SelectionRadioRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
    }
}
