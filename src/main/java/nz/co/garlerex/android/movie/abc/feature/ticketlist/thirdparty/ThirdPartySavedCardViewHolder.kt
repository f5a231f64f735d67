/*
 * Inflates the saved-card row and wraps its binding in a view holder; create is the only way in,
 * since the constructor is private.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.databinding.ThirdPartySavedCardBinding

class ThirdPartySavedCardViewHolder private constructor(val binding: ThirdPartySavedCardBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): ThirdPartySavedCardViewHolder {
            // Not attached to the parent here, because RecyclerView adds the row itself.
            val componentBinding = ThirdPartySavedCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ThirdPartySavedCardViewHolder(componentBinding)
        }
    }
}
