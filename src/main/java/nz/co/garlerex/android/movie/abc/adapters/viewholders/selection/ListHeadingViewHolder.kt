/*
 * Heading row for selection lists that renders whatever IListHeadingRowViewModel it is bound to
 * and applies the bindings at once.
 */
package nz.co.garlerex.android.movie.abc.adapters.viewholders.selection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.databinding.ListHeadingRowBinding
import nz.co.garlerex.android.movie.abc.feature.selection.IListHeadingRowViewModel

/**
 * Open with a public constructor, so subclasses and callers can supply their own inflated
 * ListHeadingRowBinding instead of going through create.
 */
open class ListHeadingViewHolder(val binding: ListHeadingRowBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: IListHeadingRowViewModel<Any?>) {
        binding.viewModel = viewModel
        binding.executePendingBindings()
    }

    companion object {

        fun create(parent: ViewGroup): ListHeadingViewHolder =
            ListHeadingViewHolder(
                ListHeadingRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
    }
}
