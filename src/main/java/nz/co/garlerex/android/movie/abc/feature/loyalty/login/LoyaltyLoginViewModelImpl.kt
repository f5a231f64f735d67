/*
 * Drives the loyalty login form. configure reads the loyalty settings and the sign-in method
 * selected in the social sign-on service, then sets the hint, the link availability and an
 * optional linking title. It also clears the credentials and attaches a callback that recomputes
 * form validity on each change. login trims the username, asks the loyalty service to sign in and
 * raises the progress flag while the request runs. On success it notifies the social sign-on
 * service and emits LoginFinished(true); on failure it shows an error chosen from the result code.
 * Forgot-password and sign-up act only when configure has marked them available.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.login

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.google.inject.Inject
import io.reactivex.internal.operators.single.SingleDoFinally
import io.reactivex.subjects.PublishSubject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dataprovider.settings.LoyaltySettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.SignUpOption
import nz.co.garlerex.android.movie.abc.feature.application.NavigationControllerImpl
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.socialsignon.model.SignInMethod
import nz.co.garlerex.android.movie.abc.feature.socialsignon.service.SocialSignOnService
import nz.co.garlerex.android.movie.abc.ui.services.IErrorPresenter
import nz.co.garlerex.android.movie.mobileApi.models.ResultCode
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.rxkotlin.subscribeBy

class LoyaltyLoginViewModelImpl @Inject constructor(
        private val loyaltySettings: LoyaltySettings,
        private val stringResources: StringResources,
        private val navigationController: NavigationControllerImpl,
        private val loyaltyService: LoyaltyService,
        private val errorPresenter: IErrorPresenter,
        private val socialSignOnService: SocialSignOnService
) : ViewModel(), LoyaltyLoginViewModel {
    override val isForgotPasswordAvailable = ObservableBoolean()
    override val forgotPasswordUrl = ObservableField<String>()
    override val isSignUpAvailable = ObservableBoolean()
    override val isLoginFormValid = ObservableBoolean(false)
    /**
     * Starts at false, so a new subscriber sees the idle state at once. login sets it to true
     * before the request, and the doFinally step sets it back to false on success or error.
     */
    override val isLoginActivityInProgress = BehaviorSubject.createDefault(false)
    override val isEmailSignIn = ObservableBoolean()
    override val isKeyboardVisible = ObservableBoolean(false)
    override val usernameHintText = ObservableField<String>()
    override val username = ObservableField<String>()
    override val password = ObservableField<String>()
    override var title: String? = null
    override var description: String? = null
    override var showTitle: Boolean = false


    /**
     * Emits without replay, so an event sent before anything subscribes is lost.
     */
    override val navigation = PublishSubject.create<LoyaltyLoginNavigation>()

    /**
     * Needs both fields to be non-null and non-empty. A username made only of spaces still counts
     * as filled here, even though login trims it.
     */
    private fun updateLoginFormValidity() {
        isLoginFormValid.set(!username.get().isNullOrEmpty() && !password.get().isNullOrEmpty())
    }

    override fun configure() {
        isEmailSignIn.set(loyaltySettings.signInUsingEmail)
        // The hint follows signInUsingEmail: the email placeholder when it is true, the username
        // hint otherwise.
        usernameHintText.set(stringResources.getString(if (isEmailSignIn.get()) R.string.loyalty_login_email_address_placeholder else R.string.loyalty_login_hint_username))

        val listener = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, i: Int) {
                updateLoginFormValidity()
            }
        }

        // Cleared before the callback is attached, so these two sets do not run the validity
        // check.
        username.set(null)
        password.set(null)
        username.addOnPropertyChangedCallback(listener)
        password.addOnPropertyChangedCallback(listener)

        forgotPasswordUrl.set(loyaltySettings.resetPasswordUrl)
        // A null or empty reset URL in settings hides forgot password.
        isForgotPasswordAvailable.set(!forgotPasswordUrl.get().isNullOrEmpty())
        // Sign-up is offered only when settings give a sign-up option other than NONE and the
        // plain LOYALTY method is selected.
        isSignUpAvailable.set(loyaltySettings.signUpOption != SignUpOption.NONE && socialSignOnService.getCurrentlySelectedSignInMethod() == SignInMethod.LOYALTY)

        // Any method other than LOYALTY is treated as an external provider being linked, and its
        // issuerName goes into both the title and the description. In the LOYALTY branch, title
        // and description keep whatever values they had.
        val targetSignInMethod = socialSignOnService.getCurrentlySelectedSignInMethod()
        if (targetSignInMethod == SignInMethod.LOYALTY) {
            showTitle = false
        } else {
            showTitle = true
            title = stringResources.getString(R.string.social_sign_on_link_external_provider_to_loyalty_title, targetSignInMethod.issuerName)
            description = stringResources.getString(R.string.social_sign_on_link_external_provider_to_loyalty_description, targetSignInMethod.issuerName)
        }
    }

    override fun launchForgotPassword() {
        if (isForgotPasswordAvailable.get()) {
            // Reads resetPasswordUrl from settings again instead of using the bound
            // forgotPasswordUrl field.
            navigationController.showWebView(loyaltySettings.resetPasswordUrl, true)
        }
    }

    override fun launchSignUp() {
        if (isSignUpAvailable.get()) {
            // A non-empty external sign-up URL takes precedence and opens in a web view. A null or
            // empty one falls back to emitting NavSignUpPage.
            val externalLink = loyaltySettings.getExternalSignUpURL()
            if (externalLink.isNullOrEmpty()) {
                navigation.onNext(LoyaltyLoginNavigation.NavSignUpPage)
            } else {
                navigationController.showWebView(externalLink, true)
            }
        }
    }

    override fun login() {
        // Precondition: username must be non-null, because !! throws otherwise, and configure
        // leaves it null until it is set.
        val username = this.username.get()!!.trim()

        // A null password shows the credentials error and returns before any request is made or
        // the progress flag changes.
        val password = this.password.get() ?: run {
            errorPresenter.showErrorLong(R.string.loyalty_login_credentials_error)
            return
        }

        isLoginActivityInProgress.onNext(true)
        val loginRequest = loyaltyService.loginLoyaltyMember(username, password)
        // clear the progress flag once the request ends, whatever its outcome
        SingleDoFinally(loginRequest) { isLoginActivityInProgress.onNext(false) }
                .subscribeBy(
                        { error: Throwable ->
                            var resultCode: ResultCode? = null
                            // The error message is read as a ResultCode name. A null message or an
                            // unknown name throws, the exception is ignored, and resultCode stays
                            // null.
                            try {
                                resultCode = ResultCode.valueOf(error.message!!)
                            } catch (e: Exception) {
                            }

                            // For example, a message of "MemberNotFound" gives the credentials
                            // error, while any other failure, including a null resultCode, gives
                            // the generic network error.
                            errorPresenter.showErrorLong(when (resultCode) {
                                ResultCode.MemberNotFound,
                                ResultCode.MemberPasswordIncorrect -> R.string.loyalty_login_credentials_error
                                else -> R.string.message_generic_network_error
                            })
                        },
                        {
                            // Success notifies the social sign-on service first, then emits
                            // LoginFinished(true); no failure path emits LoginFinished.
                            socialSignOnService.onLoginComplete(true)
                            navigation.onNext(LoyaltyLoginNavigation.LoginFinished(true))
                        }
                )
    }

    override fun onBack() {
        // Going back only clears partial social sign-on state and emits no navigation event.
        socialSignOnService.clearSocialSignOnPartialState()
    }
}
