/*
 * Holds a saved card's name, card number and whether it is validating.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

data class ThirdPartySavedCardViewData(val name: String, val cardNumber: String, val isValidating: Boolean)
