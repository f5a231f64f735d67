/*
 * Backs the feedback form. On creation it fills the email from a logged-in loyalty member,
 * collects device details, loads cinemas into a list of options and attaches validators to the
 * email, message and option fields. A private FeedbackState drives submit(): the first call turns
 * on live validation and listeners that keep submitEnabled in step with the error fields, a valid
 * form is sent through FeedbackService, and a call after success asks the view to close. Rx
 * subscriptions are gathered in one CompositeDisposable that is disposed in onCleared.
 */
package nz.co.garlerex.android.movie.abc.feature.feedback

import android.os.Build
import android.view.View

import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList
import java.util.regex.Pattern

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.analytics.FeedbackAnalyticsHelper
import nz.co.garlerex.android.movie.abc.analytics.IAnalyticsService
import nz.co.garlerex.android.movie.abc.appservice.CinemaService
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.feedback.FeedbackType.CINEMA
import nz.co.garlerex.android.movie.abc.feature.feedback.FeedbackType.GENERAL
import nz.co.garlerex.android.movie.abc.feature.feedback.FeedbackViewModelImpl.FeedbackState.INVALID
import nz.co.garlerex.android.movie.abc.feature.feedback.FeedbackViewModelImpl.FeedbackState.SUBMITTING
import nz.co.garlerex.android.movie.abc.feature.feedback.FeedbackViewModelImpl.FeedbackState.SUBMIT_FAILED
import nz.co.garlerex.android.movie.abc.feature.feedback.FeedbackViewModelImpl.FeedbackState.SUBMIT_SUCCEEDED
import nz.co.garlerex.android.movie.abc.feature.feedback.FeedbackViewModelImpl.FeedbackState.VALID
import nz.co.garlerex.android.movie.abc.feature.validation.RegexStringValidator
import nz.co.garlerex.android.movie.abc.feature.validation.RequiredAdvancedSpinnerSelectedValidator
import nz.co.garlerex.android.movie.abc.feature.validation.RequiredStringValidator
import nz.co.garlerex.android.movie.abc.feature.validation.ValidatedObservableField
import nz.co.garlerex.android.movie.abc.models.Cinema

import com.google.inject.Inject
import io.reactivex.subjects.BehaviorSubject

