/*
 * Implements the sign-on controller. It forwards clicks and issuer tokens to the two view models.
 * It also turns the main view model's streams into the loading flag and calls on the view.
 * initialize holds its subscriptions until cleanup, which also cleans up the main view model. The
 * button label and the sign-up flag are read from the view model only once, at construction.
 */
package nz.co.garlerex.android.movie.abc.feature.socialsignon.login

import com.google.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.socialsignon.login.viewmodel.SocialSignOnFormState
import nz.co.garlerex.android.movie.abc.feature.socialsignon.login.viewmodel.SocialSignOnLoyaltyNotFoundViewModel
import nz.co.garlerex.android.movie.abc.feature.socialsignon.login.viewmodel.SocialSignOnViewModel
import nz.co.garlerex.android.movie.abc.feature.socialsignon.model.SignInMethod
import nz.co.garlerex.android.movie.abc.observables.ObservableBoolean
import nz.co.garlerex.android.movie.abc.ui.services.IErrorPresenter

class SocialSignOnViewControllerImpl @Inject
constructor(override val viewModel: SocialSignOnViewModel,
            override val viewModelLoyaltyNotFoundViewModel: SocialSignOnLoyaltyNotFoundViewModel,
            val errorPresenter: IErrorPresenter,
            val stringResources: StringResources
) : SocialSignOnViewController {

    override val showLoading = ObservableBoolean()
    // Picked once: the email label when signInUsingEmail is true, otherwise the username label.
    override val loyaltyLoginText = stringResources.getString(if (viewModel.signInUsingEmail) {
        R.string.social_sign_on_button_email
    }
    else {
        R.string.social_sign_on_button_username
    })
    // Each signInMethods emission is appended and nothing removes entries, so repeated emissions
    // or repeated initialize calls add the same methods again.
    override val signInMethods = mutableListOf<SignInMethod>()

    // Copies isSignUpAvailable at construction; later changes in the view model do not update it.
    override var showSignUpLink: Boolean = viewModel.isSignUpAvailable

    private val disposables = CompositeDisposable()

    // Clears rather than disposes, so initialize may subscribe again afterwards.
    override fun cleanup() {
        viewModel.cleanup()

        disposables.clear()
    }

    // Every lambda here holds the view until cleanup clears the subscriptions.
    override fun initialize(view: SocialSignOnView) {
        viewModel.formState
                .subscribe { state ->
                    when (state) {
                        // Idle hides the loading indicator and Processing shows it.
                        SocialSignOnFormState.Idle -> showLoading.set(false)
                        SocialSignOnFormState.Processing -> showLoading.set(true)
                    }
                }
                .addTo(disposables)

        viewModel.externalLoginError
                .subscribe {
                    // Shows the same generic network message for every external login error, with
                    // no detail from the event.
                    errorPresenter.showError(stringResources.getString(R.string.message_generic_network_error))
                }
                .addTo(disposables)

        viewModel.signInMethods
                .subscribe { signInMethods ->
                    this.signInMethods.addAll(signInMethods)

                    // Each new method is also added to the view, in the order it was emitted.
                    signInMethods.forEach { current -> view.addSignInMethod(current) }
                }
                .addTo(disposables)

        viewModel.adverts
                .subscribe({
                    view.populateAdvertisingCarousel(it)
                }, {
                    // On error the carousel is filled with an empty list, and the adverts stream
                    // then stops.
                    view.populateAdvertisingCarousel(emptyList())
                })
                .addTo(disposables)
    }

    override fun onExternalIssuerTokenReceived(signInMethod: SignInMethod, token: String) {
        viewModel.signIn(signInMethod, token)
    }

    override fun onLoyaltySignUpClick() {
        viewModel.signUp()
    }

    override fun onLoyaltySignInClick() {
        // Loyalty sign-in sends a null token, since no external issuer provides one.
        viewModel.signIn(SignInMethod.LOYALTY, null)
    }

    override fun onOktaSignUpClick() {
        // Okta sign-up goes through the not-found view model, not the main sign-on view model.
        viewModelLoyaltyNotFoundViewModel.signUpWithOkta()
    }
}
