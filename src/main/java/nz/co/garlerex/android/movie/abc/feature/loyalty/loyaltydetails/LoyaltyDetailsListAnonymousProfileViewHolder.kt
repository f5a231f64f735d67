/*
 * View holder for the anonymous header row shown when no member is present. All of its work
 * happens in create: it inflates the layout, then loads the theme's loyaltydetailsImage drawable
 * through Picasso, cropped to a circle, into loyaltyIcon. bind does nothing because this row has
 * no per-item data.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.loyaltydetails

import android.view.LayoutInflater
import android.view.ViewGroup
import com.squareup.picasso.Picasso
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.LoyaltydetailsListitemProfileAnonBinding
import jp.wasabeef.picasso.transformations.CropCircleTransformation

class LoyaltyDetailsListAnonymousProfileViewHolder private constructor(
    val binding: LoyaltydetailsListitemProfileAnonBinding
) : LoyaltyDetailsListViewHolder(binding.root) {

    override fun bind(item: LoyaltyDetailsItem) {}

    companion object {
        fun create(parent: ViewGroup): LoyaltyDetailsListAnonymousProfileViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = LoyaltydetailsListitemProfileAnonBinding.inflate(inflater, parent, false)

            // Set up the loyalty image.
            val attrs = parent.context.theme.obtainStyledAttributes(intArrayOf(R.attr.loyaltydetailsImage))

            Picasso.with(parent.context)
                .load(attrs.getResourceId(0, R.drawable.loyalty_image_light))
                .transform(CropCircleTransformation())
                .into(binding.loyaltyIcon)

            // Picasso was given only the resource id, which was read before this call, so the
            // TypedArray can be released here.
            attrs.recycle()

            return LoyaltyDetailsListAnonymousProfileViewHolder(binding)
        }
    }
}