class FeedbackViewModelImpl @Inject constructor(
        private val loyaltyService: LoyaltyService,
        private val feedbackService: FeedbackService,
        private val stringResources: StringResources,
        private val cinemaService: CinemaService,
        private val uiFlowSettings: UiFlowSettings,
        analyticsService: IAnalyticsService)
    : ViewModel(), FeedbackViewModel {

    /**
     * Set on the first submit() so that call runs validate() before the state is read.
     */
    private var validatedFirstTime = false

    override val submitFailed = PublishSubject.create<String>()
    /**
     * As a BehaviorSubject it replays the last success to an observer that subscribes later.
     */
    override val submitSuccess = BehaviorSubject.create<Unit>()
    override val dismissForm = PublishSubject.create<Unit>()

    private val feedbackAnalyticsHelper = FeedbackAnalyticsHelper(analyticsService)

    override val email = ValidatedObservableField<String>()
    override val message = ValidatedObservableField<String>()
    override val selectedFeedbackOptionIndex = ValidatedObservableField<Int>()
    /**
     * Starts true and becomes false only when the cinema load yields at least one option.
     */
    override val feedbackOptionsEmpty = ObservableBoolean(true)
    override val feedbackOptionEntries: ObservableList<String> = ObservableArrayList<String>()
    override val buttonMessage = ObservableField<String>()
    override val emailError = ObservableField<String>()
    override val messageError = ObservableField<String>()
    override val feedbackOptionError = ObservableField<String>()
    override val deviceModel = ObservableField<String>()
    override val androidVersion = ObservableField<String>()
    override val appVersion = ObservableField<String>()
    /**
     * Enabled before any validation so the first tap can start it; afterwards
     * checkValidationErrors sets it.
     */
    override val submitEnabled = ObservableBoolean(true)
    override val submitInProgress = ObservableBoolean(false)

    override val mainMenuVisibility = ObservableInt(View.VISIBLE)

    private val disposables = CompositeDisposable()

    /**
     * Changed only by submit() and checkValidationErrors(); the change listener skips its recheck
     * while SUBMITTING or SUBMIT_SUCCEEDED.
     */
    private var state = INVALID
    /**
     * Filled in the same order as feedbackOptionEntries, so a spinner position maps to an option
     * here.
     */
    private val feedbackOptions = ArrayList<FeedbackOption>()
    private val sendFeedbackButtonText: String

    init {
        // Must be read before populateForm(), which copies it into buttonMessage.
        sendFeedbackButtonText = stringResources.getString(R.string.feedback_form_send_feedback)

        populateForm()
        setupEmailValidation()
        setupMessageValidation()
        setupFeedbackOptionValidation()
    }

    /**
     * Sets state and the submit button together and returns whether the form may be sent.
     */
    private fun checkValidationErrors(): Boolean {

        return if (hasValidationErrors()) {
            state = INVALID
            submitEnabled.set(false)
            false
        }
        else {
            state = VALID
            submitEnabled.set(true)
            true
        }
    }

    /**
     * Any non-null error text counts as a failure.
     */
    private fun hasValidationErrors(): Boolean {
        return (
            emailError.get() != null
                || messageError.get() != null
                || feedbackOptionError.get() != null
            )
    }

    private fun populateForm() {
        // A logged-in member with no loyaltyMember record yields a null email.
        if (loyaltyService.isMemberLoggedIn) {
            email.set(loyaltyService.loyaltyMember?.email)
        }

        val cinemasSingle = cinemaService.getCinemasSingle(
                true, false)
        buttonMessage.set(sendFeedbackButtonText)
        deviceModel.set("${Build.BRAND} ${Build.MODEL}")
        androidVersion.set("${Build.VERSION.RELEASE},${Build.VERSION.INCREMENTAL}")

        appVersion.set("5.13.201")

        // Unless settings hide it, a general option with id "N/A" goes first, then cinemas sorted
        // by name; each option and its label are appended in the same order.
        val disposable = cinemasSingle.subscribe({ cinemas ->
            if (!uiFlowSettings.hideGeneralFeedbackOption()) {
                val cinema = Cinema()
                cinema.name = stringResources.getString(R.string.feedback_form_option_general_feedback)
                cinema.id = "N/A"
                feedbackOptions.add(FeedbackOption(GENERAL, cinema))
                feedbackOptionEntries.add(stringResources.getString(R.string.feedback_form_option_general_feedback))
            }
            val sortedCinemaList = cinemas.sortedBy { it.name }
            for (cinema in sortedCinemaList) {
                feedbackOptions.add(FeedbackOption(CINEMA, cinema))
                feedbackOptionEntries.add(cinema.name)
            }

            // With no general option and no cinemas both lists stay empty and feedbackOptionsEmpty
            // stays true.
            if (feedbackOptions.size < 1) {
                feedbackOptionsEmpty.set(true)
            }
            else {
                // Auto-select first entry when only 1 feedback-option available
                if (feedbackOptions.size == 1) {
                    // Position 2 maps to feedbackOptions[0] through the offset of 2 applied in
                    // submit().
                    selectedFeedbackOptionIndex.set(2)
                }
                feedbackOptionsEmpty.set(false)
            }

        },
        {
            // A failed load leaves both lists as they were and flags the options as empty.
            feedbackOptionsEmpty.set(true)
        })

        // Disposed in onCleared so the load does not outlive the ViewModel.
        disposables.add(disposable)
    }

    private fun setupEmailValidation() {
        email.errorDisplay = emailError
        email.validators.add(RequiredStringValidator(stringResources.getString(R.string.feedback_email_address_required)))

        val emailPattern = Pattern.compile("[a-zA-Zа-яА-ЯёЁ0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                "\\@" +
                "[a-zA-Zа-яА-ЯёЁ0-9][a-zA-Zа-яА-ЯёЁ0-9\\-]{0,64}" +
                "(" +
                "\\." +
                "[a-zA-Zа-яА-ЯёЁ0-9][a-zA-Zа-яА-ЯёЁ0-9\\-]{1,25}" +
                ")+")
        email.validators.add(RegexStringValidator(stringResources.getString(R.string.feedback_email_invalid), emailPattern))
    }

    private fun setupFeedbackOptionValidation() {
        selectedFeedbackOptionIndex.errorDisplay = feedbackOptionError
        selectedFeedbackOptionIndex.validators.add(RequiredAdvancedSpinnerSelectedValidator(stringResources.getString(R.string.feedback_form_select_cinema_error)))
    }

    private fun setupMessageValidation() {
        message.errorDisplay = messageError
        message.validators.add(RequiredStringValidator(stringResources.getString(R.string.feedback_message_required)))
    }

    private fun setupSubmitStateBasedOnValidation() {
        val validationChangedListener = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, i: Int) {
                // Without this guard, edits during a send or after success would move the state
                // back to VALID or INVALID.
                if (state != SUBMITTING && state != SUBMIT_SUCCEEDED) {
                    checkValidationErrors()
                }
            }
        }

        email.addOnPropertyChangedCallback(validationChangedListener)
        message.addOnPropertyChangedCallback(validationChangedListener)
        selectedFeedbackOptionIndex.addOnPropertyChangedCallback(validationChangedListener)
    }

    private fun validate(): Boolean {

        // The email flag stands for all three fields since they are switched on together; the
        // first call only turns on live validation and installs the listener once, and later calls
        // validate each field explicitly.
        if (!email.getValidateOnChange()) {
            email.validateOnChange = true
            message.validateOnChange = true
            selectedFeedbackOptionIndex.validateOnChange = true
            setupSubmitStateBasedOnValidation()
        }
        else {
            email.validate()
            message.validate()
            selectedFeedbackOptionIndex.validate()
        }

        return checkValidationErrors()
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    override fun submit() {
        feedbackService.setShouldAskForFeedback(false)
        if (!validatedFirstTime) {
            validatedFirstTime = true
            validate()
        }

        // On the first tap with a valid form, validate() sets VALID and the send starts at once;
        // with errors the state is INVALID and validate() runs again, now checking each field;
        // SUBMITTING falls to the empty branch, so a second tap never sends twice.
        when (state) {
            INVALID -> validate()
            VALID, SUBMIT_FAILED -> {
                state = SUBMITTING
                submitInProgress.set(true)
                // The label is emptied while submitInProgress is set.
                buttonMessage.set("")
                val feedback = Feedback()
                feedback.emailAddress = email.get()
                feedback.message = message.get()
                // A single option is sent directly, whatever the selected index.
                if (feedbackOptions.size == 1) {
                    feedback.option = feedbackOptions[0]
                }
                else {
                    // The selected index is offset by 2 from the option list
                    val index = selectedFeedbackOptionIndex.get() ?: 2
                    // A null selection falls back to 2, which is feedbackOptions[0]; position 3
                    // selects feedbackOptions[1].
                    feedback.option = feedbackOptions[index - 2]
                }
                // doOnTerminate clears the progress flag on success and on failure alike.
                val disposable = feedbackService.sendFeedback(feedback)
                        .doOnTerminate { submitInProgress.set(false) }
                        .subscribe({
                    // From now on submit() only emits dismissForm, and the button shows the done
                    // text.
                    state = SUBMIT_SUCCEEDED
                    mainMenuVisibility.set(View.GONE)
                    buttonMessage.set(stringResources.getString(R.string.general_done))
                    feedbackAnalyticsHelper.trackSubmittedFeedbackForm()

                    submitSuccess.onNext(Unit)
                },
                { ex ->
                    state = SUBMIT_FAILED
                    // Restores the send label; with SUBMIT_FAILED the next submit() sends again
                    // without revalidating.
                    buttonMessage.set(sendFeedbackButtonText)
                    val errorMessage = feedbackService.getErrorMessage(ex)
                    submitFailed.onNext(errorMessage)
                })

                disposables.add(disposable)
            }
            SUBMIT_SUCCEEDED -> {
                dismissForm.onNext(Unit)
            }
            else -> {}
        }
    }

    /**
     * INVALID and VALID follow the error fields, SUBMITTING blocks further sends, SUBMIT_FAILED
     * allows a resend, and SUBMIT_SUCCEEDED turns submit into a dismiss request.
     */
    enum class FeedbackState {
        INVALID,
        VALID,
        SUBMITTING,
        SUBMIT_FAILED,
        SUBMIT_SUCCEEDED
    }
}
