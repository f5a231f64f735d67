/*
 * Bundles a ticket's name, type code, optional loyalty recognition id and its saved third-party
 * cards as one immutable value.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty

import nz.co.garlerex.android.movie.abc.feature.ticketlist.ThirdPartySavedCardViewData

data class ThirdPartySavedCardsParams(
    val ticketName: String,
    val ticketTypeCode: String,
    val loyaltyRecognitionId: String?,
    val savedCards: List<ThirdPartySavedCardViewData>
)
