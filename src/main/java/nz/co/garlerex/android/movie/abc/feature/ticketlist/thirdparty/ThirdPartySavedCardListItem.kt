/*
 * Row state pairing a saved card number with its validating flag.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty

data class ThirdPartySavedCardListItem(
    val cardNumber: String,
    val isValidating: Boolean
)
