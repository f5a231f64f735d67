/*
 * Renders one menu row in the loyalty details list: icon, label, divider and click handling. It
 * also gives the row's root view an id taken from the item. bind does nothing unless the item is a
 * LoyaltyDetailsItemMenuEntry.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.loyaltydetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import nz.co.garlerex.android.movie.abc.databinding.LoyaltydetailsListitemMenuitemBinding

class LoyaltyDetailsListMenuEntryViewHolder private constructor(
    val binding: LoyaltydetailsListitemMenuitemBinding,
    val listener: OnMenuEntryClickListener
) : LoyaltyDetailsListViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup, listener: OnMenuEntryClickListener): LoyaltyDetailsListMenuEntryViewHolder {
            val binding = LoyaltydetailsListitemMenuitemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return LoyaltyDetailsListMenuEntryViewHolder(binding, listener)
        }
    }

    override fun bind(item: LoyaltyDetailsItem) {
        if (item is LoyaltyDetailsItemMenuEntry) {
            binding.menuentryIcon.setImageResource(item.iconResourceId)
            binding.menuentryText.setText(item.menuEntryLabel)
            // The listener receives the whole item, so it can act on the item's entry.
            binding.root.setOnClickListener { listener.onEntryClicked(item) }
            binding.root.id = item.viewId

            if (item.showDivider) {
                binding.dividerSmall.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the divider's space, so rows with and without a
                // divider have the same height.
                binding.dividerSmall.visibility = View.INVISIBLE
            }

            // For the Notifications entry the icon's tint is cleared, so its drawable shows in its
            // own colours.
            if (item.entry is LoyaltyDetailsViewDataAction.Notifications) {
                ImageViewCompat.setImageTintList(binding.menuentryIcon, null)
            }
        }
    }
}
