/*
 * Drives a get-help form for one booking. It restores a saved topic and comment, lets the user
 * edit the comment in a modal text entry, and sends a help request built from the chosen topic,
 * the comment and the fetched booking. Every state change goes through configWaitingState, which
 * sets formState and the editing and finished flags. For the completed and error states it also
 * sets the title, description, button text and icon. The topic and comment are mirrored into
 * getHelpService's stored form, so a later configure can restore them until a request completes
 * and resets that store; configure must run before getHelp because it sets bookingId.
 */
package nz.co.garlerex.android.movie.abc.feature.gethelp

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.google.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.GetHelpService
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dataprovider.settings.Theme
import nz.co.garlerex.android.movie.abc.feature.BaseViewModel
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.bookings.BookingsRepository
import nz.co.garlerex.android.movie.abc.feature.dialog.DialogManager
import nz.co.garlerex.android.movie.abc.feature.gethelp.GetHelpViewModel.GetHelpState
import nz.co.garlerex.android.movie.abc.feature.login.UserNotificationSettings
import nz.co.garlerex.android.movie.abc.feature.utils.input.ModalTextEntryModel
import nz.co.garlerex.android.movie.abc.models.GetHelpModel
import unnamed.HelpTopic

class GetHelpViewModelImpl @Inject constructor(
    private val stringResources: StringResources,
    private val navigationController: NavigationController,
    private val getHelpService: GetHelpService,
    private val dialogManager: DialogManager,
    private val userNotificationSettings: UserNotificationSettings,
    private val bookingsRepository: BookingsRepository,
    private val loyaltyService: LoyaltyService
) : BaseViewModel(), GetHelpViewModel {

    /**
     * lateinit, so calling getHelp before configure has set it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bookingId: String

    override val formState = ObservableField<GetHelpState>(GetHelpState.STATE_IDLE)
    override val ongoingDescription = ObservableField<String>()
    override val ongoingTitle = ObservableField<String>()
    override val inputComments = ObservableField<String>()
    override val isEditingStatue = ObservableBoolean(true)
    override val isFinishedStatus = ObservableBoolean(false)
    override val title = ObservableField<String>()
    override val confirmButtonText = ObservableField<String>()
    override val visibilityChangedEvent = PublishSubject.create<Boolean>()
    override val titleIcon = ObservableInt(0)
    override val message = ObservableField<String>()
    /**
     * -1 means nothing is chosen; getHelp puts it back to -1 on each submission.
     */
    override var lastSelectedIndex: Int = -1

    /**
     * Holds the running dialog-and-request chain. configure and getHelp dispose it before starting
     * anything new, so an older request cannot later push its outcome into formState.
     */
    private var disposable: Disposable = CompositeDisposable()
    /**
     * The topic sent with the request; it stays OTHER unless updateState receives a topic other
     * than UNAVAILABLE.
     */
    private var selectedCategory = HelpTopic.OTHER

    override fun configure(bookingId: String) {
        updateState(GetHelpState.STATE_IDLE)

        // Cancels any request left from an earlier booking before the form is reset.
        disposable.dispose()
        inputComments.set(null)
        selectedCategory = HelpTopic.OTHER
        title.set(stringResources.getString(R.string.get_help_form_title))
        this.bookingId = bookingId
        // When help is not available the form goes straight to completed, which also clears the
        // stored form in configWaitingState.
        if (getHelpService.isGetHelpAvailable) {
            val getHelpModel = getHelpService.retrieveGetHelpForm()
            getHelpModel?.let {
                // A stored topic of UNAVAILABLE, as written by saveComments or the completed
                // state, means no topic was picked, so the form stays idle and selectedCategory
                // stays OTHER; any other topic is selected, which enables submit.
                if (getHelpModel.helpTopic !== HelpTopic.UNAVAILABLE) {
                    updateState(GetHelpState.STATE_SELECTED, getHelpModel.helpTopic)
                } else {
                    updateState(GetHelpState.STATE_IDLE, getHelpModel.helpTopic)
                }
                // A stored empty comment, as written on completion, is skipped so inputComments
                // stays null.
                if (!getHelpModel.userComment.isNullOrEmpty()) {
                    inputComments.set(getHelpModel.userComment)
                }
            }
        } else {
            updateState(GetHelpState.STATE_COMPLETED)
        }
    }

    override fun confirm() {
        // The button shows the retry label only in the network error state, so only there does
        // pressing it resend; in every other state it closes the form.
        if (formState.get() == GetHelpState.STATE_NETWORK_ERROR) {
            getHelp()
        } else {
            dismiss()
        }
    }

    override fun dismiss() {
        // Emits false on the visibility stream; nothing in this class emits true.
        visibilityChangedEvent.onNext(false)
    }

    override fun editMessageRequest() {
        val title = stringResources.getString(R.string.get_help_form_title)
        val placeholder = stringResources.getString(R.string.get_help_form_comment_text_entry_placeholder) + "..."
        val value = inputComments.get()
        // Caps the comment length in the text entry; the current comment is passed in as its
        // starting value.
        val maxLength = 349
        val theme = Theme.DARK

        val modalTextEntryModel = ModalTextEntryModel(title, placeholder, value, maxLength, theme)

        navigationController.showTextEntry(modalTextEntryModel)
            .subscribe({
                // Each confirmed entry is set on the form and saved to the stored form so
                // reopening restores it; notifyChange lets bindings such as isEnableSubmit
                // recompute.
                inputComments.set(it)
                saveComments(it)
                notifyChange()
            })
    }

    override fun getHelp() {
        disposable.dispose()
        lastSelectedIndex = -1

        // Refreshes the system push setting before it is read below, so a change made in system
        // settings since the last check is seen.
        userNotificationSettings.checkPushEnabledBySystem()
        // No loyalty id is sent unless a member is logged in.
        val loyaltyId =
            if (loyaltyService.isMemberLoggedIn) loyaltyService.loyaltyMemberId else null

        // Without system push permission the user is first asked to open settings. Any other
        // dialog answer still sends the request, passing the push flag as read at send time.
        if (!userNotificationSettings.isPushEnabledBySystem()) {
            val appName = stringResources.getString(R.string.app_name)
            disposable = dialogManager.showAlertDialog(
                stringResources.getString(R.string.get_help_allow_push_prompt_title, appName),
                stringResources.getString(R.string.get_help_allow_push_prompt_message, appName),
                stringResources.getString(R.string.open_settings),
                stringResources.getString(R.string.no_thanks)
            )
                .doOnSuccess {
                    // -1: the "open settings" button was chosen
                    if (it == -1L) {
                        navigationController.gotoSystemNotificationSettings()
                        // marker error, so that onError does not show the network error state
                        throw Throwable("setting")
                    }
                }
                .flatMap {
                    // Waiting is shown only after the dialog closes without opening settings, so
                    // it does not appear behind the alert.
                    updateState(GetHelpState.STATE_WAITING)
                    bookingsRepository.getBooking(bookingId, loyaltyId)
                }
                .flatMapCompletable {
                    getHelpService.getHelp(
                        GetHelpModel(selectedCategory, inputComments.get()),
                        it,
                        userNotificationSettings.isPushEnabledBySystem()
                    )
                }
                .subscribeBy(
                    onError = {
                        if (it.message != "setting") {
                            // The marker error thrown after opening settings ends the chain
                            // silently and leaves the form in its previous state. Any other
                            // failure, from the dialog, the booking fetch or the help call, shows
                            // the retry state.
                            updateState(GetHelpState.STATE_NETWORK_ERROR)
                        }
                    },
                    onComplete = {
                        updateState(GetHelpState.STATE_COMPLETED)
                    }
                )

        } else {
            // With push allowed there is no prompt, so waiting is shown at once and the request
            // starts.
            updateState(GetHelpState.STATE_WAITING)
            disposable = bookingsRepository.getBooking(bookingId, loyaltyId)
                .flatMapCompletable {
                    getHelpService.getHelp(
                        GetHelpModel(selectedCategory, inputComments.get()),
                        it
                    )
                }
                .subscribeBy(
                    onError = {
                        print(it.message)
                        updateState(GetHelpState.STATE_NETWORK_ERROR)
                    },
                    onComplete = {
                        updateState(GetHelpState.STATE_COMPLETED)
                    }
                )
        }
    }

    /**
     * Builds a new ObservableBoolean from current values on each read, so it only updates when the
     * binding re-reads it, as after notifyChange. Example: idle with comment "late" gives true;
     * idle with a null or "" comment gives false.
     */
    override val isEnableSubmit: ObservableBoolean get() {
        return ObservableBoolean(
            formState.get() == GetHelpState.STATE_SELECTED
                || inputComments.get() != null && inputComments.get() != ""
        )
    }

    override fun updateState(formState: GetHelpState, selectedCategory: HelpTopic) {
        configWaitingState(formState)
        // UNAVAILABLE never overwrites the topic, so the previous topic, or the default OTHER, is
        // kept.
        if (selectedCategory !== HelpTopic.UNAVAILABLE) {
            this.selectedCategory = selectedCategory
        }
    }

    private fun configWaitingState(state: GetHelpState) {
        formState.set(state)

        // Relies on the declaration order of GetHelpState. States up to STATE_SELECTED keep the
        // form editable, states from STATE_COMPLETED on show the finished view, and any state
        // between them shows neither.
        isEditingStatue.set(state <= GetHelpState.STATE_SELECTED)
        isFinishedStatus.set(state >= GetHelpState.STATE_COMPLETED)

        notifyChange()
        when (state) {
            GetHelpState.STATE_COMPLETED -> {
                ongoingTitle.set(stringResources.getString(R.string.get_help_accepted_title))
                ongoingDescription.set(stringResources.getString(R.string.get_help_accepted_message))
                confirmButtonText.set(stringResources.getString(R.string.general_ok))
                titleIcon.set(R.drawable.ic_get_help_completed)
                // Resets the stored form on success, so the next configure opens idle with no
                // comment and topic OTHER.
                getHelpService.updateGetHelpForm(GetHelpModel(HelpTopic.UNAVAILABLE, ""))
            }
            GetHelpState.STATE_NETWORK_ERROR -> {
                ongoingTitle.set(stringResources.getString(R.string.get_help_error_title))
                ongoingDescription.set(stringResources.getString(R.string.get_help_error_message))
                confirmButtonText.set(stringResources.getString(R.string.payment_retry))
                titleIcon.set(R.drawable.ic_get_help_error)
            }
            // Same texts as the network error state but with an OK button, and confirm only
            // dismisses here instead of retrying.
            GetHelpState.STATE_RESPONSE_ERROR -> {
                ongoingTitle.set(stringResources.getString(R.string.get_help_error_title))
                ongoingDescription.set(stringResources.getString(R.string.get_help_error_message))
                confirmButtonText.set(stringResources.getString(R.string.general_ok))
                titleIcon.set(R.drawable.ic_get_help_no_response)
            }
            else -> {
            }
        }
    }

    private fun saveComments(comment: String) {
        val getHelpModel = getHelpService.retrieveGetHelpForm()
        // Keeps the stored topic, or UNAVAILABLE when nothing is stored, so saving a comment never
        // selects a topic by itself.
        val getHelpForm = if (getHelpModel != null) {
            GetHelpModel(getHelpModel.helpTopic, comment)
        } else {
            GetHelpModel(HelpTopic.UNAVAILABLE, comment)
        }
        getHelpService.updateGetHelpForm(getHelpForm)
    }

}
