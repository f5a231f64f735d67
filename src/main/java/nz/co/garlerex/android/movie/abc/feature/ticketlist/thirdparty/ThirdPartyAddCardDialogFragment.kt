/*
 * Shows a bottom sheet where the user enters a card number for a third-party ticket and hands it
 * to ThirdPartyAddCardViewModel for validation. newInstance stores the params as JSON in the
 * arguments, and onCreate reads them back, applies the theme and gets the view model. onCreateView
 * sends input events to viewModel.submit and subscribes the views to the view model's streams
 * before calling initialise. The submit button combines the validation state with a subject that
 * the text watcher fills. All subscriptions share one CompositeDisposable, which onDestroyView
 * clears.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.inject.Inject

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.DialogThirdPartyAddCardBinding
import nz.co.garlerex.android.movie.abc.dataprovider.settings.Theme
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.ui.services.IErrorPresenter
import nz.co.garlerex.android.movie.abc.utils.KeyboardUtils
import nz.co.garlerex.android.movie.abc.utils.onBottomSheetShow
import nz.co.garlerex.android.movie.abc.utils.ViewModelUtils
import nz.co.garlerex.android.movie.abc.utils.exhaustive

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.rxkotlin.subscribeBy

class ThirdPartyAddCardDialogFragment : BottomSheetDialogFragment() {

    companion object {

        /**
         * The params travel as a Gson JSON string under a key that onCreate reads back, so the key
         * must be the same in both places.
         */
        fun newInstance(params: ThirdPartyAddCardParams) = ThirdPartyAddCardDialogFragment().apply {
            arguments = Bundle().apply {
                putString("KEY_THIRD_PARTY_ADD_CARD_PARAMS", Gson().toJson(params))
            }
        }
    }

    private lateinit var viewModel: ThirdPartyAddCardViewModel

    @Inject
    private lateinit var uiFlowSettings: UiFlowSettings

    @Inject
    private lateinit var errorPresenter: IErrorPresenter

    private val disposables = CompositeDisposable()

    /**
     * The empty default lets combineLatest emit as soon as isValidating emits, which keeps submit
     * disabled until the user types something.
     */
    private val cardNumberSubject = BehaviorSubject.createDefault("")

    /**
     * These are set only inside the arguments block in onCreate; if arguments is null, reading
     * ticketName in onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var ticketName: String
    private lateinit var ticketTypeCode: String
    private var loyaltyRecognitionId: String? = null

    /**
     * Injection runs at construction, so uiFlowSettings and errorPresenter are set before onCreate
     * reads the theme.
     */
    init {
        Injection.getInjector().injectMembers(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null theme keeps the default dialog style; exhaustive forces the when to cover every
        // case.
        when (uiFlowSettings.theme) {
            Theme.LIGHT -> setStyle(STYLE_NORMAL, R.style.Light_AlertDialog)
            Theme.DARK -> setStyle(STYLE_NORMAL, R.style.Dark_AlertDialog)
            null -> Unit
        }.exhaustive

        arguments?.run {
            // A missing params string fails at once with IllegalStateException rather than leaving
            // the ticket fields unset.
            val params = Gson().fromJson(
                    getString("KEY_THIRD_PARTY_ADD_CARD_PARAMS") ?: throw IllegalStateException("params is null"),
                    ThirdPartyAddCardParams::class.java)
            ticketName = params.ticketName
            ticketTypeCode = params.ticketTypeCode
            loyaltyRecognitionId = params.loyaltyRecognitionId
        }

        // Any failure from the provider is logged and rethrown as a RuntimeException naming the
        // view model class.
        viewModel = try {
            ViewModelProviders.of(this, ViewModelUtils.viewModelFactory)
                    .get(ThirdPartyAddCardViewModel::class.java as Class<ViewModel>) as ThirdPartyAddCardViewModel
        } catch (e: Exception) {
            Timber.e(e)
            throw RuntimeException("Can not instantiate view model: ${ThirdPartyAddCardViewModel::class.java.canonicalName}")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DialogThirdPartyAddCardBinding.inflate(inflater)

        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        showKeyBoard(binding.etCardNumber)

        binding.tvTicketName.text = ticketName
        // The button and the IME done action both submit the field's current text.
        binding.btnSubmit.setOnClickListener { binding.etCardNumber.text.toString().let { viewModel.submit(it) } }
        binding.etCardNumber.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Returning true marks the done action as handled; any other action returns false
                // and falls through to the default handling.
                binding.etCardNumber.text.toString().let { viewModel.submit(it) }
                true
            } else {
                false
            }
        }

        binding.etCardNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                cardNumberSubject.onNext(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.imgClose.setOnClickListener { dismiss() }

        // Example: isValidating false with cardNumber "123" enables the button; isValidating true
        // disables it whatever the text is.
        disposables.add(
            Observables.combineLatest(viewModel.isValidating, cardNumberSubject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onNext = { (isValidating, cardNumber) ->
                        binding.btnSubmit.isEnabled = !isValidating && cardNumber.isNotEmpty()
                    }
                )
        )

        // While validating, the button label is cleared so the progress bar shows in its place,
        // and the field and root are disabled to block edits.
        disposables.add(
            viewModel.isValidating
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onNext = { isValidating ->
                        binding.btnSubmit.text = if (isValidating) "" else getString(R.string.third_party_add_card)
                        binding.pbValidating.visibility = if (isValidating) View.VISIBLE else View.GONE
                        binding.etCardNumber.isEnabled = !isValidating
                        binding.root.isEnabled = !isValidating
                    }
                )
        )

        disposables.add(
            viewModel.cardValidationResult
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onNext = {
                        when (it) {
                            // SUCCESS closes the sheet, while FAILED brings the keyboard back on
                            // the field so the number can be corrected.
                            ThirdPartyCardValidationResult.SUCCESS -> dismiss()
                            ThirdPartyCardValidationResult.FAILED -> showKeyBoard(binding.etCardNumber)
                        }.exhaustive
                    }
                )
        )

        // setText fires the text watcher, so text pushed by the view model also reaches
        // cardNumberSubject and updates the button state.
        disposables.add(
                viewModel.cardNumberInput
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                                onError = { Timber.e(it) },
                                onNext = { binding.etCardNumber.setText(it) }
                        )
        )

        disposables.add(
            viewModel.errors
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onNext = { errorPresenter.showError(it) }
                )
        )

        disposables.add(
            viewModel.dismiss
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { Timber.e(it) },
                        onNext = { dismiss() }
                )
        )

        // This is called after every subscription is in place, so values the view model emits from
        // here on reach the views.
        viewModel.initialise(ticketTypeCode, loyaltyRecognitionId)

        setBottomSheetBehavior()

        // The window background is made transparent, so only the inflated layout's own background
        // is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear, unlike dispose, leaves the CompositeDisposable usable, so a recreated view can
        // add new subscriptions to it.
        disposables.clear()
    }

    private fun setBottomSheetBehavior() {
        // Setting peekHeight to the sheet's measured height makes the collapsed state show the
        // whole sheet.
        onBottomSheetShow { bottomSheet, behavior ->
            behavior.peekHeight = bottomSheet.height
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                // Dragging snaps the sheet back to expanded, so it cannot be pulled down
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
    }

    private fun showKeyBoard(view: View) {
        // A zero delay still posts to the view's message queue, so the keyboard request runs after
        // the current pass rather than during onCreateView.
        view.postDelayed({ KeyboardUtils.showKeyboard(view) }, 0L)
    }
}
