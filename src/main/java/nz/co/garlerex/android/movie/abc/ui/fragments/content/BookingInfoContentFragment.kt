/*
 * Hosts the booking info screen as a child fragment and picks the back-button behaviour from a
 * BackTo value passed in the arguments. Once the activity exists, members are injected and, on a
 * fresh start, the child is placed in the content container. While resumed it follows the
 * navigation controller's current-section stream so FLOWSTART can return to the start of the
 * section the user is in; that subscription is cleared on pause. It also asks for an expanded
 * collapsing toolbar and turns off scroll-state saving and restoring.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.content

import android.os.Bundle

import com.google.inject.Inject

import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.LambdaObserver

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController
import nz.co.garlerex.android.movie.abc.feature.collapsingtoolbar.ICollapsingToolbarManager
import nz.co.garlerex.android.movie.abc.feature.collapsingtoolbar.ToolbarScrollMode
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.BookingInfoFragment

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions

class BookingInfoContentFragment : VistaContentFragment(), ICollapsingToolbarManager.ICollapsingToolbarFragment {
    private var backTo: BackTo? = null
    @Inject private var navigationController: NavigationController? = null
    private var currentSection: NavigationController.Type? = null
    private val disposables = CompositeDisposable()

    enum class BackTo { DEFAULT, NONE, FLOWSTART }

    companion object {
        val TAG = "BookingInfoContentFragment"
        private const val ARG_BACK_TO = "arg_back_to"

        fun newInstance(backTo: BackTo): BookingInfoContentFragment {
            val fragment = BookingInfoContentFragment()
            val arguments = Bundle()
            arguments.putSerializable(ARG_BACK_TO, backTo)

            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // as? yields null when the argument is missing or not a BackTo, and onBackPressed then
        // returns false.
        backTo = arguments?.getSerializable(ARG_BACK_TO) as? BackTo
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Members are only injected here, so navigationController is null before this point and
        // every call on it is null-safe.
        Injection.getInjector().injectMembers(this)
        super.onActivityCreated(savedInstanceState)

        // After a restore the child fragment manager brings the child back itself, so the
        // transaction is made only on a fresh start.
        if (savedInstanceState == null) {
            val childFragmentManager = childFragmentManager

            val bookingInfoFragmentTag = TAG
            val bookingInfoFragment = childFragmentManager.findFragmentByTag(bookingInfoFragmentTag) ?: BookingInfoFragment()

            val fragmentTx = childFragmentManager.beginTransaction()
            fragmentTx.replace(R.id.fragment_content_container, bookingInfoFragment, bookingInfoFragmentTag)
            fragmentTx.commit()
        }
    }

    override fun onResume() {
        super.onResume()

        // Track the current section so back navigation can return to the start of that flow
        val observable = navigationController?.currentSectionObservable
        observable?.let {
            val onNext: (NavigationController.Type?) -> Unit = { type -> currentSection = type }
            val onError: (Throwable) -> Unit = { }
            // Stream errors are ignored and currentSection keeps its last value; the observer
            // joins disposables so onPause can dispose it.
            val subscriber = LambdaObserver(Consumer(onNext), Consumer(onError), Functions.EMPTY_ACTION, Functions.emptyConsumer())
            it.subscribe(subscriber)
            disposables.add(subscriber)
        }
    }

    override fun onPause() {
        super.onPause()

        disposables.clear()
    }

    override fun onBackPressed(): Boolean {
        // Returns true when handled; NONE or a missing value leave the back press to the caller.
        return when (backTo) {
            BackTo.DEFAULT -> gotoDefault()
            BackTo.FLOWSTART -> gotoFlowStart()
            else -> false
        }
    }

    override fun getToolbarScrollMode(): ToolbarScrollMode = ToolbarScrollMode.Collapsing_Show_Expanded

    override fun saveScrollStateOnPause(): Boolean {
        return false
    }

    override fun restoreScrollStateOnResume(): Boolean {
        return false
    }

    private fun gotoDefault(): Boolean {
        navigationController?.showDefaultPage(null)

        return true
    }

    private fun gotoFlowStart(): Boolean {
        val type = currentSection

        // A null section or any other type falls back to the default page, so this always reports
        // the back press as handled.
        when (type) {
            NavigationController.Type.MOVIES -> navigationController?.showMovieList()
            NavigationController.Type.CINEMAS -> navigationController?.showCinemaList()
            NavigationController.Type.FOOD -> navigationController?.showFoodWizard()
            NavigationController.Type.HOME -> navigationController?.showHome()
            else -> navigationController?.showDefaultPage(null)
        }

        return true
    }
}
