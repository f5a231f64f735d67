/*
 * Contract for the screen shown when a social sign-on has no matching loyalty member. The view
 * observes loading and the three event streams, and calls the actions to sign in, sign up, close
 * or open terms.
 */
package nz.co.garlerex.android.movie.abc.feature.socialsignon.login.viewmodel

import io.reactivex.Observable
import nz.co.garlerex.android.movie.abc.feature.loyalty.login.LoyaltyLoginNavigation
import nz.co.garlerex.android.movie.abc.observables.ObservableBoolean

interface SocialSignOnLoyaltyNotFoundViewModel {
    val loading: ObservableBoolean
    val externalIssuerName: String
    /**
     * The payload tells the listener whether to drop or keep partial sign-on state when the screen
     * closes.
     */
    val dismissEvent: Observable<DismissType>
    val networkError: Observable<Unit>
    val navigation: Observable<LoyaltyLoginNavigation>

    fun signInExistingLoyaltyMember()
    fun signUpWithExternalIssuer()
    fun signUpWithOkta()
    fun clearSsoState()
    fun close()
    fun showTermsAndConditions()
}
