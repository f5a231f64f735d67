/*
 * Pairs the drop-in result captured at construction with the Kount custom fields. The final
 * mapping step of proceed then receives both as one destructurable Pair.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options

import com.braintreepayments.api.DropInResult

import nz.co.garlerex.android.movie.abc.feature.payments.braintree.BraintreeKountService

internal class KountFieldsMapper(private val result: DropInResult) :
        (List<BraintreeKountService.ResultCustomerField>) -> Pair<DropInResult, List<BraintreeKountService.ResultCustomerField>> {
    override fun invoke(customFields: List<BraintreeKountService.ResultCustomerField>):
            Pair<DropInResult, List<BraintreeKountService.ResultCustomerField>> =
            result to customFields
}
