/*
 * Holds a saved card's display name, card number and an isValidating flag.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist.subscription

data class SubscriptionSavedCardListItem(val name: String,
                                         val cardNumber: String,
                                         val isValidating: Boolean)
