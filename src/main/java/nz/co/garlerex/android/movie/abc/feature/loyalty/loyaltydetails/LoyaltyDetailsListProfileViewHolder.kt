/*
 * Renders the profile header of the loyalty details list. The header holds a nested RecyclerView
 * that lists balances under a details row. On bind, the header item becomes a flat list: the
 * details row (name, club, level), then one row per balance, then an optional gift card row. The
 * nested adapter diffs that list against the previous one. The adapter picks a details holder or a
 * balance holder from which fields a row carries. The member photo is loaded as a circle from the
 * file if it exists. Otherwise a themed default image is used.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.loyaltydetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import java.security.InvalidParameterException
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.LoyaltydetailsListitemProfileBinding
import jp.wasabeef.picasso.transformations.CropCircleTransformation

class LoyaltyDetailsListProfileViewHolder private constructor(
    val binding: LoyaltydetailsListitemProfileBinding,
    private val adapter: LoyaltyDetailsBalanceAdapter
) : LoyaltyDetailsListViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): LoyaltyDetailsListProfileViewHolder {
            val binding = LoyaltydetailsListitemProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The padding comes from the default_space dimension, truncated to whole pixels. It is
            // handed to balance rows that sit just above the gift card row.
            return LoyaltyDetailsListProfileViewHolder(binding, LoyaltyDetailsBalanceAdapter(parent.context.resources.getDimension(R.dimen.default_space).toInt()))
        }
    }

    init {
        // The adapter is attached once, at construction. Later binds only replace its data.
        binding.loyaltyBalances.adapter = adapter
    }

    /**
     * Example: two balances plus a gift card balance give [details, balance1, balance2, giftCard].
     * When balances is null, the list starts empty, so only the details row and any gift card row
     * remain.
     */
    private fun buildBalanceData(header: LoyaltyDetailsItemHeader) = (header.balances?.map { LoyaltyBalanceDataItem(balance = it) }?.toMutableList() ?: mutableListOf<LoyaltyBalanceDataItem>())
        .apply {
            if (header.giftCardbalance != null) {
                add(LoyaltyBalanceDataItem(giftCardName = header.giftCardName, giftCardBalance = header.giftCardbalance))
            }
        }
        .apply {
            // This insert runs after the gift card row is appended, so the details row is always
            // at index 0.
            add(0, LoyaltyBalanceDataItem(name = header.name, club = header.club, level = header.level))
        }

    /**
     * Which fields are set decides the row's view type. Data-class equality over all six fields
     * drives the diff.
     */
    data class LoyaltyBalanceDataItem(val balance: LoyaltyDetailsViewDataBalance? = null, val giftCardName: String? = null, val giftCardBalance: String? = null, val name: String? = null, val club: String? = null, val level: String? = null)

    override fun bind(item: LoyaltyDetailsItem) {
        if (item is LoyaltyDetailsItemHeader) {
            adapter.update(buildBalanceData(item))

            val memberPhoto = item.memberPhoto
            if (memberPhoto != null && memberPhoto.exists()) {
                Picasso.with(binding.loyaltyIcon.context)
                    .load(memberPhoto)
                    .transform(CropCircleTransformation())
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into(binding.loyaltyIcon)
            } else {
                // The theme attribute supplies the placeholder image. loyalty_image_light is used
                // when the theme does not set it.
                val typedArray = binding.loyaltyIcon.context.theme.obtainStyledAttributes(intArrayOf(R.attr.loyaltydetailsImage))
                Picasso.with(binding.loyaltyIcon.context)
                    .load(typedArray.getResourceId(0, R.drawable.loyalty_image_light))
                    .transform(CropCircleTransformation())
                    .into(binding.loyaltyIcon)
                // The resource id has already been read, so the TypedArray can be released here.
                typedArray.recycle()
            }
        }
    }

    class LoyaltyDetailsBalanceAdapter(val padding: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var balances: List<LoyaltyBalanceDataItem> = emptyList()

        override fun getItemCount(): Int {
            return balances.size
        }

        override fun getItemViewType(position: Int): Int {
            // A row with name, club and level all null is a BALANCE row. That covers plain
            // balances and the gift card row. Any other row is the DETAILS row.
            if (balances[position].name == null && balances[position].club == null && balances[position].level == null) {
                return LoyaltyDetailsBalanceViewType.BALANCE.ordinal
            } else {
                return LoyaltyDetailsBalanceViewType.DETAILS.ordinal
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is LoyaltyDetailsListDetailDataViewHolder) {
                holder.bind(balances[position].name, balances[position].club, balances[position].level)
            } else if (holder is LoyaltyDetailsListBalanceViewHolder) {
                // A row is treated as a gift card only when both its gift card balance and its
                // name are set.
                if (balances[position].giftCardBalance != null && balances[position].giftCardName != null) {
                    holder.bindGiftCard(balances[position].giftCardBalance!!)
                } else {
                    // The second argument is the padding when the next row has a gift card name,
                    // and 0 otherwise. The third argument is true only for the last row. Example:
                    // in [details, b1, b2, gift], b2 at position 2 gets the padding and false, and
                    // b1 gets 0. Without the gift card, b2 is last, so it gets 0 and true.
                    holder.bind(balances[position].balance!!, if (position == balances.size) {
                        padding
                    } else {
                        if (balances.getOrNull(position + 1)?.giftCardName != null) padding else 0
                    }, (position == balances.size - 1))
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The view type ordinal maps back to a holder. Any other value throws
            // InvalidParameterException.
            return when (viewType) {
                LoyaltyDetailsBalanceViewType.BALANCE.ordinal -> LoyaltyDetailsListBalanceViewHolder.create(parent)
                LoyaltyDetailsBalanceViewType.DETAILS.ordinal -> LoyaltyDetailsListDetailDataViewHolder.create(parent)
                else -> throw InvalidParameterException("Unknown view type")
            }
        }

        fun update(newBalances: List<LoyaltyBalanceDataItem>) {
            val old = balances
            // The new list is stored as copies of the items. The old list is kept aside for the
            // diff.
            balances = newBalances.map { it.copy() }

            // The argument order (new, old) matches the callback's parameters.
            DiffUtil.calculateDiff(BalanceDiffUtilCallback(balances, old)).dispatchUpdatesTo(this)
        }
    }

    /**
     * Items are matched purely by data-class equality, and areContentsTheSame reuses that test. So
     * a row whose amount changed counts as a removal plus an insertion, not as an in-place change.
     */
    class BalanceDiffUtilCallback(val new: List<LoyaltyBalanceDataItem>, val old: List<LoyaltyBalanceDataItem>) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return new[newItemPosition] == old[oldItemPosition]
        }

        override fun getOldListSize(): Int {
            return old.size
        }

        override fun getNewListSize(): Int {
            return new.size
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return areItemsTheSame(oldItemPosition, newItemPosition)
        }
    }
}
