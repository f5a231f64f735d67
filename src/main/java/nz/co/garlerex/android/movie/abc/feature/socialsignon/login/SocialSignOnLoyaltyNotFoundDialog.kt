/*
 * Shows a dialog whose layout is bound to a SocialSignOnLoyaltyNotFoundViewModel and reacts to
 * three of its streams. Dismiss events close the dialog. Network errors show a generic message
 * through the injected error presenter. Navigation events are passed to the host activity, but
 * only when that host is a LoyaltyLoginActivity. onCreate must set up both the view model and the
 * error presenter before onCreateView subscribes. The subscriptions made in onCreateView are
 * released in onDestroyView.
 */
package nz.co.garlerex.android.movie.abc.feature.socialsignon.login

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import com.google.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.DialogSocialSignOnLoyaltyNotFoundBinding
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.loyalty.login.LoyaltyLoginActivity
import nz.co.garlerex.android.movie.abc.feature.loyalty.login.LoyaltyLoginFragment
import nz.co.garlerex.android.movie.abc.feature.loyalty.login.LoyaltyLoginNavigation
import nz.co.garlerex.android.movie.abc.feature.loyalty.signup.LoyaltySignupFormFragment
import nz.co.garlerex.android.movie.abc.feature.socialsignon.login.viewmodel.DismissType
import nz.co.garlerex.android.movie.abc.feature.socialsignon.login.viewmodel.SocialSignOnLoyaltyNotFoundViewModel
import nz.co.garlerex.android.movie.abc.ui.services.IErrorPresenter
import nz.co.garlerex.android.movie.abc.utils.ViewModelUtils
import nz.co.garlerex.android.movie.abc.utils.exhaustive
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import io.reactivex.rxkotlin.subscribeBy

class SocialSignOnLoyaltyNotFoundDialog : AppCompatDialogFragment() {

    /**
     * Set by injectMembers in onCreate, not at construction, so touching it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    private lateinit var errorPresenter: IErrorPresenter

    private lateinit var viewModel: SocialSignOnLoyaltyNotFoundViewModel

    /**
     * Cleared rather than disposed in onDestroyView, so the same container can hold new
     * subscriptions when the view is created again.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any failure to find or inject the view model is logged at debug level and rethrown as a
        // RuntimeException naming the class, so the fragment cannot go on without it.
        viewModel =
            try {
                ViewModelUtils.findOrInjectViewModel(this, SocialSignOnLoyaltyNotFoundViewModel::class.java)
            }
            catch (e: Exception) {
                Timber.d(e)
                throw RuntimeException("Can not instantiate view model: " + SocialSignOnLoyaltyNotFoundViewModel::class.java.canonicalName)
            }

        // Runs after the view model is set, and before onCreateView, so errorPresenter is ready
        // when the networkError subscription fires.
        Injection.getInjector().injectMembers(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogSocialSignOnLoyaltyNotFoundBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel

        // Underlines the whole current text of both links, so the binding must already have set
        // that text.
        binding.tvTermsAndConditions.underline()
        binding.tvLinkExistingAccount.underline()

        // cancel() runs onCancel, which clears the SSO state, while dismiss() closes the dialog
        // and leaves that state as it is.
        viewModel.dismissEvent
                .subscribe { type ->
                    when (type) {
                        DismissType.CLEAR_SSO_STATE -> dialog?.cancel()
                        DismissType.KEEP_SSO_STATE -> dialog?.dismiss()
                    }
                }
                .addTo(disposables)

        viewModel.networkError
            .subscribe {
                errorPresenter.showError(R.string.message_generic_network_error)
            }
            .addTo(disposables)

        // An error is only logged and it ends this subscription, so later navigation events are
        // not received until the view is created again.
        viewModel.navigation
            .subscribeBy(
                onError = {
                    Timber.d(it)
                },
                onNext = this::onNavigation
            )
            .addTo(disposables)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stops all three subscriptions so they no longer reach a destroyed view.
        disposables.clear()
    }

    override fun onStart() {
        super.onStart()
        // Applied on every start: the dialog takes the full width of its window and its height
        // follows the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Reached by the user cancelling the dialog (for example back or an outside touch) as well as
     * by CLEAR_SSO_STATE, and each path clears the SSO state.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.clearSsoState()
    }

    /**
     * Does nothing when the dialog is hosted by any activity other than LoyaltyLoginActivity.
     */
    private fun onNavigation(navigation: LoyaltyLoginNavigation) {
        (activity as? LoyaltyLoginActivity)?.let {
            when (navigation) {
                is LoyaltyLoginNavigation.LoginFinished -> {
                    it.onLoginResult(navigation.success)
                }
                is LoyaltyLoginNavigation.NavSignUpPage -> {
                    it.showFragmentEnableBack(LoyaltySignupFormFragment(), "LoyaltySignupFormFragment")
                }
                is LoyaltyLoginNavigation.NavSignInPage -> {
                    it.showFragmentEnableBack(LoyaltyLoginFragment(), "LoyaltyLoginFragment")
                }
                is LoyaltyLoginNavigation.NavSignUpOkta -> {
                    // This dialog's view model never sends it.
                }
                is LoyaltyLoginNavigation.NavSSONotFoundDialog -> {
                    // Opens a new instance of this same dialog on the activity's fragment manager,
                    // tagged with the class's simple name.
                    SocialSignOnLoyaltyNotFoundDialog().show(
                        it.supportFragmentManager,
                        SocialSignOnLoyaltyNotFoundDialog::class.java.simpleName
                    )
                }
            }.exhaustive
        }
    }

    /**
     * Replaces the text with a spanned copy underlined from 0 to its length. Empty text gives a
     * 0..0 span, and any text set later loses the underline.
     */
    private fun TextView.underline() {
        val spanString = SpannableString(text)
        spanString.setSpan(UnderlineSpan(), 0, spanString.length, 0)
        text = spanString
    }
}
