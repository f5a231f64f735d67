package unnamed

/**
 * Receives an AvailablePaymentMethods value together with an Exception when an error is reported.
 */
interface ErrorCallback {
    fun onError(msg: AvailablePaymentMethods, ex: Exception)
}
