/*
 * Fills one row with either a loyalty balance, through bind, or a gift-card balance, through
 * bindGiftCard, using the same inflated layout. Both methods set the visibility of the optional
 * texts, the two dividers and the gift-card label. This lets a recycled holder switch between the
 * two modes without showing views left over from its previous use.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.loyaltydetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.LoyaltydetailsListitemBalanceBinding

class LoyaltyDetailsListBalanceViewHolder private constructor(val binding: LoyaltydetailsListitemBalanceBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * botPadding is applied only when it is positive. isLast only affects whether the small
     * divider is shown.
     */
    fun bind(item: LoyaltyDetailsViewDataBalance, botPadding: Int, isLast: Boolean) {
        // A null secondaryValue or expiring text is hidden with GONE, so it takes up no space in
        // the row.
        if (item.secondaryValue != null) {
            binding.balanceSecondaryValue.text = item.secondaryValue
            binding.balanceSecondaryValue.visibility = View.VISIBLE
        } else {
            binding.balanceSecondaryValue.visibility = View.GONE
        }

        if (item.expiring != null) {
            binding.balanceExpiring.text = item.expiring
            binding.balanceExpiring.visibility = View.VISIBLE
        } else {
            binding.balanceExpiring.visibility = View.GONE
        }

        binding.balancePrimaryValue.text = item.primaryValue
        binding.balanceIcon.setImageResource(R.drawable.ic_payment)

        // Only the default balance shows the icon. Other balances use INVISIBLE, which keeps the
        // icon's space so the values stay aligned. The small divider needs a default balance with
        // no expiring text that is not last: with expiring null and isLast false it is shown, and
        // with isLast true it is hidden.
        if (item.isDefault) {
            binding.balanceIcon.visibility = View.VISIBLE

            if (item.expiring == null && !isLast) {
                binding.dividerSmall.visibility = View.VISIBLE
            } else {
                binding.dividerSmall.visibility = View.GONE
            }
        } else {
            binding.dividerSmall.visibility = View.GONE
            binding.balanceIcon.visibility = View.INVISIBLE
        }

        // This sets the left, top and right padding to 0 and the bottom padding to botPadding.
        if (botPadding > 0) {
            binding.clBalance.setPadding(0, 0, 0, botPadding)
        }

        // The big divider and the gift-card label belong to gift-card mode, so they are hidden for
        // an ordinary balance.
        binding.dividerBig.visibility = View.GONE
        binding.balanceGiftCardLabel.visibility = View.GONE
    }

    /**
     * Gift-card mode hides the secondary and expiring texts, swaps in the gift-card icon and shows
     * the big divider and the label instead of the small divider.
     */
    fun bindGiftCard(cardBalance: String) {
        binding.balanceSecondaryValue.visibility = View.GONE
        binding.balanceExpiring.visibility = View.GONE

        binding.balancePrimaryValue.text = cardBalance
        binding.balanceIcon.setImageResource(R.drawable.ic_payment_giftcard)
        binding.dividerSmall.visibility = View.GONE
        binding.dividerBig.visibility = View.VISIBLE

        binding.balanceGiftCardLabel.visibility = View.VISIBLE
    }

    companion object {
        fun create(parent: ViewGroup): LoyaltyDetailsListBalanceViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = LoyaltydetailsListitemBalanceBinding.inflate(inflater, parent, false)

            return LoyaltyDetailsListBalanceViewHolder(binding)
        }
    }
}
