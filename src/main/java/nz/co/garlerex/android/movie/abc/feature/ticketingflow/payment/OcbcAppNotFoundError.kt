package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment

/**
 * The OCBC app is not installed, so the payment cannot go on; the store page has been opened.
 */
class OcbcAppNotFoundError : Exception()
