/*
 * Shows saved third-party card numbers in a RecyclerView and animates changes by diffing each new
 * list against the previous one. When taps are enabled, a tapped row passes its card number to the
 * listener. Each row shows a spinner while that card is validating.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.feature.homepage.SimpleListItemDiffCallback

class ThirdPartySavedCardsAdapter(private val listener: ThirdPartySavedCardSelectedListener
) : RecyclerView.Adapter<ThirdPartySavedCardViewHolder>() {

    /**
     * Read inside the click handler when the tap happens, so toggling it affects rows that are
     * already bound without rebinding them.
     */
    private var isClickable: Boolean = true
    private var savedCards: List<ThirdPartySavedCardListItem> = emptyList()

    override fun getItemCount(): Int {
        return savedCards.size
    }

    fun setIsClickable(isClickable: Boolean) {
        this.isClickable = isClickable
    }

    fun setItems(newItems: List<ThirdPartySavedCardListItem>) {
        val old = savedCards
        // Assigned before the diff is dispatched, so the item count and binding use the new list
        // during the resulting notifications.
        savedCards = newItems
        DiffUtil.calculateDiff(SimpleListItemDiffCallback(old, newItems)).dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: ThirdPartySavedCardViewHolder, position: Int) {
        val savedCard = savedCards[position]
        holder.binding.root.setOnClickListener {
            if (isClickable) {
                // Sends the number of the card captured at bind time, not the row position.
                listener.select(savedCard.cardNumber)
            }
        }
        // Only the row at position 0 shows the divider.
        holder.binding.dvDivider.visibility = if (position == 0) View.VISIBLE else View.GONE
        holder.binding.tvCardNumber.text = savedCard.cardNumber
        holder.binding.pbValidating.visibility = if (!savedCard.isValidating) View.GONE else View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThirdPartySavedCardViewHolder =
        ThirdPartySavedCardViewHolder.create(parent)
}
