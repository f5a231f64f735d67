/*
 * The fragment shows a seat map for an existing booking and lets the user choose replacement
 * seats. onCreate injects dependencies, obtains the view model and starts loading with the booking
 * and cinema ids from the arguments. onCreateView then binds the view model's streams to the
 * widgets. Seat map data goes into the map widget, and the widget's callbacks send status and
 * selections back to the view model. Validation requests make the same round trip through the
 * widget, and page status decides which of the map, spinners, retry button and error views are
 * shown. All subscriptions share one CompositeDisposable that is cleared in onDestroyView, so they
 * are rebuilt each time the view is.
 */
package nz.co.garlerex.android.movie.abc.feature.seatswap

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.google.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.FragmentSeatSwapBinding
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.dialog.DialogManager
import nz.co.garlerex.android.movie.abc.feature.seatmap.SeatMapPageStatus.IDLE
import nz.co.garlerex.android.movie.abc.feature.seatmap.SeatMapPageStatus.LOADING
import nz.co.garlerex.android.movie.abc.feature.seatmap.SeatMapPageStatus.RETRY
import nz.co.garlerex.android.movie.abc.feature.seatmap.SeatMapPageStatus.SOLD_OUT
import nz.co.garlerex.android.movie.abc.feature.seatmap.SeatMapValidationResult
import nz.co.garlerex.android.movie.abc.ui.activities.ForegroundActivity
import nz.co.garlerex.android.movie.abc.utils.ViewModelUtils
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.SeatMapWidgetViewHandler
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.SeatMapWidgetViewStatus
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.SeatMapWidgetViewValidationHandler
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.result.SeatMapViolatedSeatSelectionRule
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapSeat
import timber.log.Timber

class SeatSwapFragment : Fragment() {
    private lateinit var binding: FragmentSeatSwapBinding
    /**
     * These are assigned only in onCreate when both arguments are present. The retry listener
     * reads them, so the fragment must be built with arguments that contain both keys.
     */
    private lateinit var bookingId: String
    private lateinit var cinemaId: String

    /**
     * This field is filled by injectMembers in onCreate, which runs before onCreateView's dialog
     * subscriptions use it.
     */
    @Inject
    private lateinit var dialogManager: DialogManager

    lateinit var viewModel: SeatSwapViewModel
    /**
     * This is cleared rather than disposed, so the same container can collect the subscriptions
     * again when the view is recreated.
     */
    private val disposables = CompositeDisposable()

