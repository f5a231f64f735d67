/*
 * Shows a bottom sheet listing a ticket's saved cards and passes the card the user taps to a view
 * model, closing when that model emits dismiss. onCreate decodes the JSON parameters from the
 * arguments and obtains the view model. onCreateView then initialises the model with the cards and
 * the ticket type code, and subscribes on the main thread to its dismiss, card-list and error
 * streams. Card updates become adapter items, and the sheet is held fully expanded so it cannot be
 * dragged down.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist.subscription

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.inject.Inject

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.DialogFriendSubscriptionSavedCardsBinding
import nz.co.garlerex.android.movie.abc.dataprovider.settings.Theme
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.ticketlist.ThirdPartySavedCardViewData
import nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty.ThirdPartySavedCardsViewModel
import nz.co.garlerex.android.movie.abc.ui.services.IErrorPresenter
import nz.co.garlerex.android.movie.abc.utils.ViewModelUtils
import nz.co.garlerex.android.movie.abc.utils.exhaustive
import nz.co.garlerex.android.movie.abc.utils.onBottomSheetShow

import timber.log.Timber
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class FriendSubscriptionSavedCardsDialogFragment : BottomSheetDialogFragment(),
    FriendSubscriptionSavedCardSelectedListener {

    companion object {
        /**
         * Params are serialised with Gson under the same key that onCreate reads back, so the key
         * and the params shape must stay in step on both sides.
         */
        fun newInstance(params: FriendSubscriptionSavedCardsParams): FriendSubscriptionSavedCardsDialogFragment {
            return FriendSubscriptionSavedCardsDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("KEY_FRIEND_SUBSCRIPTION_SAVED_CARDS_PARAMS", Gson().toJson(params))
                }
            }
        }
    }

    @Inject
    private lateinit var uiFlowSettings: UiFlowSettings

    @Inject
    private lateinit var errorPresenter: IErrorPresenter

    private lateinit var ticketName: String
    private lateinit var ticketTypeCode: String
    private lateinit var savedCards: List<ThirdPartySavedCardViewData>
    private lateinit var viewModel: ThirdPartySavedCardsViewModel

    private val disposables = CompositeDisposable()
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * Members are injected at construction, before onCreate reads uiFlowSettings.
     */
    init {
        Injection.getInjector().injectMembers(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        when (uiFlowSettings.theme) {
            Theme.LIGHT -> setStyle(STYLE_NORMAL, R.style.Light_AlertDialog)
            Theme.DARK -> setStyle(STYLE_NORMAL, R.style.Dark_AlertDialog)
            // With no theme set, the default dialog style is kept.
            null -> {}
        }.exhaustive

        arguments?.let {
            // An arguments bundle that lacks the params string throws IllegalStateException here.
            val jsonParams = it.getString("KEY_FRIEND_SUBSCRIPTION_SAVED_CARDS_PARAMS") ?: error("params is null")
            val params = Gson().fromJson(jsonParams, FriendSubscriptionSavedCardsParams::class.java)
            ticketName = params.ticketName
            ticketTypeCode = params.ticketTypeCode
            savedCards = params.savedCards
        }

        // Any failure to obtain the view model is logged and rethrown as a RuntimeException that
        // names the class, so the fragment cannot go on without one.
        try {
            viewModel = ViewModelProviders.of(this, ViewModelUtils.viewModelFactory)
                .get(ThirdPartySavedCardsViewModel::class.java as Class<ViewModel>) as ThirdPartySavedCardsViewModel
        } catch (ex: Exception) {
            Timber.d(ex)
            throw RuntimeException("Can not instantiate view model: ${ThirdPartySavedCardsViewModel::class.java.canonicalName}")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DialogFriendSubscriptionSavedCardsBinding.inflate(inflater)
        binding.tvTicketName.text = ticketName
        val adapter = FriendSubscriptionSavedCardsAdapter(this)
        binding.rvSavedCards.adapter = adapter

        binding.imgClose.setOnClickListener { onCloseClick(it) }

        viewModel.initialise(savedCards, ticketTypeCode, null)

        // Each subscription goes into disposables so that onDestroyView can end it. Stream errors
        // are only logged.
        disposables.add(viewModel.dismiss.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onError = { Timber.d(it) },
            onNext = { dismiss() }
        ))

        disposables.add(viewModel.savedCards.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onError = { Timber.d(it) },
            onNext = { savedCardViewDataList ->
                val savedCardListItems =
                    savedCardViewDataList.map {
                        SubscriptionSavedCardListItem(it.name, it.cardNumber, it.isValidating)
                    }
                adapter.setIsClickable(!savedCardListItems.any { it.isValidating })
                adapter.setItems(savedCardListItems)
            }
        ))

        disposables.add(viewModel.errors.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onError = { Timber.d(it) },
            onNext = { errorPresenter.showError(it) }
        ))

        setBottomSheetBehavior()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Each layout change, such as the list growing, expands the sheet again once the behavior
        // is known.
        binding.root.addOnLayoutChangeListener(::onLayoutChanged)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear, unlike dispose, leaves the container usable, so a recreated view can add new
        // subscriptions.
        disposables.clear()
    }

    /**
     * Called by the adapter when a card is tapped while taps are enabled.
     */
    override fun select(cardNumber: String) {
        viewModel.submit(cardNumber)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onLayoutChanged(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Does nothing until the callback in setBottomSheetBehavior has stored the behavior.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun setBottomSheetBehavior() {
        // The peek height is set to the sheet's full height, so even the collapsed state shows all
        // of it. Any drag is answered by snapping back to expanded, so the close icon and dismiss
        // events are the only ways out. The behavior is stored for onLayoutChanged.
        this.onBottomSheetShow { bottomSheet, behavior ->
            behavior.peekHeight = bottomSheet.height
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            })
            bottomSheetBehavior = behavior
        }
    }
}
