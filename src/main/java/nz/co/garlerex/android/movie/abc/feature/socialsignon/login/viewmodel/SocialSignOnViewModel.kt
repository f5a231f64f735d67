/*
 * Contract for the main social sign-on screen. It exposes form state, navigation, external-login
 * errors, adverts and Okta results. The available sign-in methods arrive asynchronously, and the
 * screen starts sign-in, sign-up or an Okta login.
 */
package nz.co.garlerex.android.movie.abc.feature.socialsignon.login.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import io.reactivex.Observable
import io.reactivex.Single
import nz.co.garlerex.android.movie.abc.feature.advertising.Advertisement
import nz.co.garlerex.android.movie.abc.feature.loyalty.login.LoyaltyLoginNavigation
import nz.co.garlerex.android.movie.abc.feature.socialsignon.model.OktaToken
import nz.co.garlerex.android.movie.abc.feature.socialsignon.model.SignInMethod
import nz.co.garlerex.android.movie.abc.utils.VistaCleanable

interface SocialSignOnViewModel : VistaCleanable {
    val formState: Observable<SocialSignOnFormState>
    val navigation: Observable<LoyaltyLoginNavigation>
    val externalLoginError: Observable<Unit>
    val adverts: Single<List<Advertisement>>
    /**
     * The Okta login outcome arrives here as LiveData, either a token or a cancellation on
     * oktaCanceledLogin, rather than on the Rx streams.
     */
    val oktaToken: LiveData<OktaToken>
    val oktaCanceledLogin: LiveData<Unit>

    val signInUsingEmail: Boolean
    val signInMethods: Single<List<SignInMethod>>

    val isSignUpAvailable: Boolean

    /**
     * Username is nullable, since some sign-in methods need none.
     */
    fun signIn(
        signInMethod: SignInMethod,
        username: String?
    )

    fun signUp()

    fun goToHome()

    fun oktaLogin(context: Context)
}
