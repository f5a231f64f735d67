/*
 * Holds the optional message text inside a Braintree error model.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment

internal data class BraintreeErrorMessage(val message: String?)
