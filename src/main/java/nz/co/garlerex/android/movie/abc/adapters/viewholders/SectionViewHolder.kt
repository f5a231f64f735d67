/*
 * Section header row for a RecyclerView list. `create` inflates the divider layout into a holder,
 * and `bind` writes the title into the layout's data binding.
 */
package nz.co.garlerex.android.movie.abc.adapters.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.databinding.ListSectionDividerBinding

/**
 * Header of a list section, showing the section title.
 */
class SectionViewHolder private constructor(private val binding: ListSectionDividerBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): SectionViewHolder =
            SectionViewHolder(ListSectionDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun bind(title: String?) {
        binding.title = title
        // Applies the new title now instead of on the next frame, so a recycled row never briefly
        // shows the previous section's title.
        binding.executePendingBindings()
    }
}
