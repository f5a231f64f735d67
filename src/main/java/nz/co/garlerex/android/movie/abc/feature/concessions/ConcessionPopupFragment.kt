/*
 * Shows the editing screen for one concession and ends the host activity once the edit is
 * committed. onCreate reads a serialized ConcessionEditRequest from the arguments, gets a detail
 * view model from its factory by the request type, configures it, and fetches two activity-scoped
 * smart modifier states. The view model is bound to the inflated layout and its row models feed
 * the list adapter. Between onStart and onStop it listens for view model events: an
 * edit-ingredients event fills the shared init state and opens a SmartModifierFragment dialog, and
 * choices coming back through the shared exist state are passed to setIngredients.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.appbar.AppBarLayout
import io.reactivex.disposables.CompositeDisposable
import kotlin.math.abs
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.adapters.ConcessionDetailAdapter
import nz.co.garlerex.android.movie.abc.adapters.decorators.BottomSpaceDecoration
import nz.co.garlerex.android.movie.abc.databinding.FragmentConcessionPopupBinding
import nz.co.garlerex.android.movie.abc.feature.concessions.details.ConcessionDetailViewModel
import nz.co.garlerex.android.movie.abc.feature.concessions.details.IConcessionDetailViewModel
import nz.co.garlerex.android.movie.abc.feature.concessions.smartmodifiers.SmartModifierFragment
import nz.co.garlerex.android.movie.abc.utils.get

class ConcessionPopupFragment : Fragment() {

    private val adapter = ConcessionDetailAdapter()
    private lateinit var binding: FragmentConcessionPopupBinding
    private lateinit var viewModel: IConcessionDetailViewModel
    /**
     * Both states come from ViewModelProviders.of(activity), so this fragment and the smart
     * modifier dialog on the same activity get the same instances and pass data through them.
     */
    private lateinit var smartModifierExistState: SmartModifierFragment.SmartModifierExistState
    private lateinit var smartModifierInitState: SmartModifierFragment.SmartModifierInitState
    private lateinit var disposable: CompositeDisposable

    companion object {
        private const val ARG_EDIT_PARAMS = "arg-edit-params"
        private const val TAG_CONCESSION_POPUP_VIEW_MODEL = "tag-concession-popup-view-model"
        private const val TAG_LOYALTY_PROMPT = "tag-loyalty-prompt"
        /**
         * onCreate reads these arguments with !!, so a fragment built without this method throws
         * there.
         */
        fun create(editParams: ConcessionEditRequest): ConcessionPopupFragment {
            return ConcessionPopupFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_EDIT_PARAMS, editParams)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val editConcessionRequest = arguments!!.getSerializable(ARG_EDIT_PARAMS) as ConcessionEditRequest
        val activity = requireActivity()
        // The factory picks the view model by the request's type. configure must run here, before
        // onViewCreated reads rowModels.
        viewModel = ConcessionDetailViewModel
                .Factory
                .provide(this, editConcessionRequest.type)
        viewModel.configure(editConcessionRequest)

        smartModifierExistState = ViewModelProviders.of(activity).get(SmartModifierFragment.SmartModifierExistState::class.java)
        smartModifierInitState = ViewModelProviders.of(activity).get(SmartModifierFragment.SmartModifierInitState::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentConcessionPopupBinding.inflate(inflater, container, false).apply {
            viewModel = this@ConcessionPopupFragment.viewModel
            toolbar.setNavigationContentDescription(R.string.content_description_close_button)
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // A new CompositeDisposable is made on each start because the one from the last onStop is
        // disposed, and RxJava disposes at once anything added to a disposed composite.
        disposable = CompositeDisposable()
        disposable.add(viewModel.commitSucceededEvent.subscribe {
            activity!!.finish()
        })

        // The list, concession id and cinema id are written to the shared init state first, and
        // only then is the dialog shown.
        disposable.add(viewModel.editIngredientsEvent
                .subscribe { (list, concessionId, cinemaId) ->
                    smartModifierInitState.selectedSmartModifiers = list
                    smartModifierInitState.concessionId = concessionId
                    smartModifierInitState.cinemaId = cinemaId
                    val smartModifierFragment = SmartModifierFragment().apply { isCancelable = true }
                    // Unlike the other handlers here, this one does nothing if the fragment is no
                    // longer attached, instead of throwing on activity!!.
                    activity?.let { smartModifierFragment.show(it.supportFragmentManager, "SMART_MODIFIERS_FRAGMENT") }
                })

        disposable.add(smartModifierExistState.selectedSmartModifiers
                .subscribe {
                    // Only a non-null result of get() is forwarded; a null one leaves the view
                    // model's ingredients unchanged.
                    it.get()?.let { ingredients ->
                        viewModel.setIngredients(ingredients)
                    }
                })
    }

    override fun onStop() {
        super.onStop()
        // Ends every subscription made in onStart, so no event reaches a stopped fragment.
        disposable.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureToolbar()

        // Rows are given to the adapter before it is attached to the list.
        adapter.setRows(viewModel.rowModels)
        binding.list.adapter = adapter
        binding.list.addItemDecoration(BottomSpaceDecoration(context!!))

        // Runs after the view exists because it sets the background of binding.root.
        reassignDecorViewBackGround()
    }

    private fun configureToolbar() {
        val context = context!!
        val closeIcon = ContextCompat.getDrawable(context, R.drawable.ic_close_black)
        closeIcon?.mutate()?.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        binding.toolbar.navigationIcon = closeIcon
        binding.toolbar.setNavigationOnClickListener { activity!!.onBackPressed() }
        // Worked example: a collapsing toolbar 400 high with a scrim trigger of 150 and an offset
        // of -300 gives 100, not above 150, so the badge fades to alpha 0. An offset of -200 gives
        // 200 and fades it back to 1.
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            // Show the badge only while the visible toolbar height is above the scrim trigger
            val alpha = binding.collapsingToolbar.height - abs(verticalOffset) > binding.collapsingToolbar.scrimVisibleHeightTrigger
            val alphaFloat = if (alpha) 1F else 0F
            binding.badge.badgeContainer.animate().alpha(alphaFloat).start()
        })
    }

    private fun reassignDecorViewBackGround() {
        // The decor view's background is read before the window background is replaced, so the
        // root view keeps the old drawable while the window itself turns transparent.
        binding.root.background = activity!!.window.decorView.background
        activity!!.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Coordinator layout behavior for the scrolling content. It keeps the app bar scrolling
     * behavior and also follows the view with id total_layout, so the content gets bottom padding
     * equal to that view's height.
     */
    class TotalBehavior : AppBarLayout.ScrollingViewBehavior {

        val totalLayoutId = R.id.total_layout

        constructor() : super()
        constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

        /**
         * Adding the total_layout view as a dependency makes the coordinator call
         * onDependentViewChanged whenever that view changes.
         */
        override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
            return super.layoutDependsOn(parent, child, dependency) || dependency.id == totalLayoutId
        }

        override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
            super.onDependentViewChanged(parent, child, dependency)
            adjustPaddingIfNeed(child, dependency)
            // The result of the super call is dropped, and false is returned in every case.
            return false

        }

        private fun adjustPaddingIfNeed(child: View, dependency: View) {
            if (dependency.id == totalLayoutId) {
                // Left, top and right padding are set to 0. The bottom padding tracks the total
                // layout height: for a total bar 120 high, the content gets 120 of bottom padding.
                child.setPadding(0, 0, 0, dependency.height)
            }
        }
    }
}
