/*
 * Defines the contract for the social sign-on screen's controller. It exposes the view models, a
 * loading flag, the loyalty button label, the collected sign-in methods and a sign-up link flag.
 * initialize must receive the view before its streams reach the screen, and cleanup from
 * VistaCleanable ends that link.
 */
package nz.co.garlerex.android.movie.abc.feature.socialsignon.login

import nz.co.garlerex.android.movie.abc.feature.socialsignon.login.viewmodel.SocialSignOnLoyaltyNotFoundViewModel
import nz.co.garlerex.android.movie.abc.feature.socialsignon.login.viewmodel.SocialSignOnViewModel
import nz.co.garlerex.android.movie.abc.feature.socialsignon.model.SignInMethod
import nz.co.garlerex.android.movie.abc.observables.ObservableBoolean
import nz.co.garlerex.android.movie.abc.utils.VistaCleanable

interface SocialSignOnViewController : VistaCleanable {

    val viewModel: SocialSignOnViewModel
    val viewModelLoyaltyNotFoundViewModel: SocialSignOnLoyaltyNotFoundViewModel
    val showLoading: ObservableBoolean
    val loyaltyLoginText: String
    val signInMethods: List<SignInMethod>
    var showSignUpLink: Boolean

    fun initialize(view: SocialSignOnView)

    /**
     * Passes a token already obtained from an external issuer for the given method.
     */
    fun onExternalIssuerTokenReceived(signInMethod: SignInMethod, token: String)

    fun onLoyaltySignInClick()

    fun onLoyaltySignUpClick()

    fun onOktaSignUpClick()
}
