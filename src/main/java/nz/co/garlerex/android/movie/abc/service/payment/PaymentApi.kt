/*
 * Declares the call that fetches a Braintree payment access token for one cinema and token type.
 */
package nz.co.garlerex.android.movie.abc.service.payment

import nz.co.garlerex.android.movie.abc.feature.payments.braintree.BraintreeTokenEntity
import io.reactivex.Single

interface PaymentApi {
    fun requestPaymentAccessToken(cinemaId: String, paymentTokenType: String): Single<BraintreeTokenEntity>
}
