/*
 * Shows the social sign-on screen of the loyalty login flow, adding a Facebook and/or Okta button
 * for each sign-in method the view callbacks report and handing the resulting token to the
 * injected controller. onCreate injects dependencies and subscribes to two navigation streams;
 * both feed onNavigation, which drives the hosting LoyaltyLoginActivity. onCreateView binds the
 * layout and initializes the controller, and onDestroyView cleans it up. Facebook results come
 * back through onActivityResult into fbCallbackManager, while Okta tokens arrive through observed
 * LiveData. Both paths end in controller.onExternalIssuerTokenReceived.
 */
package nz.co.garlerex.android.movie.abc.feature.socialsignon.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.preference.PreferenceManager
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.FragmentLoyaltySocialSignOnBinding
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.advertising.Advertisement
import nz.co.garlerex.android.movie.abc.feature.loyalty.login.LoyaltyLoginActivity
import nz.co.garlerex.android.movie.abc.feature.loyalty.login.LoyaltyLoginFragment
import nz.co.garlerex.android.movie.abc.feature.loyalty.login.LoyaltyLoginNavigation
import nz.co.garlerex.android.movie.abc.feature.loyalty.signup.LoyaltySignupFormFragment
import nz.co.garlerex.android.movie.abc.feature.pushnotification.ConnectivityHelper
import nz.co.garlerex.android.movie.abc.feature.socialsignon.model.SignInMethod
import nz.co.garlerex.android.movie.abc.feature.title.TitleManager
import nz.co.garlerex.android.movie.abc.ui.fragments.content.VistaContentFragment
import nz.co.garlerex.android.movie.abc.ui.services.IErrorPresenter
import nz.co.garlerex.android.movie.abc.ui.utils.OktaUtils
import nz.co.garlerex.android.movie.abc.utils.exhaustive
import com.facebook.CallbackManager
import com.facebook.internal.CallbackManagerImpl
import com.facebook.FacebookCallback
import com.facebook.login.LoginResult
import timber.log.Timber
import io.reactivex.rxkotlin.subscribeBy

class SocialSignOnFragment : VistaContentFragment(), SocialSignOnView {

    /**
     * Filled by field injection in onCreate, so it must not be touched before that call.
     */
    @Inject
    lateinit var controller: SocialSignOnViewController

    private lateinit var binding: FragmentLoyaltySocialSignOnBinding

    /**
     * Set through setListener; while null, button clicks skip the onExternalAuthStarted
     * notification.
     */
    private var listener: SocialSignOnFragmentListener? = null
    /**
     * Kept so addSignInMethod can hide and click the Okta button after setUpOktaButton has
     * inflated it.
     */
    private var oktaButton: View? = null
    /**
     * Looked up from the activity toolbar in onResume and hidden again in onStop.
     */
    private var navbarLogo: View? = null

    @Inject
    private lateinit var errorPresenter: IErrorPresenter

    @Inject
    private lateinit var connectivityHelper: ConnectivityHelper

    @Inject
    private lateinit var titleManager: TitleManager

    /**
     * Receives Facebook results forwarded from onActivityResult; without that forwarding the
     * registered callback never fires.
     */
    private val fbCallbackManager: CallbackManager = CallbackManagerImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the subscriptions below, because controller is lateinit and reading it
        // earlier throws UninitializedPropertyAccessException.
        Injection.getInjector().injectMembers(this)

        controller.viewModel.navigation.subscribeBy(
            onError = Timber::e,
            onNext = ::onNavigation
        )

        // Both view models share onNavigation, so either one can drive the activity's screen
        // changes.
        controller.viewModelLoyaltyNotFoundViewModel.navigation.subscribeBy(
            onError = Timber::e,
            onNext = ::onNavigation
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Makes the window resize when the keyboard opens.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )

