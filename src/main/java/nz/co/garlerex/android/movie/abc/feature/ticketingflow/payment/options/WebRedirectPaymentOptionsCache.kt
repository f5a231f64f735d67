/*
 * Keeps payment method lists in memory per cinema id, with no expiry. A lookup for an id never set
 * fails with NoSuchElementException, and setting an id replaces its earlier list.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options

import io.reactivex.Single
import java.util.NoSuchElementException

class WebRedirectPaymentOptionsCache : WebRedirectPaymentOptionsStorage {

    private val cache = mutableMapOf<String, List<PaymentMethodModel>>()

    override fun getPaymentOptions(cinemaId: String): Single<List<PaymentMethodModel>> {
        return if (cinemaId in cache) {
            Single.just(cache.getValue(cinemaId))
        } else {
            Single.error(NoSuchElementException())
        }
    }

    override fun setPaymentOptions(cinemaId: String, paymentMethods: List<PaymentMethodModel>) {
        cache[cinemaId] = paymentMethods
    }
}
