/*
 * Declares per-cinema storage of payment method lists; getPaymentOptions may report a missing
 * entry as an error.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options

import io.reactivex.Single

interface WebRedirectPaymentOptionsStorage {

    fun getPaymentOptions(cinemaId: String): Single<List<PaymentMethodModel>>

    fun setPaymentOptions(cinemaId: String, paymentMethods: List<PaymentMethodModel>)

}
