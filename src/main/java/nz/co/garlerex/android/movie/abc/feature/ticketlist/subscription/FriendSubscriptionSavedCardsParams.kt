/*
 * Holds a ticket's name and type code with the saved cards listed for it.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist.subscription

import nz.co.garlerex.android.movie.abc.feature.ticketlist.ThirdPartySavedCardViewData

data class FriendSubscriptionSavedCardsParams(val ticketName: String, val ticketTypeCode: String, val savedCards: List<ThirdPartySavedCardViewData>)
