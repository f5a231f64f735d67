/*
 * Contract that turns parsed field descriptors, an optional loyalty member and partial payments
 * into key/value results, delivered asynchronously as one Single list.
 */
package nz.co.garlerex.android.movie.abc.feature.payments.braintree

import nz.co.garlerex.android.movie.abc.feature.payments.models.PartialPayment
import unnamed.LoyaltyMember
import io.reactivex.Single

interface BraintreeKountService {

    /**
     * Pairs a descriptor's serverKey with its computed value.
     */
    data class ResultCustomerField(
            val serverKey: String,
            val result: String
    )

    fun generateBraintreeCustomFields(customerFields: List<BrainTreeCustomerField>, loyaltyMember: LoyaltyMember?, partialPayments: Collection<PartialPayment>): Single<List<ResultCustomerField>>
}
