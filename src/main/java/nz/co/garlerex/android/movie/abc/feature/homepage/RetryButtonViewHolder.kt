/*
 * Shows the retry message and, when the item allows it, a retry button that calls the listener's
 * onRetryClick.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

import android.view.View
import nz.co.garlerex.android.movie.abc.databinding.ListHomePageRetryButtonItemBinding

class RetryButtonViewHolder(
    val binding: ListHomePageRetryButtonItemBinding,
    val listener: HomePageClickListener
) : HomePageViewHolder(binding.root) {
    fun bind(item: HomePageRetryItem) {
        binding.tvRetryMessage.text = item.message
        // Visibility is set in both branches because a recycled holder may still carry the state
        // of a previous item.
        if (item.showRetry) {
            binding.btnRetry.visibility = View.VISIBLE
            binding.btnRetry.setOnClickListener {
                listener.onRetryClick()
            }
        } else {
            binding.btnRetry.visibility = View.GONE
        }
    }
}
