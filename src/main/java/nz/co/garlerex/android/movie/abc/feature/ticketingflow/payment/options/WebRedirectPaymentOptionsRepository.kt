/*
 * Declares where the redirect payment methods offered at a cinema come from.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options

import io.reactivex.Single

interface WebRedirectPaymentOptionsRepository {

    fun getAvailablePaymentMethods(cinemaId: String): Single<List<PaymentMethodModel>>

}
