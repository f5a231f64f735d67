/*
 * View holder for the highlighted first action, drawn as a button. create takes the listener, and
 * the holder keeps it for its whole life. bind sets the label and icon, and a tap on the row
 * passes the bound item to that listener. Items of any other type are ignored.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.loyaltydetails

import android.view.LayoutInflater
import android.view.ViewGroup
import nz.co.garlerex.android.movie.abc.databinding.LoyaltydetailsListitemButtonBinding

class LoyaltyDetailsListButtonViewHolder private constructor(
        val binding: LoyaltydetailsListitemButtonBinding,
        val listener: OnMenuEntryClickListener
) : LoyaltyDetailsListViewHolder(binding.root) {
    override fun bind(item: LoyaltyDetailsItem) = with(binding) {
        if (item is LoyaltyDetailsItemButton) {
            loyaltybuttonLabel.text = item.label
            loyaltybuttonIcon.setImageResource(item.iconResourceId)

            // The click listener is set again on every bind, so a recycled holder reports the item
            // it currently shows.
            root.setOnClickListener {
                listener.onEntryClicked(item)
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup, listener: OnMenuEntryClickListener): LoyaltyDetailsListButtonViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = LoyaltydetailsListitemButtonBinding.inflate(inflater, parent, false)

            return LoyaltyDetailsListButtonViewHolder(binding, listener)
        }
    }
}
