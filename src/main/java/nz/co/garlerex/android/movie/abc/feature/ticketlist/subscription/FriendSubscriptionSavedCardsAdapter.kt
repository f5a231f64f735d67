/*
 * Shows saved cards with a name, a card number and a validating spinner, and reports the number of
 * a tapped card to the listener. setItems swaps the whole list and diffs it against the previous
 * one. A separate clickable flag, read at tap time, can mute every tap without rebinding any row.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist.subscription

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import nz.co.garlerex.android.movie.abc.feature.homepage.SimpleListItemDiffCallback

class FriendSubscriptionSavedCardsAdapter(private val listener: FriendSubscriptionSavedCardSelectedListener) :
    RecyclerView.Adapter<FriendSubscriptionSavedCardViewHolder>() {

    private var savedCards: List<SubscriptionSavedCardListItem> = emptyList()
    private var isClickable: Boolean = true

    fun setIsClickable(isClickable: Boolean) {
        this.isClickable = isClickable
    }

    /**
     * The field is replaced before the diff is dispatched, so getItemCount and onBindViewHolder
     * already see the new list when the insert, remove and change callbacks run.
     */
    fun setItems(newItems: List<SubscriptionSavedCardListItem>) {
        val oldItems = savedCards
        savedCards = newItems
        DiffUtil.calculateDiff(SimpleListItemDiffCallback(oldItems, newItems)).dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = savedCards.count()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendSubscriptionSavedCardViewHolder =
        FriendSubscriptionSavedCardViewHolder.create(parent)

    override fun onBindViewHolder(holder: FriendSubscriptionSavedCardViewHolder, position: Int) {
        val currentItem = savedCards[position]
        // The listener is set again on each bind, so a recycled row reports the item now bound at
        // its position.
        holder.binding.root.setOnClickListener {
            handleCardClick(currentItem, it)
        }
        holder.binding.tvCardNumber.text = currentItem.cardNumber
        holder.binding.tvName.text = currentItem.name
        holder.binding.pbValidating.visibility = if (currentItem.isValidating) View.VISIBLE else View.GONE
    }

    private fun handleCardClick(selectedItem: SubscriptionSavedCardListItem, view: View) {
        if (isClickable) {
            listener.select(selectedItem.cardNumber)
        }
    }
}
