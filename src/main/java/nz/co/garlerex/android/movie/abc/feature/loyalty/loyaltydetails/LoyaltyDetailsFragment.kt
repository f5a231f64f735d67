/*
 * Shows the loyalty member screen as a list built from view-model data and turns taps on that list
 * into view-model actions. onCreateView inflates the binding, attaches the adapter and asks the
 * view model to refresh. onStart subscribes on the main thread to the data stream, which drives
 * onNewData, and to the navigation stream, which drives navigate; onStop drops both subscriptions.
 * Navigation replaces the activity's content frame with another fragment, starts an activity or
 * hands off to NavigationController. Logout goes through Okta first when a shared-preferences flag
 * is set, and the Okta live data clears that flag before the regular logout.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.loyaltydetails

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

import com.google.inject.Inject

import io.reactivex.disposables.CompositeDisposable

import nz.co.garlerex.android.movie.abc.MenuOption
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.VistaApplication
import nz.co.garlerex.android.movie.abc.databinding.LoyaltydetailsMainBinding
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.actionbar.setupActionBar
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.ui.activities.MainActivity
import nz.co.garlerex.android.movie.abc.ui.activities.SettingsActivity
import nz.co.garlerex.android.movie.abc.ui.fragments.BackButtonListener
import nz.co.garlerex.android.movie.abc.ui.fragments.VistaContentFragmentFactory
import nz.co.garlerex.android.movie.abc.ui.fragments.content.AboutContentFragment
import nz.co.garlerex.android.movie.abc.ui.fragments.content.VistaContentFragment
import nz.co.garlerex.android.movie.abc.ui.fragments.content.WebFragment
import nz.co.garlerex.android.movie.abc.ui.utils.OktaUtils
import nz.co.garlerex.android.movie.abc.utils.exhaustive
import nz.co.garlerex.android.movie.abc.utils.openBrowser
import nz.co.garlerex.android.movie.abc.utils.ResultData
import nz.co.garlerex.android.movie.abc.utils.ResultStateError
import nz.co.garlerex.android.movie.abc.utils.ResultStateIdle
import nz.co.garlerex.android.movie.abc.utils.ResultStateLoading
import nz.co.garlerex.android.movie.abc.utils.ResultStateSuccess

import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import io.reactivex.rxkotlin.subscribeBy

class LoyaltyDetailsFragment : VistaContentFragment() {
    /**
     * Injection runs here, before the property initializers below it, because Kotlin runs init
     * blocks and initializers in source order; dataBuilder reads stringResources, so moving this
     * block below that property would make it read an uninitialized lateinit field.
     */
    init {
        Injection.getInjector().injectMembers(this)
    }

    /**
     * Assigned in onCreateView; onNewData and showListAtTop use it, so they need a created view.
     */
    private lateinit var binding: LoyaltydetailsMainBinding
    /**
     * Cleared, not disposed, in onStop, so the same container takes the new subscriptions on the
     * next onStart.
     */
    private val disposables = CompositeDisposable()
    /**
     * Kept as one instance so that register in onStart and unregister in onStop act on the same
     * object.
     */
    private val backButtonListener = BackButtonListener { handleBackPress() }

    @Inject
    private lateinit var navigationController: NavigationController

    @Inject
    private lateinit var stringResources: StringResources

    /**
     * Maps each navigation event from the view model to a screen change; URL-carrying events pass
     * their url through to the target.
     */
    private fun navigate(navigation: LoyaltyDetailsNavigation) {
        when (navigation) {
            is LoyaltyDetailsNavigation.OpenAbout -> openAbout(navigation.url)
            is LoyaltyDetailsNavigation.OpenChangePassword -> openChangePassword()
            is LoyaltyDetailsNavigation.OpenNotifications -> openMessages()
            is LoyaltyDetailsNavigation.OpenPurchases -> openPurchases()
            is LoyaltyDetailsNavigation.OpenRewards -> openRewards()
            is LoyaltyDetailsNavigation.OpenSettings -> openSettings()
            is LoyaltyDetailsNavigation.OpenUpdateDetails -> openUpdateDetails()
            is LoyaltyDetailsNavigation.OpenWallet -> openWallet()
            is LoyaltyDetailsNavigation.OpenWatchList -> openWatchList()
            is LoyaltyDetailsNavigation.OpenTerritorySelection -> openTerritorySelection()
            is LoyaltyDetailsNavigation.OpenLogin -> {
                // Login is refused only when the network is down and Okta is enabled; with Okta
                // disabled the login screen opens even offline.
                if (!OktaUtils.isNetworkAvailable(requireContext()) && OktaUtils.isOktaEnabled()) {
                    Toast.makeText(
                        requireContext(),
                        R.string.message_generic_network_error,
                        Toast.LENGTH_LONG
                    ).show()
                    // No login screen opens on this path, so the view model's loading state is
                    // ended here.
                    viewModel.hideLoading()
                } else {
                    openLogin()
                }
            }
            is LoyaltyDetailsNavigation.OpenPrivacyPolicy -> openWebView(
                navigation.url,
                getString(R.string.menu_heading_privacy_policy)
            )
            is LoyaltyDetailsNavigation.OpenSubscription -> context?.let {
                // The lambda opens the same URL in an in-app WebFragment; when openBrowser calls
                // it is up to that helper. If the fragment has no context, the event is dropped.
                it.openBrowser(navigation.url) {
                    openWebView(
                        navigation.url,
                        getString(R.string.loyalty_details_subscription)
                    )
                }
            }
            is LoyaltyDetailsNavigation.OpenMoreOptions -> context?.let {
                it.openBrowser(navigation.url) {
                    openWebView(navigation.url, getString(R.string.loyalty_details_more_options))
                }
            }
        }.exhaustive
    }

    /**
     * Like the other factory-based openers, this asks fragmentFactory for the menu option's
     * fragment and swaps it in through openFragment.
     */
    private fun openUpdateDetails() {
        val fragment = fragmentFactory.getFragment(MenuOption.MemberDetails)
        openFragment(fragment)
    }

    private fun openRewards() {
        val fragment = fragmentFactory.getFragment(MenuOption.LoyaltyRewards)
        openFragment(fragment)
    }


    private fun openMessages() {
        val fragment = fragmentFactory.getFragment(MenuOption.LoyaltyMessages)
        openFragment(fragment)
    }

    /**
     * Unlike the factory-based openers, About is built directly from the URL carried by the event.
     */
    private fun openAbout(url: String) {
        val fragment = AboutContentFragment.newInstance(url)
        openFragment(fragment)
    }

    private fun openWallet() {
        val fragment = fragmentFactory.getFragment(MenuOption.CardWallet)
        openFragment(fragment)
    }

    private fun openChangePassword() {
        val fragment = fragmentFactory.getFragment(MenuOption.ChangePassword)
        openFragment(fragment)
    }

    private fun openWebView(url: String, title: String) {
        val fragment = WebFragment.newInstance(url, title)
        openFragment(fragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without the container.
        binding = LoyaltydetailsMainBinding.inflate(inflater)

        // The adapter starts with an empty list; rows appear once a success result reaches
        // onNewData.
        binding.mainList.adapter = adapter

        (requireActivity() as AppCompatActivity).setupActionBar(binding.actionBar.toolbar)
        binding.actionBar.toolbar.setTitle(R.string.loyalty_details_page_title)

        // Refresh runs on each view creation; its results arrive through loyaltyDetailsData, which
        // is only observed from onStart.
        viewModel.refresh()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // When the deleted-account flag is set, this start only triggers logout and resets the
        // flag; no stream is subscribed and the back listener is not registered, so events from
        // that logout are not handled here until a later onStart.
        if (VistaApplication.accountDeleted) {
            viewModel.onActionSelected(LoyaltyDetailsViewDataAction.Logout)
            VistaApplication.accountDeleted = false
        } else {
            // observeOn moves delivery to the main thread because onNewData touches views; errors
            // are only logged and end that subscription.
            disposables.add(
                viewModel.loyaltyDetailsData
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = { Timber.d(it) },
                        onNext = { onNewData(it) }
                    )
            )

            disposables.add(
                viewModel.navigation
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = { Timber.d(it) },
                        onNext = { navigate(it) }
                    )
            )

            // This observer is added once per view and is tied to the view lifecycle, not to
            // onStop, so it is not removed by disposables.clear(). Each Okta logout clears the
            // stored Okta flag before the regular logout action, so the menu's Logout no longer
            // routes through Okta.
            if (!viewModel.oktaLogoutLiveData.hasObservers()) {
                viewModel.oktaLogoutLiveData.observe(this.viewLifecycleOwner) {
                    val prefs =
                        PreferenceManager.getDefaultSharedPreferences(requireContext())
                    // apply writes to disk asynchronously, but the in-memory value changes at
                    // once, so the Logout tap handler reads false right after this.
                    prefs.edit().putBoolean("oktaLoggedIn", false).apply()
                    viewModel.onActionSelected(LoyaltyDetailsViewDataAction.Logout)
                }
            }

            (activity as? MainActivity)?.register(backButtonListener)
        }
    }

    /**
     * Paired with onStart: the Rx subscriptions end here, and the back listener is removed from
     * MainActivity if that is the host.
     */
    override fun onStop() {
        super.onStop()
        disposables.clear()
        (activity as? MainActivity)?.unregister(backButtonListener)
    }

    /**
     * Purchases are shown through the navigation controller instead of a fragment swap.
     */
    private fun openPurchases(){
        navigationController.showPurchases(true)
    }

    private fun openWatchList() {
        val fragment = fragmentFactory.getFragment(MenuOption.WatchList)
        openFragment(fragment)
    }

    private fun openTerritorySelection() {
        val fragment = fragmentFactory.getFragment(MenuOption.TerritorySelection)
        openFragment(fragment)
    }

    private fun openLogin() {
        navigationController.showLogin()
    }

    /**
     * Settings open as a separate activity, not in the content frame.
     */
    private fun openSettings() {
        startActivity(Intent(context, SettingsActivity::class.java))
    }

    /**
     * Back on this screen always goes to showDefaultPage with null and reports the press as
     * handled by returning true.
     */
    private fun handleBackPress(): Boolean {
        navigationController.showDefaultPage(null)
        return true
    }

    @Inject
    private lateinit var fragmentFactory: VistaContentFragmentFactory

    /**
     * Does nothing if the fragment is detached. Each swap goes on the back stack under the
     * LoyaltyMember name, and executePendingTransactions makes the new fragment attach before this
     * method returns instead of on a later main-thread pass.
     */
    private fun openFragment(fragment: Fragment) {
        activity?.run {
            val fragmentManager = supportFragmentManager

            // replace fragment
            fragmentManager.beginTransaction()
                .replace(R.id.activity_main_content_frame, fragment)
                .addToBackStack(MenuOption.LoyaltyMember.toString())
                .commit()
            
            // execute immediately
            fragmentManager.executePendingTransactions()
        }
    }

    @Inject
    private lateinit var viewModel: LoyaltyDetailsViewModel

    /**
     * Depends on stringResources already being injected by the init block.
     */
    private val dataBuilder = LoyaltyDetailsItemListBuilder(stringResources)

    /**
     * The click listener is created with the adapter; its requireContext calls run only on taps,
     * when the fragment is attached.
     */
    private val adapter = LoyaltyDetailsAdapter(
        emptyList(),
        object : OnMenuEntryClickListener {
            override fun onEntryClicked(item: LoyaltyDetailsItem) {
                when (item) {
                    is LoyaltyDetailsItemMenuEntry -> {
                        when (item.entry) {
                            LoyaltyDetailsViewDataAction.Logout -> {
                                // an Okta session is logged out through Okta first
                                val prefs =
                                    PreferenceManager.getDefaultSharedPreferences(requireContext())
                                // The flag defaults to false, so a user who never signed in
                                // through Okta gets the regular logout.
                                if (prefs.getBoolean("oktaLoggedIn", false)) {
                                    viewModel.oktaLogOut(requireContext())
                                } else {
                                    viewModel.onActionSelected(item.entry)
                                }
                            }
                            else -> {
                                viewModel.onActionSelected(item.entry)
                            }
                        }
                    }
                    is LoyaltyDetailsItemButton -> {
                        // Buttons carry their action as buttonType, which goes straight to the
                        // view model.
                        viewModel.onActionSelected(item.buttonType)
                    }
                    is LoyaltyDetailsItemHeader -> {
                        // no-op
                    }
                    // Matched by identity rather than with is, so this item is a single object.
                    LoyaltyDetailsItemHeaderAnonymous -> {
                        // no-op
                    }
                }
            }
        }
    )

    /**
     * Success, loading and error change the screen. An error hides the spinner and shows the list
     * as it was; idle leaves the list and spinner exactly as they were.
     */
    private fun onNewData(data: ResultData<LoyaltyDetailsViewData?>) {

        when (data.state) {
            is ResultStateSuccess -> {
                // A success with null data leaves the rows unchanged but still hides the spinner
                // and reveals the list.
                data.data?.let {
                    adapter.update(dataBuilder.build(it, requireNotNull(context)))
                }
                binding.loyaltydetailsProgress.isGone = true
                // The list stays invisible for 500 ms after the update, then appears scrolled to
                // the first row.
                binding.mainList.postDelayed({ binding.showListAtTop() }, 500)
            }
            is ResultStateLoading -> {
                binding.loyaltydetailsProgress.isVisible = true
                // isInvisible keeps the list's layout space while the spinner shows, so nothing
                // shifts when it returns.
                binding.mainList.isInvisible = true
            }
            is ResultStateError -> {
                binding.loyaltydetailsProgress.isGone = true
                binding.mainList.isVisible = true
            }
            ResultStateIdle -> Unit
        }
    }

    /**
     * Shows the list and scrolls to position 0, so a refreshed list appears from the top rather
     * than at an old scroll offset.
     */
    private fun LoyaltydetailsMainBinding.showListAtTop() {
        mainList.isVisible = true
        mainList.scrollToPosition(0)
    }
}