        binding = FragmentLoyaltySocialSignOnBinding.inflate(inflater, container, false)
        binding.controller = controller
        // Runs after binding is assigned, because view callbacks such as addSignInMethod and
        // populateAdvertisingCarousel read binding.
        controller.initialize(this)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // If the fragment has no context, registration is skipped.
        context?.let {
            connectivityHelper.registerService(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with controller.initialize in onCreateView.
        controller.cleanup()
    }

    override fun onStop() {
        super.onStop()
        connectivityHelper.unregisterService()
        navbarLogo?.visibility = View.INVISIBLE
    }

    override fun onResume() {
        super.onResume()
        titleManager.displayTitle("")
        navbarLogo = activity?.findViewById<View>(R.id.toolbar_title)
        navbarLogo?.visibility = View.VISIBLE
    }

    private fun loginFacebook(signInMethod: SignInMethod) {
        // When offline, the user sees a connection error and no Facebook login starts.
        if (!connectivityHelper.isConnected) {
            errorPresenter.showError(R.string.list_empty_check_connection)
        } else {
            val loginManager = LoginManager.getInstance()
            // Ends any existing Facebook session so the login starts without a current access
            // token.
            if (AccessToken.getCurrentAccessToken() != null) {
                loginManager.logOut()
            }
            loginManager.registerCallback(
                fbCallbackManager,
                object : FacebookCallback<LoginResult> {
                    override fun onCancel() {
                        Timber.e("Facebook Login cancelled")
                    }

                    override fun onError(error: FacebookException) {
                        errorPresenter.showError(
                            getString(R.string.message_generic_network_error))
                    }

                    // Only the raw token string and the chosen method reach the controller.
                    override fun onSuccess(result: LoginResult) {
                        controller.onExternalIssuerTokenReceived(
                            signInMethod,
                            result.accessToken.token
                        )
                    }
                })
            // Opens the Facebook login flow; its result returns through onActivityResult.
            loginManager.logInWithReadPermissions(
                this, listOf("email", "public_profile")
            )
        }
    }

    private fun loginOkta() {
        controller.viewModel.oktaLogin(requireContext())
    }

    override fun addSignInMethod(signInMethod: SignInMethod) {
        // With Okta enabled, the internal sign-in button is hidden whichever method is being
        // added.
        if (OktaUtils.isOktaEnabled()) {
            binding.ssoInternalButton.visibility = View.GONE
        }

        when(signInMethod) {
            SignInMethod.FACEBOOK -> setUpFacebookButton(signInMethod)
            SignInMethod.OKTA -> {
                setUpOktaButton(signInMethod)

                // With Okta as one of exactly two methods, start the Okta sign-in straight away
                if (controller.signInMethods.size == 2) {
                    // For example, methods [FACEBOOK, OKTA] hide the sign-up link and auto-click
                    // the now invisible Okta button, which runs loginOkta. With three methods, the
                    // user must click.
                    if (controller.signInMethods.contains(SignInMethod.OKTA)) {
                        controller.showSignUpLink = false
                        oktaButton?.visibility = View.INVISIBLE
                        oktaButton?.performClick()
                    }
                }
            }
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarded before super so the Facebook SDK sees its own request codes.
        fbCallbackManager.onActivityResult(requestCode, resultCode, data)

        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun onNavigation(loginNavigation: LoyaltyLoginNavigation) {
        (activity as? LoyaltyLoginActivity)?.apply {
            when (loginNavigation) {
                is LoyaltyLoginNavigation.LoginFinished ->
                    onLoginResult(loginNavigation.success)
                is LoyaltyLoginNavigation.NavSignInPage -> {
                    showFragmentEnableBack(LoyaltyLoginFragment(),
                        "LoyaltyLoginFragment")
                }
                is LoyaltyLoginNavigation.NavSignUpPage -> {
                    showFragmentEnableBack(LoyaltySignupFormFragment(),
                        "LoyaltySignupFormFragment")
                }
                is LoyaltyLoginNavigation.NavSSONotFoundDialog -> {
                    SocialSignOnLoyaltyNotFoundDialog().show(
                        supportFragmentManager, "SocialSignOnLoyaltyNotFoundDialog")
                }
                is LoyaltyLoginNavigation.NavSignUpOkta -> {
                    controller.onOktaSignUpClick()
                }
            }.exhaustive
        }
    }

    fun setListener(listener: SocialSignOnFragmentListener) {
        this.listener = listener
    }

    private fun setUpFacebookButton(signInMethod: SignInMethod) {
        // Inflated without attaching so the button can be inserted at a chosen index below.
        val fbButton = layoutInflater.inflate(
                R.layout.social_sign_on_facebook_button,
                binding.ssoButtonContainer,
                false
        )
        fbButton.setOnClickListener {
            listener?.onExternalAuthStarted()
            loginFacebook(signInMethod)
        }
        // Index 0 puts the Facebook button first in the container.
        binding.ssoButtonContainer.addView(fbButton, 0)
    }

    private fun setUpOktaButton(signInMethod: SignInMethod) {
        oktaButton = layoutInflater.inflate(
                R.layout.social_sign_in_okta_button,
                binding.ssoButtonContainer,
                false
        ).apply {
            visibility = View.VISIBLE
        }

        oktaButton?.setOnClickListener {
            listener?.onExternalAuthStarted()
            loginOkta()

            // An observer is attached on the first click only, and it is tied to viewLifecycleOwner.
            // It reports the token and sets the "oktaLoggedIn" preference.
            if (!controller.viewModel.oktaToken.hasObservers()) {
                controller.viewModel.oktaToken.observe(viewLifecycleOwner) { oktaToken ->
                    controller.onExternalIssuerTokenReceived(signInMethod, oktaToken.token)
                    // The preference is set to true each time the observer receives a token.
                    val preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
                    preferences.edit()
                        .putBoolean("oktaLoggedIn", true)
                        .apply()
                }
            }
        }

        // A cancelled Okta login sends the user home. This observer is added every time
        // setUpOktaButton runs.
        controller.viewModel.oktaCanceledLogin.observe(viewLifecycleOwner) {
            controller.viewModel.goToHome()
        }

        // Index 1 needs at least one existing child in the container; if the container is empty,
        // ViewGroup.addView throws IndexOutOfBoundsException.
        binding.ssoButtonContainer.addView(oktaButton, 1)
    }


    override fun populateAdvertisingCarousel(adverts: List<Advertisement>) {
        // Fills the carousel with the adverts passed in.
        binding.ssoAdvertisingCarousel.setData(adverts)
    }

    companion object {
        const val TAG = "tag_Social_Sign_On_Fragment"
    }
}
