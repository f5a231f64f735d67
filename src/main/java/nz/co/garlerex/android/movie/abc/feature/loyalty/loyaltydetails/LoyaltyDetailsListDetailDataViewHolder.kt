/*
 * Shows a profile-details row in the nested balances list, with up to three text values. Each
 * value is shown only when it is non-null and non-empty. The companion factory inflates the row
 * without attaching it to the parent, so the RecyclerView can attach it itself.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.loyaltydetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.databinding.LoyaltydetailsListitemBalanceProfileBinding

class LoyaltyDetailsListDetailDataViewHolder private constructor(val binding: LoyaltydetailsListitemBalanceProfileBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): LoyaltyDetailsListDetailDataViewHolder {
            val binding = LoyaltydetailsListitemBalanceProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return LoyaltyDetailsListDetailDataViewHolder(binding)
        }
    }

    /**
     * The third value is written into the loyaltyLevel view. The profile adapter passes the member
     * level here.
     */
    fun bind(name: String?, cardClub: String?, cardNumber: String?) {
        if (!name.isNullOrEmpty()) {
            binding.loyaltyName.text = name
            binding.loyaltyName.visibility = View.VISIBLE
        } else {
            // Holders are reused, so every branch sets visibility explicitly. Otherwise a view
            // could keep text from an earlier bind. GONE also frees the view's space.
            binding.loyaltyName.visibility = View.GONE
        }
        if (!cardClub.isNullOrEmpty()) {
            binding.loyaltyClub.text = cardClub
            binding.loyaltyClub.visibility = View.VISIBLE
        } else {
            binding.loyaltyClub.visibility = View.GONE
        }
        if (!cardNumber.isNullOrEmpty()) {
            binding.loyaltyLevel.text = cardNumber
            binding.loyaltyLevel.visibility = View.VISIBLE
        } else {
            binding.loyaltyLevel.visibility = View.GONE
        }
    }
}
