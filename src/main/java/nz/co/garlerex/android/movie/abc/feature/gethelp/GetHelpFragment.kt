/*
 * Shows four help topics as a grid for one booking and lets the user select one, or clear it by
 * tapping it again. onCreate reads the booking id, finishing the activity if it is missing, then
 * gets and configures the screen view model. onCreateView binds that view model, and onViewCreated
 * attaches the adapter and fills it. Clicks are handled only between onStart and onStop. Clicked
 * values are treated as one more than the list index, and preSelectItemPos holds that value for
 * the current selection, with 0 meaning none.
 */
package nz.co.garlerex.android.movie.abc.feature.gethelp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.adapters.base.BindingRecyclerViewAdapter
import nz.co.garlerex.android.movie.abc.databinding.FragmentGetHelpBinding
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.utils.ViewModelUtils
import nz.co.garlerex.android.movie.abc.utils.plusAssign
import io.reactivex.disposables.CompositeDisposable
import unnamed.GetHelpTopic
import timber.log.Timber
import unnamed.toGetHelpTopic

class GetHelpFragment : Fragment() {
  /**
   * Holds the clicked value of the selected tile (index + 1), so 0 matches no tile and the first
   * tap on any tile selects it.
   */
  private var preSelectItemPos: Int = 0
  private var disposables: CompositeDisposable? = null
  private lateinit var getHelpGridViewModel: ArrayList<GetHelpGridItemViewModel>

  private lateinit var binding: FragmentGetHelpBinding
  private lateinit var getHelpViewModel: GetHelpViewModel
  private val adapter = GetHelpGridAdapter()

  private fun initialize(adapter: GetHelpGridAdapter) {
    // Each tile is its own injected instance set up with one topic, and this list order fixes
    // which index means which topic. setup may already mark a tile SELECTED from the saved form.
    getHelpGridViewModel = arrayListOf(
        Injection.getInjector().getInstance(GetHelpGridItemViewModel::class.java).apply {
          setup(GetHelpTopic.FOOD_PROBLEM)
        },
        Injection.getInjector().getInstance(GetHelpGridItemViewModel::class.java).apply {
          setup(GetHelpTopic.SEAT_PROBLEM)
        },
        Injection.getInjector().getInstance(GetHelpGridItemViewModel::class.java).apply {
          setup(GetHelpTopic.EXTRA_ICE)
        },
        Injection.getInjector().getInstance(GetHelpGridItemViewModel::class.java).apply {
          setup(GetHelpTopic.EXTRA_CONDIMENTS)
        }
    )
    adapter.setItems(getHelpGridViewModel)
  }

  private fun selectItemByIndex(index: Int) {
    // Leaves exactly one tile SELECTED and the rest UNSELECTED; for example, index 2 selects the
    // third tile and unselects tiles 0, 1 and 3.
    getHelpGridViewModel.forEachIndexed { idx, it ->
      if (idx == index)
        it.updateState(GetHelpGridItemViewModel.SELECTED)
      else
        it.updateState(GetHelpGridItemViewModel.UNSELECTED)
    }
    getHelpViewModel.lastSelectedIndex = index
    preSelectItemPos = index + 1
    // The topic comes from the 1-based value, not the index: index 2 passes 3 to toGetHelpTopic.
    val selectTopic = preSelectItemPos.toGetHelpTopic()
    getHelpViewModel.updateState(GetHelpViewModel.GetHelpState.STATE_SELECTED, selectTopic)
  }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val bookingId = arguments?.getString(ARG_BOOKING_ID)
    // Returning here leaves getHelpViewModel uninitialized, which onCreateView checks before
    // inflating.
    if (bookingId == null) {
      activity?.finish()
      return
    }
    // Any failure to obtain the view model is logged and rethrown as a RuntimeException naming the
    // class.
    getHelpViewModel = try {
      ViewModelProviders.of(this, ViewModelUtils.cachedViewModelFactory)
          .get(GetHelpViewModel::class.java as Class<ViewModel>) as GetHelpViewModel
    } catch (e: Exception) {
      Timber.d(e)
      throw RuntimeException("Can not instantiate view model: " +
          GetHelpViewModel::class.java.canonicalName)
    }
    getHelpViewModel.configure(bookingId)
    // Any emission finishes the host activity, whatever Boolean it carries.
    getHelpViewModel.visibilityChangedEvent.subscribe {
      activity?.finish()
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {
    // Returning null means no view, so Android does not call onViewCreated, and the binding is
    // never touched.
    if (!::getHelpViewModel.isInitialized) return null
    binding = DataBindingUtil.inflate(
        inflater,
        R.layout.fragment_get_help,
        container,
        false)
    binding.viewModel = getHelpViewModel
    return binding.root
  }

  override fun onStart() {
    super.onStart()
    // A new CompositeDisposable is made on each start and disposed in onStop, so clicks are
    // handled only while the fragment is started.
    val compositeDisposable = CompositeDisposable()
    disposables = compositeDisposable
    compositeDisposable += adapter.getPositionClicked().subscribe {
      // Every tap first returns the screen to STATE_IDLE and then either selects or clears.
      getHelpViewModel.updateState(GetHelpViewModel.GetHelpState.STATE_IDLE)
      // With the second tile selected (preSelectItemPos 2), tapping value 2 clears it, while
      // tapping 3 selects index 2.
      if (it != preSelectItemPos) {
        selectItemByIndex(it.minus(1))
      } else {
        // Tapping the already selected item clears the selection
        getHelpGridViewModel.forEach { it.updateState(GetHelpGridItemViewModel.INITIAL) }
        // 0 here and -1 below both mean no selection. Setting the tiles to INITIAL also writes an
        // UNAVAILABLE topic to the form.
        preSelectItemPos = 0
        getHelpViewModel.lastSelectedIndex = -1
      }
    }
  }

  override fun onStop() {
    super.onStop()
    // Only this counter is reset. Tile states and lastSelectedIndex stay as they were, so after a
    // restart, tapping the still-selected tile selects it again.
    preSelectItemPos = 0
    disposables?.dispose()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.helpMethods.adapter = adapter
    // Runs on every view creation after the adapter is attached, building a fresh set of tile view
    // models each time.
    initialize(adapter)
  }

  companion object {

    private const val ARG_BOOKING_ID = "arg-booking-id"

    /**
     * Puts the booking id under ARG_BOOKING_ID, which onCreate requires.
     */
    fun newInstance(bookingId: String): GetHelpFragment {
      val fragment = GetHelpFragment()
      val args = Bundle()
      args.putString(ARG_BOOKING_ID, bookingId)
      fragment.arguments = args
      return fragment
    }
  }

  class GetHelpGridAdapter : BindingRecyclerViewAdapter<GetHelpGridItemViewModel>()
}
