/*
 * Passes on the ticket's name and type code, plus the loyalty recognition id when there is one.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

/**
 * Told by the saved third-party cards dialog that a new card is to be added instead.
 */
interface ThirdPartySavedCardDialogListener {
    fun openThirdPartyAddCardDialog(ticketName: String, ticketTypeCode: String, loyaltyRecognitionId: String?)
}
