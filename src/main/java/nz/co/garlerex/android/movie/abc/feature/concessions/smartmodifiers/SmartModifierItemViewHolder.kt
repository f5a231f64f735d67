/*
 * Binds one modifier row by setting the layout's row model and sending clicks from each of its
 * four toggles to the listener with this row's data.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.smartmodifiers

import nz.co.garlerex.android.movie.abc.databinding.SmartModifierItemRowBinding

class SmartModifierItemViewHolder(val binding: SmartModifierItemRowBinding)
    : SmartModifierViewHolder(binding.root) {
    /**
     * Called again when a holder is recycled, and each call replaces the earlier click listeners
     * with ones for the new item.
     */
    fun bind(item: SmartModifierViewData,
             listener: SmartModifierClickListener) {
        binding.rowModel = item
        binding.extraToggle.setOnClickListener { listener.onExtraClick(item) }
        binding.removeToggle.setOnClickListener { listener.onRemoveClick(item) }
        binding.onsideToggle.setOnClickListener { listener.onOnSideClick(item) }
        binding.addbackToggle.setOnClickListener { listener.onAddBackClick(item) }
    }
}
