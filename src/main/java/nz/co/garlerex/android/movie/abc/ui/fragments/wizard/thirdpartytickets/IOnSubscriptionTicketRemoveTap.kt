/*
 * Single-method callback for a row's remove tap, carrying the card number.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.wizard.thirdpartytickets

/**
 * Tapped remove on the subscription ticket row of the given card.
 */
interface IOnSubscriptionTicketRemoveTap {
    fun remove(cardNumber: String)
}
