/*
 * Hosts the loyalty sign-up form by binding LoyaltySignupFormViewModel to a RecyclerView of form
 * elements led by a header row. onCreateView configures the view model and switches the window to
 * pan mode, and onDestroyView restores the earlier soft-input mode. Each onResume subscribes to
 * the view model's form-element, first-error and navigation streams. onPause clears those
 * subscriptions, so they are live only while the fragment is resumed. Navigation events are acted
 * on only when the host is a LoyaltyLoginActivity.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.inject.Inject
import io.reactivex.rxkotlin.subscribeBy
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.FragmentLoyaltySignupFormBinding
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.FormElementAdapter
import nz.co.garlerex.android.movie.abc.feature.loyalty.login.LoyaltyLoginActivity
import nz.co.garlerex.android.movie.abc.feature.loyalty.login.LoyaltyLoginFragment
import nz.co.garlerex.android.movie.abc.feature.loyalty.login.LoyaltyLoginNavigation
import nz.co.garlerex.android.movie.abc.feature.socialsignon.login.SocialSignOnLoyaltyNotFoundDialog
import nz.co.garlerex.android.movie.abc.feature.title.TitleManager
import nz.co.garlerex.android.movie.abc.ui.fragments.content.VistaContentFragment
import nz.co.garlerex.android.movie.abc.utils.KeyboardUtils
import nz.co.garlerex.android.movie.abc.utils.ViewModelUtils
import nz.co.garlerex.android.movie.abc.utils.exhaustive
import timber.log.Timber
import io.reactivex.disposables.CompositeDisposable

class LoyaltySignupFormFragment : VistaContentFragment() {

    /**
     * Filled by injectMembers in onCreate, so it must not be read before then; onResume relies on
     * it.
     */
    @Inject
    private lateinit var titleManager: TitleManager

    private lateinit var binding: FragmentLoyaltySignupFormBinding

    private lateinit var viewModel: LoyaltySignupFormViewModel

    /**
     * The container is reused across resumes: onPause calls clear rather than dispose, so the next
     * onResume can still add subscriptions to it.
     */
    private val disposable: CompositeDisposable = CompositeDisposable()

    /**
     * Stays null until onCreateView reads it, and also when there is no activity or window; in
     * that case onDestroyView leaves the mode unchanged.
     */
    private var previousSoftInputMode: Int? = null

    private lateinit var formElementAdapter: FormElementAdapter

    override fun onBackPressed(): Boolean {
        // The view model is told about the back press first, and the result is then taken from its
        // in-progress flag.
        viewModel.onBack()

        return viewModel.formActivityInProgress.get().also { inProgress ->
            if (!inProgress) {
                // The keyboard is hidden only when no form activity is running.
                KeyboardUtils.hideKeyboard(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Injection.getInjector().injectMembers(this)

        // Any failure while building the view model is logged and rethrown as a RuntimeException
        // that names the view model class.
        viewModel = try {
            ViewModelUtils.cachedViewModelFactory
                .let { ViewModelProviders.of(this, it).get(LoyaltySignupFormViewModel::class.java as Class<ViewModel>) } as LoyaltySignupFormViewModel
        } catch (e: Exception) {
            Timber.d(e)
            throw RuntimeException("Can not instantiate view model: ${LoyaltySignupFormViewModel::class.java.canonicalName}")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            arguments: Bundle?
    ): View? {
        val currentActivity = activity

        // The current mode is captured before it is overwritten, so that it can be put back when
        // the view is destroyed.
        previousSoftInputMode = currentActivity?.window?.attributes?.softInputMode
        currentActivity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        binding = FragmentLoyaltySignupFormBinding.inflate(inflater, container, false)
            .also {
                it.viewModel = viewModel

                // configure runs once per view creation, before the header resource is read and
                // the adapter is built.
                viewModel.configure()

                val headerResource = viewModel.header.resource

                // The adapter receives the header resource, a callback that hides the keyboard,
                // and scrollToBottom.
                formElementAdapter = FormElementAdapter(headerResource, { KeyboardUtils.hideKeyboard(this) }, ::scrollToBottom)
                it.formElementList.adapter = formElementAdapter
                it.formElementList.layoutManager = LinearLayoutManager(context)
            }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        val savedSoftInputMode = previousSoftInputMode

        if (savedSoftInputMode != null) {
            activity?.window?.setSoftInputMode(savedSoftInputMode)
        }
    }

    override fun onPause() {
        disposable.clear()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // The title is set again on every resume.
        titleManager.displayTitle(R.string.loyalty_login_signup)

        // The header element goes first in the list, ahead of the form elements.
        viewModel.formElements.subscribe(
            { formElementAdapter.updateFormElements(listOf(viewModel.header.formElement) + it) }
        ).run(disposable::add)

        // The index is shifted by one because the header fills row 0; for example, an error at
        // form index 2 scrolls to row 3.
        viewModel.firstErrorElement.subscribe(
            { binding.formElementList.smoothScrollToPosition(it + 1) }
        ).run(disposable::add)

        // Errors on the navigation stream are only logged, and that subscription then ends until
        // the next resume.
        viewModel.navigation.subscribeBy(
            onNext = ::onNavigation,
            onError = Timber::d
        ).run(disposable::add)
    }

    fun scrollToBottom() {
        binding.formElementList.scrollToPosition(formElementAdapter.itemCount - 1)
    }

    private fun onNavigation(navigation: LoyaltyLoginNavigation) {
        // Any other host drops the event silently.
        if (activity !is LoyaltyLoginActivity) return

        (activity as LoyaltyLoginActivity).let {

            when (navigation) {
                is LoyaltyLoginNavigation.LoginFinished -> it.onLoginResult(navigation.success)
                is LoyaltyLoginNavigation.NavSignInPage -> it.showFragmentEnableBack(LoyaltyLoginFragment(), "LoyaltyLoginFragment")
                is LoyaltyLoginNavigation.NavSignUpPage -> it.showFragmentEnableBack(LoyaltySignupFormFragment(), "LoyaltySignupFormFragment")
                is LoyaltyLoginNavigation.NavSSONotFoundDialog -> SocialSignOnLoyaltyNotFoundDialog().show(it.supportFragmentManager, "SocialSignOnLoyaltyNotFoundDialog")
                // This screen's view model never sends it.
                is LoyaltyLoginNavigation.NavSignUpOkta -> {}
            }.exhaustive
        }
    }
}