    private fun setupToolbar(toolbar: Toolbar, title: String) {
        // Returns without touching the toolbar when the host is not an AppCompatActivity.
        val activity = activity as? AppCompatActivity ?: return

        activity.setSupportActionBar(toolbar)

        val supportActionBar = activity.supportActionBar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = title

        val drawable = ContextCompat.getDrawable(activity, R.drawable.ic_close_black)
        // mutate() gives this drawable its own state, so the white tint does not spread to other
        // users of the same resource.
        drawable?.mutate()?.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        toolbar.navigationIcon = drawable
        toolbar.setNavigationOnClickListener { activity.onBackPressed() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Injection.getInjector().injectMembers(this)

        // Any failure to obtain the view model is logged and then rethrown as a RuntimeException
        // that names the class, so creation cannot continue without it.
        viewModel = try {
            ViewModelProviders.of(this, ViewModelUtils.viewModelFactory).get(SeatSwapViewModel::class.java as Class<ViewModel>) as SeatSwapViewModel
        } catch (e: Exception) {
            Timber.w(e)
            throw RuntimeException("Can not instantiate view model: ${SeatSwapViewModel::class.java.canonicalName}")
        }

        // When the arguments or either id are missing, nothing is loaded and both id fields stay
        // unassigned.
        arguments?.let { bundle ->
            val bookingId = bundle.getString(KEY_BOOKING_ID)
            val cinemaId = bundle.getString(KEY_CINEMA_ID)
            if (bookingId != null && cinemaId != null) {
                this.bookingId = bookingId
                this.cinemaId = cinemaId

                // The first load passes true, while the retry button calls initialise with false
                // for the same ids.
                viewModel.initialise(bookingId, cinemaId, true)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSeatSwapBinding.inflate(inflater)

        viewModel.seatMap
            .subscribeBy(onNext = { widgetSeatMap ->
                binding.seatMapView.loadSeatMap(widgetSeatMap, object : SeatMapWidgetViewHandler {
                    // Status is reported before the selected seats, which may be null.
                    override fun onWidgetSeatSelected(seats: List<SeatMapSeat>?, status: SeatMapWidgetViewStatus) {
                        viewModel.seatStatusUpdated(status)
                        viewModel.selectedSeatsUpdated(seats)
                    }

                    override fun onWidgetStartResult(status: SeatMapWidgetViewStatus) {
                        viewModel.seatStatusUpdated(status)
                    }
                })
            })
            .addTo(disposables)

        // Each emission asks the widget to validate its current selection, and the result is
        // wrapped and handed back to the view model.
        viewModel.performValidation.subscribe {
            binding.seatMapView.validateSeatSelections(object : SeatMapWidgetViewValidationHandler {
                override fun onWidgetValidated(nothingSelected: Boolean, violatedSeatSelectionRules: List<SeatMapViolatedSeatSelectionRule>?) {
                    viewModel.seatMapValidationResultReturned(
                        SeatMapValidationResult(
                            nothingSelected,
                            violatedSeatSelectionRules
                        )
                    )
                }
            })
        }.addTo(disposables)

        viewModel.seatPageStatus.subscribe {
            binding.apply {
                // INVISIBLE keeps the map's layout space, while the other views use GONE. For
                // RETRY, the map is hidden, the page spinner is gone, and the retry button, error
                // text and error image show the failed-to-load message. For SOLD_OUT, the retry
                // button stays gone.
                seatMapView.visibility = if (it == IDLE) View.VISIBLE else View.INVISIBLE
                progressBarPage.visibility = if (it == LOADING) View.VISIBLE else View.GONE
                btnRetry.visibility = if (it == RETRY) View.VISIBLE else View.GONE
                tvSeatMapError.visibility = if (it == RETRY || it == SOLD_OUT) View.VISIBLE else View.GONE
                imgSeatMapError.visibility = if (it == RETRY || it == SOLD_OUT) View.VISIBLE else View.GONE
                if (it == RETRY) {
                    tvSeatMapError.text = getString(R.string.seat_swap_failed_to_load_message)
                } else if (it == SOLD_OUT) {
                    tvSeatMapError.text = getString(R.string.seat_map_session_sold_out_error)
                }
                // The footer with the swap button is shown only for IDLE or LOADING.
                footerGroup.visibility = if (it == IDLE || it == LOADING) View.VISIBLE else View.GONE
            }
        }.addTo(disposables)

        viewModel.selectedSeatsInformation.subscribe {
            binding.tvSeatInfo.text = it
        }.addTo(disposables)

        viewModel.seatSwapEnabled.subscribe {
            binding.btnSwapSeats.isEnabled = it
        }.addTo(disposables)

        // Each success message opens an OK dialog. Whether the dialog succeeds or fails, the
        // fragment then goes back.
        viewModel.seatSwapSuccess
            .flatMapSingle { message ->
                dialogManager.showAlertDialog(null, message, getString(R.string.general_ok), null, true)
            }
            .subscribe(
                { activity?.onBackPressed() },
                { activity?.onBackPressed() })
            .addTo(disposables)

        // Alerts open an OK-only dialog. An error is logged and ends this subscription, so later
        // alerts are no longer shown.
        viewModel.showAlert
            .flatMapSingle {
                dialogManager.showAlertDialog(it.title, it.message, getString(R.string.general_ok), null, true)
            }
            .subscribe(
                { /* Nothing to do */ },
                { Timber.e(it) })
            .addTo(disposables)

        // While a swap is running, show a spinner instead of the button text and block touches
        Observables.combineLatest(viewModel.seatSwapInProgress, viewModel.buttonText)
            .subscribe { (loading, buttonText) ->
                binding.progressBarButton.visibility = if (loading) View.VISIBLE else View.GONE
                // With loading true, the button text becomes empty, its spinner is visible and
                // touches on a ForegroundActivity host are disabled. With loading false, the
                // latest buttonText comes back. No output occurs until both streams have emitted.
                binding.btnSwapSeats.text = when {
                    loading -> ""
                    else -> buttonText
                }

                (activity as? ForegroundActivity)?.setTouchEnabled(!loading)
            }
            .addTo(disposables)

        // Each title emission runs the whole toolbar setup again.
        viewModel.title.subscribe {
            setupToolbar(binding.toolbar, it)
        }.addTo(disposables)

        // This sets the label on every buttonText emission on its own, separately from the loading
        // binding above.
        viewModel.buttonText.subscribe {
            binding.btnSwapSeats.text = it
        }.addTo(disposables)

        binding.apply {
            btnSwapSeats.setOnClickListener { viewModel.swapSeatsClicked() }
            // The retry button reloads with the ids stored in onCreate.
            btnRetry.setOnClickListener { viewModel.initialise(bookingId, cinemaId, false) }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here stops widget and dialog callbacks from reaching a binding whose view has
        // been destroyed.
        disposables.clear()
    }

    companion object {
        val TAG = "SeatSwapFragment"

        private const val KEY_BOOKING_ID: String = "key_booking_id"

        private const val KEY_CINEMA_ID: String = "key_cinema_id"

        /**
         * This builds the argument bundle with both ids, which onCreate needs in order to
         * initialise the view model.
         */
        fun newInstance(bookingId: String, cinemaId: String): SeatSwapFragment {
            val args = Bundle().apply {
                putString(KEY_BOOKING_ID, bookingId)
                putString(KEY_CINEMA_ID, cinemaId)
            }
            return SeatSwapFragment().apply {
                arguments = args
            }
        }
    }
}
