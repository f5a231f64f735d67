package nz.co.garlerex.android.movie.abc.feature.payments.webpayment

/**
 * Raised when a payment flow goes through a 3rd party journey and that journey fails.
 *
 * @param result the result of the web payment (see [WebPaymentActivity.Result])
 */
class WebPaymentException(val result: WebPaymentActivity.Result) : Exception()
