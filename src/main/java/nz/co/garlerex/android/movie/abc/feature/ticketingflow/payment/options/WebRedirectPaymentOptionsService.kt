/*
 * Declares how callers get the payment methods offered at a cinema, as a single list.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options

import io.reactivex.Single

interface WebRedirectPaymentOptionsService {

    fun getAvailablePaymentMethods(cinemaId: String): Single<List<PaymentMethodModel>>

}
