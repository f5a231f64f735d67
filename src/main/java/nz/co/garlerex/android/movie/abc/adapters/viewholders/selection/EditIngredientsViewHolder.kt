/*
 * Row for editing ingredients in a selection list; create inflates its binding unattached, and
 * bind sets an EditIngredientsRowViewModel and runs pending bindings immediately.
 */
package nz.co.garlerex.android.movie.abc.adapters.viewholders.selection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.databinding.SelectionEditIngredientsRowBinding
import nz.co.garlerex.android.movie.abc.feature.selection.EditIngredientsRowViewModel

class EditIngredientsViewHolder private constructor(
    val binding: SelectionEditIngredientsRowBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: EditIngredientsRowViewModel) {
        binding.viewModel = viewModel
        // Applying now means a recycled row never draws its previous model's values for a frame
        // before the new ones arrive.
        binding.executePendingBindings()
    }

    companion object {

        fun create(parent: ViewGroup) =
            EditIngredientsViewHolder(
                SelectionEditIngredientsRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
    }
}
