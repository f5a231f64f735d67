/*
 * A bottom-sheet dialog where the user enters points. Params and listener come from newInstance,
 * and params are also saved to and restored from the instance-state bundle. The view model's error
 * streams are routed to errorPresenter. An emission on selectedCents is passed once to the
 * listener, and then the dialog is dismissed. A global layout listener detects the soft keyboard:
 * it strips the separators and detaches the separator watcher while the keyboard is open, and
 * reformats and reattaches it when the keyboard closes.
 */
package nz.co.garlerex.android.movie.abc.feature.payments.qantas

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager


import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import io.reactivex.rxkotlin.addTo

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.DialogQantasPointsSliderBinding
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.payments.qantas.models.QantasPointsParams
import nz.co.garlerex.android.movie.abc.feature.payments.qantas.models.QantasPointsViewModel
import nz.co.garlerex.android.movie.abc.ui.services.IErrorPresenter
import nz.co.garlerex.android.movie.abc.utils.ViewModelUtils
import nz.co.garlerex.android.movie.abc.utils.hideKeyboard
import nz.co.garlerex.android.movie.abc.utils.onBottomSheetShow

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import com.google.inject.Inject
import timber.log.Timber

internal class QantasPointsBottomDialogFragment : BottomSheetDialogFragment() {

    @field:Inject
    private lateinit var errorPresenter: IErrorPresenter

    private var listener: QantasPointsDialogListener? = null
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    private lateinit var binding: DialogQantasPointsSliderBinding
    private lateinit var viewModel: QantasPointsViewModel

    private val disposables: CompositeDisposable = CompositeDisposable()
    private lateinit var separatorTextWatcher: TextWatcher
    /**
     * The layout listener runs on every layout pass, so this flag makes the watcher get added or
     * removed only once per keyboard change.
     */
    private var textWatcherAdded = false

    init {
        // Injection runs at construction, so errorPresenter is set before any lifecycle callback
        // uses it.
        Injection.injector.injectMembers(this)
    }

    /**
     * This is held as a plain field rather than in arguments, so onSaveInstanceState must persist
     * it for recreation.
     */
    private var params: QantasPointsParams? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Light)

        // A fragment recreated by the system skips newInstance, so params come from the bundle. A
        // freshly created instance keeps what newInstance set.
        if (params == null && savedInstanceState != null) {
            params = savedInstanceState.getParcelable(QANTAS_PARAMS_KEY)
        }

        viewModel = try {
            ViewModelUtils.findOrInjectViewModel(this, QantasPointsViewModel::class.java)
        } catch (e: Exception) {
            Timber.d(e)
            throw RuntimeException("Can not instantiate view model: " + QantasPointsViewModel::class.java.canonicalName)
        }

        // With no params, this returns without calling init on the view model.
        viewModel.init(params ?: return)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogQantasPointsSliderBinding.inflate(activity!!.layoutInflater, container, false)
        // The watcher is created here but attached only by the layout listener once the keyboard
        // is closed.
        separatorTextWatcher = NumberTextWatcherForThousand(binding.etCurrentPoints)
        binding.viewModel = viewModel

        // Every subscription goes into disposables, which onDestroyView clears.
        viewModel.pointsMoreThanMaxError.subscribe {
            errorPresenter.showError(R.string.qantas_points_input_exceed_maximum_error, it)
        }.addTo(disposables)
        viewModel.pointsLessThanMinError.subscribe {
            errorPresenter.showError(R.string.qantas_points_input_below_minimum_error, it)
        }.addTo(disposables)
        viewModel.pointsInvalidFormatError.subscribe { errorPresenter.showError(R.string.qantas_points_slider_invalid_input) }.addTo(disposables)

        // The listener is cleared before dismiss, so the onDismiss that follows does not also
        // notify it after a completed selection.
        viewModel.selectedCents
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                listener?.onComplete(it)
                listener = null
                dismiss()
            }
            .addTo(disposables)

        viewModel.stopSliding.subscribe { hideKeyboard() }.addTo(disposables)

        binding.dialogBackground.setOnClickListener { dismiss() }

        // This line remove the background of the main dialog
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        //This line enable the keyboard to push/reduce the height of the dialog when the keyboard pops up
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        // The peek height matches the sheet's height, so the sheet opens fully. Any drag is forced
        // back to expanded, so the sheet cannot be pulled down to collapse.
        onBottomSheetShow { bottomSheet, behavior ->
            // Lock peek height of parent to bottomsheet height
            behavior.peekHeight = bottomSheet.height

            // Listener to keep the sheet expanded when it is dragged
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            })

            // Assign bottomSheetBehaviour so I can adjust expanded state to react to keyboard
            bottomSheetBehavior = behavior
        }

        // The keyboard is taken as open when it covers more than 20% of the root height. For
        // example, with a height of 2000 and r.bottom of 1200, 800 > 400 counts as open; with
        // r.bottom of 1900, 100 counts as closed.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            binding.root.getWindowVisibleDisplayFrame(r)
            val screenHeight = binding.root.rootView.height

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            val keypadHeight = screenHeight - r.bottom
            if (keypadHeight > screenHeight * 0.2) {
                // keyboard is opened
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                // The watcher must be removed before the separators are stripped, or its
                // afterTextChanged would reinsert them.
                if (textWatcherAdded) {
                    textWatcherAdded = false
                    binding.etCurrentPoints.removeTextChangedListener(separatorTextWatcher)
                }

                // Remove separator from text
                val noSeparatorString = binding.etCurrentPoints.text.toString().replace(",", "")
                binding.etCurrentPoints.setText(noSeparatorString)
                // setText moves the cursor to the start, so it is put back at the end for typing.
                binding.etCurrentPoints.setSelection(noSeparatorString.length)
            } else {
                // keyboard is closed
                binding.etCurrentPoints.clearFocus()

                // Empty or unparsable text gives null and is left as typed.
                val pointsInput = binding.etCurrentPoints.text.toString().replace(",", "").toLongOrNull()
                if (pointsInput != null) {
                    val formattedPointsInput: String = String.format("%,d", pointsInput)
                    binding.etCurrentPoints.setText(formattedPointsInput)
                }
                // The watcher is reattached only after the text is already formatted, so later
                // edits keep the separators.
                if (!textWatcherAdded) {
                    textWatcherAdded = true
                    binding.etCurrentPoints.addTextChangedListener(separatorTextWatcher)
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        // clear rather than dispose leaves the container usable if a new view is created again.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener is still set here only if no selection was completed.
        listener?.onDismiss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(QANTAS_PARAMS_KEY, params)
    }

    companion object {
        const val QANTAS_PARAMS_KEY = "QANTAS_PARAMS_KEY"

        /**
         * Params and listener are set directly on the new instance. The listener is not saved, so
         * after recreation it stays null.
         */
        fun newInstance(params: QantasPointsParams, listener: QantasPointsDialogListener): QantasPointsBottomDialogFragment {
            return QantasPointsBottomDialogFragment().apply {
                this.params = params
                this.listener = listener
            }
        }
    }
}
