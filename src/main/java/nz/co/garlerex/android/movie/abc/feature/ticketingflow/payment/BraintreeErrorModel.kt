/*
 * Wraps an optional BraintreeErrorMessage as the error of a Braintree response.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment

internal data class BraintreeErrorModel(val error: BraintreeErrorMessage?)
