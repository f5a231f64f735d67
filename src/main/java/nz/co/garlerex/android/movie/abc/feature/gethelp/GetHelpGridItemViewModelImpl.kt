/*
 * Backs one help-topic tile. setup fills its text and image for the topic and works out its
 * starting state from the form held by GetHelpService. updateState stores the state and, for
 * SELECTED or INITIAL, writes the form back with this tile's topic or UNAVAILABLE, keeping any
 * user comment. Because every tile writes the same shared form, the last tile set SELECTED decides
 * the stored topic.
 */
package nz.co.garlerex.android.movie.abc.feature.gethelp

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.GetHelpService
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.models.GetHelpModel
import nz.co.garlerex.android.movie.abc.observables.ObservableField
import unnamed.GetHelpTopic

class GetHelpGridItemViewModelImpl @Inject constructor(private val stringResources: StringResources,
                                                       private val getHelpService: GetHelpService) :
    GetHelpGridItemViewModel {

  override lateinit var description: String
  /**
   * Set only in setup, so updateState(SELECTED) or updateState(INITIAL) before setup would fail on
   * this lateinit.
   */
  private lateinit var getHelpTopic: GetHelpTopic

  override val state: ObservableField<Int> = ObservableField(GetHelpGridItemViewModel.INITIAL)
  override var backgroundRes: ObservableField<Int> = ObservableField()
  override var checkedImageRes: ObservableField<Int> = ObservableField()

  override fun setup(getHelpTopic: GetHelpTopic) {
    this.getHelpTopic = getHelpTopic
    when (getHelpTopic) {
      GetHelpTopic.FOOD_PROBLEM -> {
        description = stringResources.getString(R.string.get_help_form_topic_food)
        backgroundRes.set(R.drawable.food)
      }
      GetHelpTopic.SEAT_PROBLEM -> {
        description = stringResources.getString(R.string.get_help_form_topic_seat)
        backgroundRes.set(R.drawable.chair)
      }
      GetHelpTopic.EXTRA_ICE -> {
        description = stringResources.getString(R.string.get_help_form_topic_ice)
        backgroundRes.set(R.drawable.ice)
      }
      GetHelpTopic.EXTRA_CONDIMENTS -> {
        description = stringResources.getString(R.string.get_help_form_topic_condiments)
        backgroundRes.set(R.drawable.condiments)
      }
      else -> {
      }
    }
    checkedImageRes.set(R.drawable.ic_done)
    // For example, if the saved topic is SEAT_PROBLEM, the seat tile starts SELECTED and the
    // others UNSELECTED. With no form or an UNAVAILABLE topic, the tile starts INITIAL, which
    // writes a form with UNAVAILABLE even when none existed.
    if (getHelpService.retrieveGetHelpForm() != null &&
        getHelpService.retrieveGetHelpForm()!!.helpTopic != GetHelpTopic.UNAVAILABLE) {
      if (getHelpService.retrieveGetHelpForm()!!.helpTopic == getHelpTopic) {
        updateState(GetHelpGridItemViewModel.SELECTED)
      } else {
        updateState(GetHelpGridItemViewModel.UNSELECTED)
      }
    } else {
      updateState(GetHelpGridItemViewModel.INITIAL)
    }
  }

  override fun updateState(newState: Int) {
    state.set(newState)
    // UNSELECTED writes nothing, so unselecting the other tiles leaves the form's topic to
    // whichever tile is SELECTED.
    if (newState == GetHelpGridItemViewModel.SELECTED) {
      val getHelpModel = GetHelpModel(
          helpTopic = getHelpTopic,
          userComment = getHelpService.retrieveGetHelpForm()?.userComment)
      getHelpService.updateGetHelpForm(getHelpModel)
    } else if (newState == GetHelpGridItemViewModel.INITIAL) {
      val getHelpModel = GetHelpModel(
          helpTopic = GetHelpTopic.UNAVAILABLE,
          userComment = getHelpService.retrieveGetHelpForm()?.userComment)
      getHelpService.updateGetHelpForm(getHelpModel)
    }
  }
}
