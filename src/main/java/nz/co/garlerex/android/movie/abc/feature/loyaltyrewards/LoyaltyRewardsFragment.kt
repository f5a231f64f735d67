/*
 * onCreate injects members and finds the view model, and onCreateView attaches the adapter to a
 * vertical list. onStart and onStop limit the subscription to the time the screen is started. Each
 * emission replaces the rows, and an error result may still carry data and also raises a toast.
 */
package nz.co.garlerex.android.movie.abc.feature.loyaltyrewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController
import nz.co.garlerex.android.movie.abc.ui.fragments.content.VistaContentFragment
import nz.co.garlerex.android.movie.abc.utils.ResultStateError
import nz.co.garlerex.android.movie.abc.utils.ViewModelUtils
import nz.co.garlerex.android.movie.abc.utils.isNoNetworkError
import timber.log.Timber

/**
 * The signed-in member's rewards; a tap opens the reward's details.
 */
class LoyaltyRewardsFragment : VistaContentFragment() {

    @Inject
    private lateinit var navigationController: NavigationController

    private lateinit var viewModel: LoyaltyRewardsViewModel
    private val disposables = CompositeDisposable()
    /**
     * navigationController is read only when a row is tapped, which is after onCreate has injected
     * it, so the adapter can be created along with the fragment.
     */
    private val adapter = LoyaltyRewardsAdapter { navigationController.showRewardDetails(it.recognitionId) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injection.getInjector().injectMembers(this)
        viewModel = ViewModelUtils.findOrInjectViewModel(this, LoyaltyRewardsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_loyalty_rewards, container, false)
        val list: RecyclerView = view.findViewById(R.id.loyalty_rewards_list)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        return view
    }

    /**
     * Subscribes on each start and reloads, so the list is current whenever the screen shows.
     */
    override fun onStart() {
        super.onStart()

        // The subscription is made before refresh is called, so the reload is observed. Delivery
        // is on the main thread because setItems changes views, and null data empties the list.
        disposables.add(viewModel.getRewards()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { Timber.e(it) }, onNext = { result ->
                    adapter.setItems(result.data.orEmpty())
                    (result.state as? ResultStateError)?.let { showErrorMessage(it.error) }
                }))

        viewModel.refresh()
    }

    override fun onStop() {
        // clear rather than dispose, so the same CompositeDisposable accepts the subscription made
        // in the next onStart.
        disposables.clear()
        super.onStop()
    }

    private fun showErrorMessage(error: Throwable) {
        val message = when {
            // A lost network gets the app's own connection message, and any other error uses its
            // localized message, which may be null.
            error.isNoNetworkError() -> getString(R.string.list_empty_check_connection)
            else -> error.localizedMessage
        }

        // Null or empty text shows no toast at all.
        if (!message.isNullOrEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }
}
