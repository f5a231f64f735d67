/*
 * Bottom-sheet dialog that lets the user edit the smart modifiers of one concession and hands the
 * result back to the screen that opened it. Inputs arrive through the activity-scoped
 * SmartModifierInitState, which must be filled in before the fragment is created. onCreate reads
 * them and seeds a fragment-scoped view model once. onCreateView subscribes the adapter and the
 * save/error handlers to the view model's streams, and row taps are forwarded back to the view
 * model. The outcome is published on the activity-scoped SmartModifierExistState: the edited list
 * on save, or Optional.None on cancel.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.smartmodifiers

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import nz.co.garlerex.android.movie.abc.databinding.FragmentSmartModifiersBinding
import nz.co.garlerex.android.movie.abc.utils.Optional
import nz.co.garlerex.android.movie.abc.utils.ViewModelUtils
import nz.co.garlerex.android.movie.abc.utils.onBottomSheetShow
import timber.log.Timber
import unnamed.logError

class SmartModifierFragment : BottomSheetDialogFragment(), SmartModifierClickListener {

    companion object {
        const val TAG = "SMART_MODIFIERS_FRAGMENT"
    }

    /**
     * Activity-scoped input holder; the cinema and concession ids must be set or onCreate throws.
     */
    class SmartModifierInitState : ViewModel() {
        var selectedSmartModifiers: List<SelectedSmartModifier>? = null
        var concessionId: String? = null
        var cinemaId: String? = null
    }

    class SmartModifierExistState : ViewModel() {
        /**
         * A PublishSubject delivers only to observers already subscribed, so the opener must
         * subscribe before the result is emitted.
         */
        val selectedSmartModifiers = PublishSubject.create<Optional<List<SelectedSmartModifier>>>()
    }

    private val disposables = CompositeDisposable()
    private lateinit var binding: FragmentSmartModifiersBinding
    private lateinit var selectedSmartModifiers: List<SelectedSmartModifier>
    private lateinit var viewModel: SmartModifierViewModel
    private lateinit var existState: SmartModifierExistState

    override fun onCancel(dialog: DialogInterface) {
        // None tells the opener the sheet was dismissed without saving, as distinct from a saved
        // list.
        existState.selectedSmartModifiers.onNext(Optional.None)
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val safeActivity = requireActivity()
        val initState = ViewModelProviders.of(safeActivity).get(SmartModifierInitState::class.java)
        existState = ViewModelProviders.of(safeActivity).get(SmartModifierExistState::class.java)
        viewModel = try {
            // The lookup goes through Class<ViewModel> to fit the shared factory. Any failure is
            // logged and rethrown as a RuntimeException.
            ViewModelProviders.of(this, ViewModelUtils.viewModelFactory).get(SmartModifierViewModel::class.java as Class<ViewModel>) as SmartModifierViewModel
        } catch (e: Exception) {
            Timber.d(e)
            throw RuntimeException("Can not instantiate view model: ${SmartModifierViewModel::class.java.canonicalName}")
        }
        // A missing selection is treated as an empty list rather than an error.
        selectedSmartModifiers = initState.selectedSmartModifiers.orEmpty()
        val cinId = initState.cinemaId?.let { it } ?: throw IllegalArgumentException("Invalid Argument : cinemaId") // Cinema ID a required argument
        val conId = initState.concessionId?.let { it } ?: throw IllegalArgumentException("Invalid Argument : ConcessionId") // Concession ID a required argument
        // The fragment-scoped view model survives configuration changes and keeps the user's toggles.
        if (savedInstanceState == null) {
            viewModel.init(selectedSmartModifiers, conId, cinId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSmartModifiersBinding.inflate(inflater, container, false)

        with(binding) {
            val adapter = SmartModifierAdapter(this@SmartModifierFragment)
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(SmartModifierListDecoration())

            // Each emitted list goes through the adapter's diff, so only the rows that changed are
            // redrawn.
            viewModel.selectedSmartModifiers
                .subscribeBy(
                    onError = { it.logError() },
                    onNext = adapter::setItems
                ).also { disposables.add(it) }

            // The result is published before dismiss() so the opener receives it while the sheet
            // is still attached.
            viewModel.saveChangesEvent.subscribeBy(onError = { it.logError() }, onNext = {
                existState.selectedSmartModifiers.onNext(it)
                dismiss()
            }).also { disposables.add(it) }

            viewModel.error.subscribeBy(onError = { it.logError() }, onNext = {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }).also { disposables.add(it) }

            saveChanges.setOnClickListener { viewModel.saveChanges() }
            // Opens the sheet fully expanded instead of at its peek height.
            onBottomSheetShow { _, behavior -> behavior.state = BottomSheetBehavior.STATE_EXPANDED }
        }

        return binding.root
    }

    override fun onDestroyView() {
        // clear() disposes the current subscriptions but keeps the container usable, because
        // onCreateView adds new ones each time the view is recreated.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * All row callbacks only delegate to the view model. The new state then returns through
     * selectedSmartModifiers to the adapter.
     */
    override fun onExtraClick(item: SmartModifierViewData) {
        viewModel.toggleExtra(item)
    }

    override fun onOnSideClick(item: SmartModifierViewData) {
        viewModel.toggleOnSide(item)
    }

    override fun onRemoveClick(item: SmartModifierViewData) {
        viewModel.remove(item)
    }

    override fun onAddBackClick(item: SmartModifierViewData) {
        viewModel.addBack(item)
    }
}
