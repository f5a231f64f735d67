/*
 * Defines what a loyalty login screen binds to: data-binding fields hold form input and display
 * state, and Rx streams carry navigation events and the login progress flag. In the shown
 * implementation, configure fills the fields that the other actions read, so it comes first.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.login

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import io.reactivex.Observable

interface LoyaltyLoginViewModel {
    val isForgotPasswordAvailable: ObservableBoolean
    val forgotPasswordUrl: ObservableField<String>
    val isEmailSignIn: ObservableBoolean
    val username: ObservableField<String>
    val password: ObservableField<String>
    val isLoginFormValid: ObservableBoolean
    val usernameHintText: ObservableField<String>
    var title: String?
    var description: String?
    var showTitle: Boolean
    val isKeyboardVisible: ObservableBoolean
    val isSignUpAvailable: ObservableBoolean

    val navigation: Observable<LoyaltyLoginNavigation>
    val isLoginActivityInProgress: Observable<Boolean>
    
    fun configure()
    fun launchForgotPassword()
    fun launchSignUp()
    fun login()
    fun onBack()
}
