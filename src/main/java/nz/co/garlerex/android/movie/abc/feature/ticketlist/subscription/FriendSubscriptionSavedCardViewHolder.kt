/*
 * Holds the inflated binding for one saved-card row so the adapter can reach its views. Instances
 * come only from create, which inflates the row layout against the parent without attaching it,
 * leaving that to RecyclerView.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist.subscription

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import nz.co.garlerex.android.movie.abc.databinding.FriendSubscriptionSavedCardBinding

class FriendSubscriptionSavedCardViewHolder private constructor(val binding: FriendSubscriptionSavedCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): FriendSubscriptionSavedCardViewHolder =
            FriendSubscriptionSavedCardViewHolder(
                FriendSubscriptionSavedCardBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
    }
}
