/*
 * Asks for payment parameters given a card number, card type and amount in cents.
 */
package nz.co.garlerex.android.movie.mobileApi.models

data class QueryPaymentParametersRequest(val amountInCents: Long,
                                         val cardNumber: String,
                                         val cardType: String)
