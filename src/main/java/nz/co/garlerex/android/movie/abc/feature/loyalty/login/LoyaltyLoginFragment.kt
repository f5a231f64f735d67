/*
 * Hosts the loyalty login form, bound to a LoyaltyLoginViewModel that onCreate finds or injects.
 * onCreateView wires the login button and subscribes to the view model's progress and navigation
 * streams. It also installs a layout listener that detects the soft keyboard and re-links two
 * containers. onResume starts an order timeout and onPause cancels it, while onDestroyView
 * disposes the subscriptions and removes the listener.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.login

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintSet
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.FragmentComponentLoyaltyLoginBinding
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.dataprovider.settings.PaymentSettings
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.loyalty.signup.LoyaltySignupFormFragment
import nz.co.garlerex.android.movie.abc.feature.socialsignon.login.SocialSignOnLoyaltyNotFoundDialog
import nz.co.garlerex.android.movie.abc.feature.title.TitleManager
import nz.co.garlerex.android.movie.abc.interfaces.StatefulProgressButton
import nz.co.garlerex.android.movie.abc.ui.fragments.content.VistaContentFragment
import nz.co.garlerex.android.movie.abc.utils.KeyboardUtils
import nz.co.garlerex.android.movie.abc.utils.OrderTimeout
import nz.co.garlerex.android.movie.abc.utils.ViewModelUtils
import nz.co.garlerex.android.movie.abc.utils.exhaustive
import timber.log.Timber
import io.reactivex.disposables.CompositeDisposable
import com.google.inject.Inject
import io.reactivex.rxkotlin.subscribeBy

class LoyaltyLoginFragment : VistaContentFragment(), StatefulProgressButton {

    companion object {
        fun newInstance(): LoyaltyLoginFragment {
            return LoyaltyLoginFragment()
        }
    }

    /**
     * binding and disposable are set in onCreateView and used in onDestroyView, while viewModel is
     * set in onCreate.
     */
    private lateinit var binding: FragmentComponentLoyaltyLoginBinding
    private lateinit var viewModel: LoyaltyLoginViewModel
    private lateinit var disposable: CompositeDisposable

    /**
     * These are filled by injectMembers in onCreate; reading them before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject private lateinit var titleManager: TitleManager
    @Inject private lateinit var mOrderState: OrderState
    @Inject private lateinit var paymentSettings: PaymentSettings

    /**
     * Holds the timer started in onResume so onPause can cancel that same timer.
     */
    private var orderTimeout: OrderTimeout? = null
    /**
     * Kept so that exactly this listener instance can be removed in onDestroyView.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Notifies the view model first, then lets the base class decide whether the back press was
     * consumed.
     */
    override fun onBackPressed(): Boolean {
        viewModel.onBack()
        return super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before onResume reads titleManager, mOrderState and paymentSettings.
        Injection.getInjector().injectMembers(this)

        try {
            viewModel = ViewModelUtils.findOrInjectViewModel(this, LoyaltyLoginViewModel::class.java)
        } catch (e: Exception) {
            Timber.e(e)
            // A failed lookup is logged and then rethrown, so the fragment never runs without a
            // view model.
            throw RuntimeException("Can not instantiate view model: ${
                LoyaltyLoginViewModel::class.java.canonicalName
            }")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentComponentLoyaltyLoginBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // The view model is bound before configure(), so the layout observes whatever configure
        // sets up.
        viewModel.configure()
        binding.loginButton.setOnClickListener { onLoginClick() }

        // A fresh container is created on each view creation, because the previous one was
        // disposed in onDestroyView and a disposed CompositeDisposable immediately disposes
        // anything added to it.
        disposable = CompositeDisposable()

        // Errors on the progress stream are ignored; each true value shows the spinner and each
        // false value restores the login label.
        disposable.add(viewModel.isLoginActivityInProgress
                .subscribeBy(
                        onError = { },
                        onNext = { inProgress ->
                            if(inProgress) {
                                showProgress()
                            } else {
                                hideProgress(R.string.loyalty_login_button_label_login)
                            }
                        }
                ))

        // Navigation errors are only logged, and every command goes to onNavigation.
        disposable.add(viewModel.navigation
                .subscribeBy(
                        onError = { fail ->
                            Timber.e(fail)
                        }, onNext = { cmd ->
                    onNavigation(cmd)
                }
                ))

        val layout = binding.getRoot()
        //for sign in / form "Submit" button below the view:
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            layout.getWindowVisibleDisplayFrame(r)
            val screenHeight = layout.rootView.height

            // r.bottom is the position of above view which is not cover by keyboard.
            val keypadHeight = screenHeight - r.bottom
            val isKeyboardVisible = keypadHeight > screenHeight * 0.2
            viewModel.isKeyboardVisible.set(isKeyboardVisible)
            // The layout here depends on the keyboard only when the title is shown; otherwise the
            // links are set once below.
            if (viewModel.showTitle) {
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.loyaltyLoginContainer)
                if (isKeyboardVisible) {
                    // While the keyboard is up, the login button container and the forgot-password
                    // container are linked to each other, so the button sits directly under that
                    // container.
                    constraintSet.connect(
                            R.id.login_button_container, ConstraintSet.TOP,
                            R.id.forgot_password_signup_container, ConstraintSet.BOTTOM)
                    constraintSet.connect(
                            R.id.forgot_password_signup_container, ConstraintSet.BOTTOM,
                            R.id.login_button_container, ConstraintSet.TOP)
                } else {
                    // When the keyboard is hidden, both links are removed and the containers are
                    // placed by their remaining constraints.
                    constraintSet.clear(R.id.login_button_container, ConstraintSet.TOP)
                    constraintSet.clear(R.id.forgot_password_signup_container, ConstraintSet.BOTTOM)
                }
                // This runs on every global layout pass, each time cloning the container's current
                // constraints.
                constraintSet.applyTo(binding.loyaltyLoginContainer)
            }
        }
        layout.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        if (!viewModel.showTitle) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.loyaltyLoginContainer)
            // With no title, the two containers stay linked whether or not the keyboard is
            // visible.
            constraintSet.connect(R.id.login_button_container, ConstraintSet.TOP, R.id.forgot_password_signup_container, ConstraintSet.BOTTOM)
            constraintSet.connect(R.id.forgot_password_signup_container, ConstraintSet.BOTTOM, R.id.login_button_container, ConstraintSet.TOP)
            constraintSet.applyTo(binding.loyaltyLoginContainer)
        }
        return layout
    }

    private fun onLoginClick() {
        // The keyboard is hidden before login starts.
        KeyboardUtils.hideKeyboard(this)
        viewModel.login()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops the streams from calling into views that no longer exist.
        disposable.dispose()
        // binding.root is the same view whose tree observer the listener was added to.
        layoutListener?.let { binding.root.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        layoutListener = null
    }

    override fun onPause() {
        super.onPause()
        OrderTimeout.cancelTimer(orderTimeout)
    }

    override fun onResume() {
        super.onResume()
        titleManager.displayTitle(R.string.menu_heading_loyalty_login)
        // The timer is restarted on every resume and paired with the cancel in onPause.
        orderTimeout = OrderTimeout.startTimer(fragmentManager, mOrderState, paymentSettings, null, context, false)
    }

    override fun onStop() {
        // The keyboard is hidden before the fragment stops.
        KeyboardUtils.hideKeyboard(this)
        super.onStop()
    }

    /**
     * The when expression with exhaustive must cover every command type. Each branch acts only
     * when the host is a LoyaltyLoginActivity and does nothing otherwise.
     */
    private fun onNavigation(command: LoyaltyLoginNavigation) = when (command) {

        is LoyaltyLoginNavigation.NavSignInPage -> {
            (activity as? LoyaltyLoginActivity)?.let {
                // NavSignInPage pushes a new instance of this same login fragment with back
                // navigation enabled.
                it.showFragmentEnableBack(
                        LoyaltyLoginFragment(),
                        LoyaltyLoginFragment::class.java.simpleName)
            }
        }

        is LoyaltyLoginNavigation.NavSSONotFoundDialog -> {

            (activity as? LoyaltyLoginActivity)?.let {
                // The dialog is shown on the activity's supportFragmentManager, tagged with its
                // class name.
                SocialSignOnLoyaltyNotFoundDialog()
                        .show(
                                it.supportFragmentManager,
                                SocialSignOnLoyaltyNotFoundDialog::class.java.simpleName)
            }

        }

        is LoyaltyLoginNavigation.NavSignUpPage -> {
            (activity as? LoyaltyLoginActivity)?.let {
                it.showFragmentEnableBack(
                        LoyaltySignupFormFragment(),
                        LoyaltySignupFormFragment::class.java.simpleName)
            }
        }

        is LoyaltyLoginNavigation.LoginFinished -> {
            (activity as? LoyaltyLoginActivity)?.let {
                // The success flag goes to the activity, which handles the login outcome.
                it.onLoginResult(command.success)
            }
        }

        is LoyaltyLoginNavigation.NavSignUpOkta -> {
            // This screen's view model never sends it.
        }

    }.exhaustive

    /**
     * These give StatefulProgressButton the button and spinner that showProgress and hideProgress
     * toggle.
     */
    override fun getButton(): Button = binding.loginButton

    override fun getProgressBar(): ProgressBar = binding.loginSpinner
}
