/*
 * Section heading row for selection lists: create inflates the heading binding unattached to its
 * parent, and bind sets an ISectionHeadingRowViewModel then applies bindings immediately so
 * recycled rows redraw with the new model.
 */
package nz.co.garlerex.android.movie.abc.adapters.viewholders.selection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.databinding.SectionHeadingRowBinding
import nz.co.garlerex.android.movie.abc.feature.selection.ISectionHeadingRowViewModel

/**
 * The private constructor leaves create as the only entry point.
 */
class SectionHeadingViewHolder private constructor(val binding: SectionHeadingRowBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: ISectionHeadingRowViewModel) {
        binding.viewModel = viewModel
        binding.executePendingBindings()
    }

    companion object {

        fun create(parent: ViewGroup): SectionHeadingViewHolder =
            SectionHeadingViewHolder(
                SectionHeadingRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
    }
}
