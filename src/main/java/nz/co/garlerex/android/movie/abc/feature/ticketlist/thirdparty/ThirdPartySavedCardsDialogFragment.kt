/*
 * Shows a bottom sheet that lists saved third-party cards for one ticket and lets the user pick a
 * card or start adding a new one. The parameters are passed as JSON in the arguments and decoded
 * in onCreate. onCreateView then binds the views, calls initialise on the view model with the
 * cards, and subscribes on the main thread to the model's streams for dismissal, adding a card,
 * the card list, errors and whether the add button is enabled. The adapter gets this fragment as
 * its selection listener, and select sends the chosen card number to submit. All subscriptions are
 * cleared in onDestroyView.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.DialogThirdPartySavedCardsBinding
import nz.co.garlerex.android.movie.abc.dataprovider.settings.Theme
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.ticketlist.ThirdPartySavedCardDialogListener
import nz.co.garlerex.android.movie.abc.feature.ticketlist.ThirdPartySavedCardViewData
import nz.co.garlerex.android.movie.abc.ui.services.IErrorPresenter
import nz.co.garlerex.android.movie.abc.utils.ViewModelUtils
import nz.co.garlerex.android.movie.abc.utils.exhaustive
import nz.co.garlerex.android.movie.abc.utils.onBottomSheetShow
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

class ThirdPartySavedCardsDialogFragment : BottomSheetDialogFragment(), ThirdPartySavedCardSelectedListener {
    /**
     * Holds the subscriptions made in onCreateView. It is cleared rather than disposed, so it can
     * accept new subscriptions if the view is created again.
     */
    private val disposables = CompositeDisposable()
    /**
     * Stays null until onBottomSheetShow hands over the behavior, so the layout listener does
     * nothing before then.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private lateinit var viewModel: ThirdPartySavedCardsViewModel
    private lateinit var listener: ThirdPartySavedCardDialogListener
    /**
     * These lateinit fields are filled only from the arguments in onCreate. If the arguments are
     * null, the let block is skipped and reading the fields in onCreateView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ticketName: String
    private lateinit var ticketTypeCode: String
    private var loyaltyRecognitionId: String? = null
    private lateinit var savedCards: List<ThirdPartySavedCardViewData>

    @Inject
    private lateinit var uiFlowSettings: UiFlowSettings

    @Inject
    private lateinit var errorPresenter: IErrorPresenter

    /**
     * Injection runs at construction, before onCreate, so uiFlowSettings is ready when the theme
     * is read.
     */
    init {
        Injection.getInjector().injectMembers(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        when (uiFlowSettings.theme) {
            Theme.LIGHT -> setStyle(DialogFragment.STYLE_NORMAL, R.style.Light_AlertDialog)
            Theme.DARK -> setStyle(DialogFragment.STYLE_NORMAL, R.style.Dark_AlertDialog)
            // A null theme leaves the default dialog style in place.
            null -> Unit
        }.exhaustive

        // The key must match the one newInstance writes. Arguments without that string make
        // onCreate throw IllegalStateException.
        arguments?.let {
            val paramsString =
                it.getString("KEY_THIRD_PARTY_SAVED_CARDS_PARAMS") ?: throw IllegalStateException("params is null")
            val params = Gson().fromJson(paramsString, ThirdPartySavedCardsParams::class.java)
            ticketName = params.ticketName
            ticketTypeCode = params.ticketTypeCode
            loyaltyRecognitionId = params.loyaltyRecognitionId
            savedCards = params.savedCards
        }

        viewModel = try {
            // The class is cast to Class<ViewModel> to fit get, and the result is cast back. Any
            // failure is logged and rethrown as a RuntimeException naming the view model class.
            ViewModelProviders.of(this, ViewModelUtils.viewModelFactory).get(ThirdPartySavedCardsViewModel::class.java as Class<ViewModel>) as ThirdPartySavedCardsViewModel
        } catch (e: Exception) {
            Timber.e(e)
            throw RuntimeException("Can not instantiate view model: ${ThirdPartySavedCardsViewModel::class.java.canonicalName}")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here stops the streams from writing to the binding of a view that is gone.
        disposables.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DialogThirdPartySavedCardsBinding.inflate(inflater)

        binding.tvTicketName.text = ticketName

        val adapter = ThirdPartySavedCardsAdapter(this)
        binding.rvSavedCards.adapter = adapter

        binding.tvAddCard.setOnClickListener { viewModel.addNewCard() }
        binding.imgClose.setOnClickListener { dismiss() }

        // This is called each time a view is created, so a recreated view re-initialises the model
        // with the same saved cards.
        viewModel.initialise(savedCards, ticketTypeCode, loyaltyRecognitionId)

        disposables.add(viewModel.dismiss.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                Timber.e(it)
            }, onNext = {
                dismiss()
            }))

        disposables.add(viewModel.addNewCard.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                Timber.e(it)
            }, onNext = {
                val target = if (::listener.isInitialized) listener else
                    activity?.supportFragmentManager?.fragments?.filterIsInstance<ThirdPartySavedCardDialogListener>()?.firstOrNull()
                target?.openThirdPartyAddCardDialog(ticketName, ticketTypeCode, loyaltyRecognitionId)
            }))

        disposables.add(viewModel.savedCards.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                Timber.e(it)
            }, onNext = {
                val items = it.map { data ->
                    ThirdPartySavedCardListItem(
                        data.cardNumber,
                        data.isValidating
                    )
                }
                adapter.setIsClickable(items.none { listItem -> listItem.isValidating })
                adapter.setItems(items)
            }))

        disposables.add(viewModel.errors.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                Timber.e(it)
            }, onNext = {
                errorPresenter.showError(it)
            }))

        // The add-card button is enabled or disabled by the latest value from the view model.
        disposables.add(viewModel.addNewCardEnabled.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                Timber.e(it)
            }, onNext = {
                binding.tvAddCard.isEnabled = it
            }))

        setBottomSheetBehavior()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Every layout change, such as a new list size, expands the sheet again once the behavior
        // is known.
        binding.root.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return binding.root
    }

    /**
     * Called through ThirdPartySavedCardSelectedListener by the adapter. It passes the card number
     * on to the view model unchanged.
     */
    override fun select(cardNumber: String) {
        viewModel.submit(cardNumber)
    }

    private fun setBottomSheetBehavior() {
        onBottomSheetShow { bottomSheet, behavior ->
            behavior.peekHeight = bottomSheet.height
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }

                // Keep the sheet expanded instead of letting the user drag it down
                override fun onStateChanged(bottomSheet: View, state: Int) {
                    if (state == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            })
            // Stored so the layout listener in onCreateView can force the expanded state.
            bottomSheetBehavior = behavior
        }
    }

    companion object {
        /**
         * Serialises params to JSON under the same key that onCreate reads, and keeps the listener
         * only in memory.
         */
        fun newInstance(
            params: ThirdPartySavedCardsParams,
            listener: ThirdPartySavedCardDialogListener
        ): ThirdPartySavedCardsDialogFragment {
            val fragment = ThirdPartySavedCardsDialogFragment()
            val bundle = Bundle()
            bundle.putString("KEY_THIRD_PARTY_SAVED_CARDS_PARAMS", Gson().toJson(params))
            fragment.arguments = bundle
            // The listener is held only in a field, not in the arguments bundle. A fragment that
            // the system recreates from its saved state therefore has no listener, and the
            // add-card callback then uses a fragment of the activity that implements it, if any.
            fragment.listener = listener
            return fragment
        }
    }
}
