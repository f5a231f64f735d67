/*
 * Lets a user whose social sign-on has no loyalty member either go to normal sign-in or create a
 * member through the external issuer or Okta via SocialSignOnService. Outcomes leave through three
 * PublishSubjects: dismissEvent, navigation and networkError. The loading flag marks a member
 * creation in progress, and close and showTermsAndConditions do nothing while it is set. Creation
 * subscriptions are collected in disposables and released in onCleared.
 */
package nz.co.garlerex.android.movie.abc.feature.socialsignon.login.viewmodel

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.dataprovider.settings.LoyaltySettings
import nz.co.garlerex.android.movie.abc.feature.application.NavigationControllerImpl
import nz.co.garlerex.android.movie.abc.feature.loyalty.login.LoyaltyLoginNavigation
import nz.co.garlerex.android.movie.abc.feature.loyalty.signup.LoyaltyCreateMemberException
import nz.co.garlerex.android.movie.abc.feature.loyalty.signup.LoyaltyCreateMemberExceptionReason
import nz.co.garlerex.android.movie.abc.feature.socialsignon.service.SocialSignOnService
import nz.co.garlerex.android.movie.abc.observables.ObservableBoolean
import nz.co.garlerex.android.movie.abc.ui.services.IErrorPresenter

class SocialSignOnLoyaltyNotFoundViewModelImpl @Inject constructor(
    private val socialSignOnService: SocialSignOnService,
    private val navigationController: NavigationControllerImpl,
    private val loyaltySettings: LoyaltySettings,
    private val errorPresenter: IErrorPresenter
) : ViewModel(),
    SocialSignOnLoyaltyNotFoundViewModel {

    override val loading = ObservableBoolean(false)
    /**
     * Read once at construction from the selected method's toString, so a later change of method
     * in the service is not reflected.
     */
    override val externalIssuerName: String = socialSignOnService.currentlySelectedSignInMethod.toString()

    /**
     * These subjects do not replay, so events emitted before the view subscribes are lost.
     */
    override val dismissEvent = PublishSubject.create<DismissType>()
    override val networkError = PublishSubject.create<Unit>()
    override val navigation = PublishSubject.create<LoyaltyLoginNavigation>()
    private val disposables = CompositeDisposable()

    override fun clearSsoState() {
        // Only clears the service's partial state; it emits no dismissEvent.
        socialSignOnService.clearSocialSignOnPartialState()
    }

    override fun close() {
        // A close request during member creation is ignored, so the screen cannot be dismissed
        // mid-request.
        if (!loading.get()) {
            dismissEvent.onNext(DismissType.CLEAR_SSO_STATE)
        }
    }

    public override fun onCleared() {
        super.onCleared()
        // Disposing a creation that is still running fires its doOnDispose, which resets loading.
        disposables.dispose()
    }

    override fun showTermsAndConditions() {
        if (!loading.get()) {
            val termsUrl = loyaltySettings.signupTermsAndConditionsUrl
            // A null or blank terms URL makes this a silent no-op.
            if (!termsUrl.isNullOrBlank()) {
                navigationController.showWebView(termsUrl, true)
            }
        }
    }

    override fun signInExistingLoyaltyMember() {
        // Unlike close, this keeps the partial sign-on state, so the sign-in page it navigates to
        // can still use it.
        dismissEvent.onNext(DismissType.KEEP_SSO_STATE)
        navigation.onNext(LoyaltyLoginNavigation.NavSignInPage)
    }

    override fun signUpWithExternalIssuer() {
        // Loading is set back to false on dispose or on a non-creation error; other handlers leave it true.
        loading.set(true)
        // Success means the member exists and is logged in, so the state is cleared and
        // LoginFinished(true) is sent.
        socialSignOnService.tryCreateMemberUsingExternalIssuerDetails()
            .doOnDispose { loading.set(false) }
            .subscribeBy(
                onSuccess = {
                    dismissEvent.onNext(DismissType.CLEAR_SSO_STATE)
                    navigation.onNext(LoyaltyLoginNavigation.LoginFinished(true))
                },
                onError = { error ->
                    if (error is LoyaltyCreateMemberException) {
                        // Example: reason LOGIN_FAILURE_NETWORK clears state and shows a long
                        // error message, with no navigation. Any other reason keeps state and
                        // opens the sign-up page.
                        when (error.reason) {
                            LoyaltyCreateMemberExceptionReason.LOGIN_FAILURE_NETWORK,
                            LoyaltyCreateMemberExceptionReason.LOGIN_FAILURE_UNKNOWN -> {
                                dismissEvent.onNext(DismissType.CLEAR_SSO_STATE)
                                errorPresenter.showErrorLong(R.string.loyalty_created_member_but_login_failed_network)
                            }
                            else -> {
                                dismissEvent.onNext(DismissType.KEEP_SSO_STATE)
                                navigation.onNext(LoyaltyLoginNavigation.NavSignUpPage)
                            }
                        }
                    } else {
                        // Errors that are not LoyaltyCreateMemberException are reported only as a
                        // networkError event, after loading is reset.
                        loading.set(false)
                        networkError.onNext(Unit)
                    }
                }
            )
            .addTo(disposables)
    }

    override fun signUpWithOkta() {
        // Follows the same flow and error mapping as signUpWithExternalIssuer; the two must be
        // changed together to stay consistent.
        loading.set(true)
        socialSignOnService.tryCreateMemberUsingOkta()
            .doOnDispose { loading.set(false) }
            .subscribeBy(
                onSuccess = {
                    dismissEvent.onNext(DismissType.CLEAR_SSO_STATE)
                    navigation.onNext(LoyaltyLoginNavigation.LoginFinished(true))
                },
                onError = { error ->
                    if (error is LoyaltyCreateMemberException) {
                        // Mapped the same way as the external-issuer path: network or unknown
                        // login failures clear state and show the message, and other reasons keep
                        // state and open sign-up.
                        when (error.reason) {
                            LoyaltyCreateMemberExceptionReason.LOGIN_FAILURE_NETWORK,
                            LoyaltyCreateMemberExceptionReason.LOGIN_FAILURE_UNKNOWN -> {
                                dismissEvent.onNext(DismissType.CLEAR_SSO_STATE)
                                errorPresenter.showErrorLong(R.string.loyalty_created_member_but_login_failed_network)
                            }
                            else -> {
                                dismissEvent.onNext(DismissType.KEEP_SSO_STATE)
                                navigation.onNext(LoyaltyLoginNavigation.NavSignUpPage)
                            }
                        }
                    } else {
                        loading.set(false)
                        networkError.onNext(Unit)
                    }
                }
            )
            .addTo(disposables)
    }
}
