/*
 * Screen-level contract that the fragment binds to its layout: observable titles, texts, icon and
 * flags, plus user actions. The fragment configures it with a booking id, reports tile choices
 * through updateState and lastSelectedIndex, and finishes the activity on any
 * visibilityChangedEvent emission.
 */
package nz.co.garlerex.android.movie.abc.feature.gethelp

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import unnamed.GetHelpTopic
import io.reactivex.Observable as RxObservable

interface GetHelpViewModel : Observable {
  fun configure(bookingId: String)
  /**
   * Index into the fragment's tile list, set to -1 when the fragment clears the selection.
   */
  var lastSelectedIndex: Int
  fun getHelp()
  /**
   * topic defaults to UNAVAILABLE, which is what the fragment's STATE_IDLE calls pass.
   */
  fun updateState(
      state: GetHelpState,
      topic: GetHelpTopic = GetHelpTopic.UNAVAILABLE)

  fun confirm()
  fun dismiss()
  fun editMessageRequest()
  val title: ObservableField<String>
  val ongoingTitle: ObservableField<String>
  val ongoingDescription: ObservableField<String>
  val confirmButtonText: ObservableField<String>
  val message: ObservableField<String>
  val titleIcon: ObservableInt
  val isFinishedStatus: ObservableBoolean
  val isEditingStatue: ObservableBoolean
  val inputComments: ObservableField<String>
  val isEnableSubmit: ObservableBoolean

  val visibilityChangedEvent: RxObservable<Boolean>

  val formState: ObservableField<GetHelpState>

  enum class GetHelpState {
    STATE_IDLE,
    STATE_SELECTED,
    STATE_WAITING,
    STATE_COMPLETED,
    STATE_NETWORK_ERROR,
    STATE_RESPONSE_ERROR
  }

  companion object {
    const val ERROR_UPDATING_NOTIFICATION_SETTING = "setting"
  }
}
