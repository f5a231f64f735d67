/*
 * Row model for one menu entry, tagged TYPE_MENU_ENTRY. entry is the action that was tapped, and
 * showDivider is false for the last action.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.loyaltydetails

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes

data class LoyaltyDetailsItemMenuEntry(
        @DrawableRes val iconResourceId: Int,
        val menuEntryLabel: String,
        val entry: LoyaltyDetailsViewDataAction,
        val showDivider: Boolean,
        @IdRes val viewId: Int) : LoyaltyDetailsItem(LoyaltyDetailsItemType.TYPE_MENU_ENTRY)
