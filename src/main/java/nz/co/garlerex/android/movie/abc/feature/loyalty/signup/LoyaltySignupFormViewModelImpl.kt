/*
 * Runs a loyalty sign-up form screen. configure() resets the observable UI state, builds the
 * header from the selected sign-in method and calls loadForm(), which fetches the fields and keeps
 * formIsValid in step with every field's validation plus the terms checkbox. onButtonClick() marks
 * work in progress and then either submits the form or retries only the login. Submitting
 * validates everything, then creates the member and logs in through the loyalty service for
 * LOYALTY or the social sign-on service otherwise. Failures go through handleCreateLoginError,
 * which can set the failed-login flag. That flag and the in-progress flag together drive field
 * locking and the button label, and all subscriptions share one CompositeDisposable.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.signup

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import com.google.inject.Inject

import io.reactivex.subjects.PublishSubject

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dataprovider.settings.LoyaltySettings
import nz.co.garlerex.android.movie.abc.feature.application.NavigationControllerImpl
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.FormElement
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.HeadingFormElement
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation.ValidationState
import nz.co.garlerex.android.movie.abc.feature.loyalty.login.LoyaltyLoginNavigation
import nz.co.garlerex.android.movie.abc.feature.loyalty.services.LoyaltyMemberDetailsService
import nz.co.garlerex.android.movie.abc.feature.socialsignon.model.SignInMethod
import nz.co.garlerex.android.movie.abc.feature.socialsignon.service.SocialSignOnService
import nz.co.garlerex.android.movie.abc.ui.services.IErrorPresenter
import nz.co.garlerex.android.movie.abc.utils.orFalse
import nz.co.garlerex.android.movie.abc.utils.toRx

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.rxkotlin.subscribeBy

class LoyaltySignupFormViewModelImpl @Inject constructor(
    private val loyaltyMemberDetailsService: LoyaltyMemberDetailsService,
    private val loyaltyService: LoyaltyService,
    private val loyaltySettings: LoyaltySettings,
    private val stringResources: StringResources,
    private val navigationController: NavigationControllerImpl,
    private val socialSignOnService: SocialSignOnService,
    private val errorPresenter: IErrorPresenter
) : LoyaltySignupFormViewModel, ViewModel() {

    /**
     * Assigned only in configure(), so reading it before configure() has run throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var header: FormHeader
    /**
     * A var so configure() can replace it after onCleared() disposed it, because a disposed
     * CompositeDisposable immediately disposes anything added to it.
     */
    private var disposable = CompositeDisposable()
    override val buttonText = ObservableField<String>()
    /**
     * Starts true and is set false by configure(); the combineLatest set up there turns each
     * change into field locking and a button label.
     */
    override val formActivityInProgress = ObservableBoolean(true)
    override val formIsValid = ObservableBoolean(false)
    override val formState = ObservableField(SignupFormLoadingState.LOADING)
    override val termsAndConditionsChecked = ObservableBoolean(false)
    override val showTermsAndConditionError = ObservableBoolean(false)
    /**
     * Emits the index, in formElements order, of the first invalid field after a submit; an error
     * only on the terms checkbox is never emitted here.
     */
    override val firstErrorElement = PublishSubject.create<Int>()
    override val navigation = PublishSubject.create<LoyaltyLoginNavigation>()
    override val formElements: BehaviorSubject<List<FormElement<*>>> = BehaviorSubject.createDefault(listOf())
    /**
     * True once a member was created but the follow-up login failed; it locks the fields and turns
     * the button into a retry of the login alone.
     */
    private val formFailedLogin = BehaviorSubject.createDefault(false)

    /**
     * LOYALTY gets a default heading with the signup layout; any other method gets a title and
     * subtitle formatted with its issuerName and the update layout.
     */
    private fun createFormHeader(): FormHeader {
        val signInMethod = socialSignOnService.currentlySelectedSignInMethod
        return if (signInMethod == SignInMethod.LOYALTY) {
            val formElement = HeadingFormElement()
            FormHeader(formElement, R.layout.form_header_signup)
        } else {
            val title = stringResources.getString(
                R.string.social_sign_on_sign_up_with_external_provider_title,
                signInMethod.issuerName
            )

            val subtitle = stringResources.getString(
                R.string.social_sign_on_sign_up_with_external_provider_description,
                signInMethod.issuerName
            )

            val formElement = HeadingFormElement(title, subtitle)
            FormHeader(formElement, R.layout.form_header_update)
        }
    }

    /**
     * Picks either a string resource or a literal message, and the resource wins when both are
     * set. Only the two login-failure reasons set formFailedLogin, so only they make the next
     * click retry login. Reasons not listed, such as VALIDATION_FAILURE, leave both null and show
     * nothing, since field errors already show. Example: reason UNKNOWN with message "timeout"
     * shows the sign-up error text, a newline, then "timeout". Any other Throwable shows the
     * generic sign-up error.
     */
    private fun handleCreateLoginError(throwable: Throwable) {
        val resId: Int?
        val message: String?
        when (throwable) {
            is LoyaltyCreateMemberException -> {
                when (throwable.reason) {
                    LoyaltyCreateMemberExceptionReason.LOGIN_FAILURE_UNKNOWN -> {
                        formFailedLogin.onNext(true)
                        resId = R.string.loyalty_created_member_but_login_failed_other
                        message = null
                    }
                    LoyaltyCreateMemberExceptionReason.LOGIN_FAILURE_NETWORK -> {
                        formFailedLogin.onNext(true)
                        resId = R.string.loyalty_created_member_but_login_failed_network
                        message = null
                    }
                    LoyaltyCreateMemberExceptionReason.UNKNOWN -> {
                        val signingUpError = stringResources.getString(R.string.loyalty_signup_validation_error_signing_up)
                        message = if (throwable.message.isNullOrEmpty()) signingUpError else signingUpError + "\n" + throwable.message
                        resId = null
                    }
                    LoyaltyCreateMemberExceptionReason.NETWORK_ERROR -> {
                        message = null
                        resId = R.string.message_generic_network_error
                    }
                    LoyaltyCreateMemberExceptionReason.LOYALTY_UNSUPPORTED -> {
                        message = null
                        resId = R.string.loyalty_signup_validation_error_unsupported
                    }
                    else -> {
                        message = null
                        resId = null
                    }
                }
            }
            else -> {
                message = null
                resId = R.string.loyalty_signup_validation_error_signing_up
            }
        }
        (resId?.let(stringResources::getString) ?: message)?.let(errorPresenter::showErrorLong)
    }

    /**
     * Rebuilds the member from the current field values, which stay locked while formFailedLogin
     * is true, and logs in through the service matching the sign-in method. doOnEvent clears the
     * in-progress flag on success and on error alike.
     */
    private fun retryLogin() {
        val loyaltyMember = loyaltyMemberDetailsService.generateLoyaltyMemberObject(formElements.getValue().orEmpty())
        val loginRequest = if (socialSignOnService.currentlySelectedSignInMethod == SignInMethod.LOYALTY) {
            loyaltyService.attemptLoginForCreatedMember(loyaltyMember)
        } else {
            socialSignOnService.attemptLoginForCreatedMember()
        }
        disposable.add(
            loginRequest.doOnEvent { _, _ -> formActivityInProgress.set(false) }
                .subscribeBy(
                    onError = { handleCreateLoginError(it) },
                    onSuccess = {
                        socialSignOnService.onLoginComplete(false)
                        navigation.onNext(LoyaltyLoginNavigation.LoginFinished(true))
                    }
                )
        )
    }

    private fun submitForm() {
        // Returning here skips the network call; formActivityInProgress was already set by
        // onButtonClick().
        val formElements = formElements.getValue() ?: return
        if (formElements.isEmpty()) return

        // Computed once at click time, before the async validation; an unchecked box also turns on
        // its error flag.
        val termsAndConditionsValidationState = if (termsAndConditionsChecked.get()) {
            ValidationState.Valid
        } else {
            showTermsAndConditionError.set(true)
            ValidationState.Invalid(stringResources.getString(R.string.loyalty_signup_validation_error_accept_tnc))
        }

        val loyaltyMember = loyaltyMemberDetailsService.generateLoyaltyMemberObject(formElements)
        // Each forceValidation() returns a Single, and zip waits for all of them; the empty-list
        // check above keeps zip from getting no sources.
        val validationStates = formElements.map { it.forceValidation() }
        disposable.add(
            Single.zip(validationStates) { it }
                .flatMap { states ->
                    // The terms and conditions state comes last, after the form element states
                    val validationStateList = states.toList() + termsAndConditionsValidationState
                    val firstError = validationStateList.indexOfFirst { it is ValidationState.Invalid }

                    when (firstError) {
                        -1 -> {
                            if (socialSignOnService.currentlySelectedSignInMethod == SignInMethod.LOYALTY) {
                                loyaltyService.createNewMemberAndLogin(loyaltyMember)
                            } else {
                                socialSignOnService.createNewMemberAndLogin(loyaltyMember)
                            }
                        }
                        else -> {
                            // Only the terms entry sits at the last index and it has no form
                            // element to point at. Example: with 5 fields the list holds 6 states,
                            // so firstError 5 is not emitted while firstError 2 is.
                            if (firstError < validationStateList.size - 1) {
                                firstErrorElement.onNext(firstError)
                            }

                            // Sends the chain to onError, where handleCreateLoginError shows no
                            // message for this reason.
                            Single.error<Any>(LoyaltyCreateMemberException(LoyaltyCreateMemberExceptionReason.VALIDATION_FAILURE))
                        }
                    }
                }
                .doOnEvent { _, _ -> formActivityInProgress.set(false) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { handleCreateLoginError(it) },
                    onSuccess = {
                        socialSignOnService.onLoginComplete(false)
                        navigation.onNext(LoyaltyLoginNavigation.LoginFinished(true))
                    }
                )
        )
    }

    /**
     * Fields are disabled while work is in progress or after a failed login. For the button,
     * in-progress takes precedence, giving an empty label, then failed login gives the retry
     * label, and otherwise the sign-up label.
     */
    private fun updateState(formActivityInProgress: Boolean, failedLogin: Boolean) {
        formElements.getValue()?.let {
            for (formElement in it) {
                formElement.isEnabled.set(!(formActivityInProgress || failedLogin))
                formElement.isEditable.set(!(formActivityInProgress || failedLogin))
            }
        }

        when {
            formActivityInProgress -> buttonText.set("")
            failedLogin -> buttonText.set(stringResources.getString(R.string.loyalty_created_member_but_login_failed_retry_button_label))
            else -> buttonText.set(stringResources.getString(R.string.loyalty_login_signup))
        }
    }

    override fun configure() {
        // Lets the same instance be configured again after onCleared() disposed the old container.
        if (disposable.isDisposed) {
            disposable = CompositeDisposable()
        }
        // Subscribed before the resets below so each reset passes through updateState.
        disposable.add(
            Observable.combineLatest(
                formActivityInProgress.toRx(),
                formFailedLogin,
                BiFunction<Boolean, Boolean, Unit> { activityInProgress, loginFailed ->
                    updateState(activityInProgress, loginFailed)
                }
            ).subscribe { }
        )

        formIsValid.set(false)
        formActivityInProgress.set(false)
        termsAndConditionsChecked.set(false)
        // Drops any fields from an earlier load before loadForm() publishes fresh ones.
        formElements.onNext(emptyList())
        formFailedLogin.onNext(false)
        showTermsAndConditionError.set(false)
        header = createFormHeader()
        disposable.add(
            termsAndConditionsChecked.toRx()
                .subscribe { showTermsAndConditionError.set(!it) }
        )

        // Shows an error left by an automatic member creation on entry; a login-failure reason
        // there also puts the form straight into retry mode.
        socialSignOnService.automaticCreateMemberError?.let(::handleCreateLoginError)

        loadForm()
    }

    override fun loadForm() {
        // Each call adds new subscriptions to the shared container; on failure the state becomes
        // FAILED and the form fields are left untouched.
        formState.set(SignupFormLoadingState.LOADING)
        disposable.add(
            loyaltyMemberDetailsService.getSignupFormFields().subscribeBy(
                {
                    formState.set(SignupFormLoadingState.FAILED)
                },
                { formFields ->
                    val termsAndConditionsValidation = termsAndConditionsChecked.toRx()
                        .map { if (it) ValidationState.Valid else ValidationState.Invalid("") }
                    val validationStates = formFields.map { it.validationState } + termsAndConditionsValidation

                    // With an external sign-in method, pre-filled inputs are validated right away
                    if (socialSignOnService.currentlySelectedSignInMethod != SignInMethod.LOYALTY) {
                        // Only fields whose input is already non-null are forced to validate.
                        formFields.filter { it.input.get() != null }.forEach { it.forceValidation(true) }
                    }

                    disposable.add(
                        Observable.combineLatest(validationStates) { validation ->
                            validation.all {
                                it == ValidationState.Valid
                            }
                        }.subscribe { formIsValid.set(it) }
                    )
                    // Published after the validity subscription is in place, then the state flips
                    // to LOADED.
                    formElements.onNext(formFields)
                    formState.set(SignupFormLoadingState.LOADED)
                }
            )
        )
    }

    override fun onBack() {
        socialSignOnService.clearSocialSignOnPartialState()
    }

    override fun onButtonClick() {
        // Set first so the combineLatest in configure() locks the fields and blanks the button
        // before any request starts.
        formActivityInProgress.set(true)

        // orFalse() treats a missing value as false, which means a normal submit.
        if (formFailedLogin.getValue().orFalse()) retryLogin()
        else submitForm()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every subscription added by configure(), loadForm() and the button paths.
        disposable.dispose()
    }

    override fun showTermsAndConditions() {
        val url = loyaltySettings.signupTermsAndConditionsUrl
        // A null or blank URL means no navigation happens.
        if (!url.isNullOrBlank()) {
            navigationController.showWebView(url, true)
        }
    }
}
