/*
 * Builds the loyalty-points label shown for a ticket, or null when the label should be hidden.
 */
package nz.co.garlerex.android.movie.abc.utils

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.loyalty.NumberFormatHelper

object TicketsUtils {

    fun getTicketLoyaltyPointsDisplay(
        ticketLoyaltyPoints: Double?,
        hasLoyaltyUsers: Boolean,
        stringResources: StringResources,
        numberFormatHelper: NumberFormatHelper,
        hasEnoughInformationToCalculateLoyalty: Boolean = false
    ): String? =
        if (ticketLoyaltyPoints.orZero() > 0) {

            val ptsValue = numberFormatHelper.formatPointsValue(ticketLoyaltyPoints.orZero())

            if (hasLoyaltyUsers) {
                val loyaltyPpointsText = stringResources.getString(R.string.loyalty_recognition_points)
                // With the flag set, a plus sign is added in front, so 12 points gives "+ ", then
                // the formatted 12, a space and the points string; without it the prefix is empty.
                val preprice = if (hasEnoughInformationToCalculateLoyalty) "+ " else ""
                "$preprice$ptsValue $loyaltyPpointsText"
            } else {
                null
            }
        } else {
            null
        }
}
