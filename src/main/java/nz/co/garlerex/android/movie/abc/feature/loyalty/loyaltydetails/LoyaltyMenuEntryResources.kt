/*
 * Pairs one menu entry's drawable icon and label with the view id it binds to.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.loyaltydetails

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes

data class LoyaltyMenuEntryResources(
    @DrawableRes val iconResId: Int,
    val text: String,
    @IdRes val viewId: Int
)
