/*
 * Contract for one help-topic tile: setup chooses its topic and look, and updateState moves it
 * between the three state constants below.
 */
package nz.co.garlerex.android.movie.abc.feature.gethelp

import nz.co.garlerex.android.movie.abc.observables.ObservableField
import unnamed.GetHelpTopic

interface GetHelpGridItemViewModel {

  val state: ObservableField<Int>
  var description: String
  var backgroundRes: ObservableField<Int>
  var checkedImageRes: ObservableField<Int>
  fun setup(getHelpTopic: GetHelpTopic)
  fun updateState(newState: Int)

  companion object {
    // Values stored in state: INITIAL means no topic is chosen, and UNSELECTED means another tile
    // is chosen.
    const val INITIAL = 1
    const val UNSELECTED = 2
    const val SELECTED = 3
  }
}
