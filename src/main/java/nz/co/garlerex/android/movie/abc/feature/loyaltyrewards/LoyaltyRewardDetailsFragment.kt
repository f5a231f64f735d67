/*
 * Shows the details of one loyalty reward, chosen by a recognition id stored in the fragment
 * arguments. It renders whatever the view model emits and acts on the view model's navigation
 * events. onCreate gets the view model and reads the id, and onCreateView inflates the binding.
 * onStart wires the action button, subscribes to both streams on the main thread, and calls
 * viewModel.start(recognitionId) only after both subscriptions are in place. onStop clears the
 * subscriptions. Errors are shown as a toast, whether they arrive as a stream error or as an error
 * state inside a result.
 */
package nz.co.garlerex.android.movie.abc.feature.loyaltyrewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.IDateFormatProvider
import nz.co.garlerex.android.movie.abc.databinding.FragmentRewardDetailBinding
import nz.co.garlerex.android.movie.abc.feature.actionbar.setupActionBar
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController
import nz.co.garlerex.android.movie.abc.formatting.LoyaltyRewardPriceFormatter
import nz.co.garlerex.android.movie.abc.ui.fragments.content.VistaContentFragment
import nz.co.garlerex.android.movie.abc.ui.views.setRewardItemRemainingText
import nz.co.garlerex.android.movie.abc.utils.ResultStateError
import nz.co.garlerex.android.movie.abc.utils.ViewModelUtils
import nz.co.garlerex.android.movie.abc.utils.isNoNetworkError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import com.google.inject.Inject
import timber.log.Timber
import io.reactivex.rxkotlin.subscribeBy

class LoyaltyRewardDetailsFragment : VistaContentFragment() {
    private lateinit var binding: FragmentRewardDetailBinding
    private lateinit var viewModel: LoyaltyRewardDetailsViewModel
    /**
     * Created once in onCreate and cleared, not disposed, in onStop, so the same container takes
     * new subscriptions each time onStart runs again.
     */
    private lateinit var disposables: CompositeDisposable
    private lateinit var recognitionId: String

    @Inject
    private lateinit var navigationController: NavigationController

    @Inject
    private lateinit var dateFormatProvider: IDateFormatProvider

    @Inject
    private lateinit var loyaltyRewardPriceFormatter: LoyaltyRewardPriceFormatter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any failure to get the view model is logged and rethrown as a RuntimeException, so the
        // fragment never goes on without one.
        try {
            viewModel = ViewModelUtils.findOrInjectViewModel(this, LoyaltyRewardDetailsViewModel::class.java)
        } catch (ex: Exception) {
            Timber.e(ex)
            throw RuntimeException("Can not instantiate view model: ${LoyaltyRewardDetailsViewModel::class.java.canonicalName}")
        }

        // A missing arguments bundle or key gives an empty id rather than a crash; newInstance is
        // where the id is normally put.
        recognitionId = arguments?.getString(ARG_RECOGNITION_ID) ?: ""
        disposables = CompositeDisposable()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRewardDetailBinding.inflate(inflater, container, false)
        (activity!! as AppCompatActivity).setupActionBar(binding.actionBar.toolbar)

        // The toolbar title stays blank until a result with data sets it to the reward title.
        binding.actionBar.toolbar.title = ""
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        binding.navigationButton.setOnClickListener { viewModel.selectAction() }

        disposables.add(viewModel.loyaltyDetailsData
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { showErrorMessage(it) }, onNext = { result ->
                    val resources = binding.root.resources
                    result.data?.let {
                        binding.viewData = it
                        binding.rewardTitle.text = it.title
                        binding.actionBar.toolbar.title = it.title

                        binding.rewardPrice.text =
                                it.price?.let { loyaltyRewardPriceFormatter.toStringValue(it, null) }
                        // With no price the text is set to null and the row is hidden, so no empty
                        // gap is left.
                        binding.rewardPrice.visibility = if (it.price != null) View.VISIBLE else View.GONE

                        val expireDate = it.expiryDate?.let { dateFormatProvider.longDateFullMonth(it) }
                        val dateLabel = if (expireDate != null) {
                            resources.getString(R.string.loyalty_rewards_expiry, expireDate)
                        } else {
                            null
                        }
                        binding.expireDate.text = dateLabel
                        // The label exists only when an expiry date does, so a reward without one
                        // has its expiry row hidden.
                        binding.expireDate.visibility = when {
                            dateLabel.isNullOrEmpty() -> View.GONE
                            else -> View.VISIBLE
                        }

                        binding.remaining.setRewardItemRemainingText(it.numberOfItemsRemaining)
                        binding.remaining.visibility =
                                if (it.numberOfItemsRemaining != null) View.VISIBLE else View.GONE

                        // Empty action text hides the whole footer with INVISIBLE, which keeps its
                        // layout space. Otherwise the button is labelled, and the help text is
                        // shown only when helper is non-empty; an empty helper leaves the old text
                        // in place but hidden.
                        if (it.actionText.isNotEmpty()) {
                            binding.navigationButton.text = it.actionText
                            if (it.helper.isNotEmpty()) {
                                binding.helpText.text = it.helper
                            }
                            binding.helpText.visibility =
                                    if (it.helper.isNotEmpty()) View.VISIBLE else View.GONE

                        } else {
                            binding.footer.visibility = View.INVISIBLE
                        }
                    }

                    if (result.state is ResultStateError) {
                        showErrorMessage(result.state.error)
                    }
                }))

        disposables.add(viewModel.navigation
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { Timber.e(it) }, onNext = {
                    when (it) {
                        LoyaltyRewardDetailsNavigation.OpenFoodAndDrink ->
                            navigationController.showFoodWizard()
                        LoyaltyRewardDetailsNavigation.OpenCinema ->
                            navigationController.showCinemaList()
                        LoyaltyRewardDetailsNavigation.OpenMovie ->
                            navigationController.showMovieList()
                        else -> {
                        }
                    }
                }))

        viewModel.start(recognitionId)
    }

    override fun onStop() {
        // clear() rather than dispose() leaves the container usable for the next onStart.
        disposables.clear()
        super.onStop()
    }

    private fun showErrorMessage(error: Throwable) {
        val message = when {
            // No-network errors get a fixed message; other errors use localizedMessage, which can
            // be null, and then no toast is shown.
            error.isNoNetworkError() -> getString(R.string.list_empty_check_connection)
            else -> error.localizedMessage
        }

        if (!message.isNullOrEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        const val TAG = "LoyaltyRewardDetailsFragment"
        private const val ARG_RECOGNITION_ID = "recognitionId"

        /**
         * Stores the id under ARG_RECOGNITION_ID, which onCreate reads back; this also keeps the
         * id in the arguments if the fragment is recreated.
         */
        fun newInstance(recognitionId: String) = LoyaltyRewardDetailsFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_RECOGNITION_ID, recognitionId)
            }
        }
    }
}
