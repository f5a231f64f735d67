/*
 * Keeps the Braintree token paired with the drop-in result, because the Kount step still needs the
 * token's customer fields.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options

import com.braintreepayments.api.DropInResult

import nz.co.garlerex.android.movie.abc.feature.payments.braintree.BraintreeToken

internal class TokenWithDropInMapper(private val token: BraintreeToken) : (DropInResult) -> Pair<BraintreeToken, DropInResult> {
    override fun invoke(result: DropInResult): Pair<BraintreeToken, DropInResult> = token to result
}
