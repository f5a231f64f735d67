/*
 * Success callback for setting the session id; it deliberately ignores the member it receives.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import unnamed.LoyaltyMember

internal object SetUserSessionIdResult : (LoyaltyMember?) -> Unit {
    override fun invoke(loyaltyMember: LoyaltyMember?) {
        //Do nothing
    }
}
