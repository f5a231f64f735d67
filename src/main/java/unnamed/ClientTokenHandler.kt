package unnamed

/** Builds the payment result from a client token, stores it and passes it to the callback. */
internal class ClientTokenHandler(private val tokenStore: TokenStore,
                                  private val callback: PaymentResultListener) :
    TokenListener {

    override fun onClientToken(clientToken: String) {
        val paymentResult = PaymentResult.fromClientToken(clientToken)
        // The result is stored before the callback runs, so the listener finds it in tokenStore;
        // no error is passed.
        tokenStore.paymentResult = paymentResult
        callback.onPaymentResult(paymentResult, null)
    }
}
