package nz.co.garlerex.android.movie.abc.feature.payments.braintree

/**
 * The server's Braintree token came without a client token, so no Braintree session can start.
 */
class BrainTreeTokenException : Exception()
