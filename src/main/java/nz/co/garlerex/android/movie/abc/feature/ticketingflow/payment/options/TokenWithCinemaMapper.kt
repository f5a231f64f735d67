/*
 * Carries the optional cinema alongside the newly fetched Braintree token. The drop-in step can
 * then read both the token and the cinema's currency code.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options

import nz.co.garlerex.android.movie.abc.feature.payments.braintree.BraintreeToken
import nz.co.garlerex.android.movie.abc.models.Cinema
import nz.co.garlerex.android.movie.abc.utils.Optional

internal class TokenWithCinemaMapper(private val optionalCinema: Optional<Cinema>) :
        (BraintreeToken) -> Pair<BraintreeToken, Optional<Cinema>> {
    override fun invoke(token: BraintreeToken): Pair<BraintreeToken, Optional<Cinema>> = token to optionalCinema

}
