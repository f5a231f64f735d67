/*
 * Wraps an inflated text entry row binding as a RecyclerView view holder; create inflates the row
 * without attaching it to the parent, and bind sets the row's view model.
 */
package nz.co.garlerex.android.movie.abc.adapters.viewholders.selection

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import nz.co.garlerex.android.movie.abc.databinding.TextEntryRowBinding
import nz.co.garlerex.android.movie.abc.feature.selection.ITextEntryRowViewModel

internal class TextEntryViewHolder private constructor(val binding: TextEntryRowBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: ITextEntryRowViewModel) {
        binding.viewModel = viewModel
        // Applies the binding now so a recycled row shows the new view model before it is drawn.
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup): TextEntryViewHolder {
            val binding = TextEntryRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TextEntryViewHolder(binding)
        }
    }
}
