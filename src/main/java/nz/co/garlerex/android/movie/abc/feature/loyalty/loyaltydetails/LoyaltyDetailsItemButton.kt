/*
 * A button row with an icon, a label and the action it triggers.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.loyaltydetails

import androidx.annotation.DrawableRes

data class LoyaltyDetailsItemButton(
        @DrawableRes val iconResourceId: Int,
        val buttonType: LoyaltyDetailsViewDataAction,
        val label: String
) : LoyaltyDetailsItem(LoyaltyDetailsItemType.TYPE_BUTTON) {
}
