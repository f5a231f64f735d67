/*
 * setItems swaps in a whole list and rebinds every row. Each row is filled in two passes: the data
 * binding layout first, then the price label and tag chip by hand. The tap callback from the
 * constructor goes to each holder at bind time.
 */
package nz.co.garlerex.android.movie.abc.feature.loyaltyrewards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.ListItemLoyaltyRewardBinding
import nz.co.garlerex.android.movie.abc.ui.views.setRewardItemRemainingText

/**
 * One card per reward: image and title come from the binding, the price and the remaining days or
 * items tag are set here. A tap passes the reward on.
 */
class LoyaltyRewardsAdapter(
    private val onRewardClick: (LoyaltyRewardViewData) -> Unit
) : RecyclerView.Adapter<LoyaltyRewardsAdapter.RewardViewHolder>() {

    private var items: List<LoyaltyRewardViewData> = emptyList()

    fun setItems(newItems: List<LoyaltyRewardViewData>) {
        // The caller's list is kept by reference, and notifyDataSetChanged rebinds every row with
        // no per-item diff.
        items = newItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder =
        RewardViewHolder(ListItemLoyaltyRewardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RewardViewHolder, position: Int) {
        holder.bind(items[position], onRewardClick)
    }

    class RewardViewHolder(private val binding: ListItemLoyaltyRewardBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: LoyaltyRewardViewData, onRewardClick: (LoyaltyRewardViewData) -> Unit) {
            binding.viewData = item
            // Flushing now applies the layout's bindings before the manual values below, instead
            // of on a later frame.
            binding.executePendingBindings()

            binding.rewardDetailInfo.text = item.price
            // An empty price hides the label rather than showing a blank one.
            binding.rewardDetailInfo.visibility = if (item.price.isNotEmpty()) View.VISIBLE else View.GONE

            // At most one tag is set: the view data fills the items count only when there is no
            // days count.
            val days = item.numberOfDaysRemaining
            val quantity = item.numberOfItemsRemaining
            when {
                days != null -> {
                    // days is passed twice, once to choose the plural form and once as the format
                    // argument, so 1 gives the singular text and 3 the plural.
                    binding.chip.text = binding.chip.resources.getQuantityString(R.plurals.loyalty_rewards_days_remaining, days, days)
                    binding.chip.visibility = View.VISIBLE
                }
                quantity != null -> {
                    binding.chip.setRewardItemRemainingText(quantity)
                    binding.chip.visibility = View.VISIBLE
                }
                else -> binding.chip.visibility = View.GONE
            }

            // The listener is set again on every bind, so a recycled row reports the reward it now
            // shows, not its old one.
            binding.root.setOnClickListener { onRewardClick(item) }
        }
    }
}
