/*
 * Contract for the feedback form screen. Observable fields hold the form input, error texts,
 * device details and button state for data binding. Three Rx streams report submit success, submit
 * failure with a message, and a request to close the form, and submit() drives all three.
 */
package nz.co.garlerex.android.movie.abc.feature.feedback

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList

import nz.co.garlerex.android.movie.abc.feature.validation.ValidatedObservableField

import io.reactivex.Observable

interface FeedbackViewModel {
    val email: ValidatedObservableField<String>
    val message: ValidatedObservableField<String>
    /**
     * Holds the spinner position, which the implementation offsets by 2 from the option list.
     */
    val selectedFeedbackOptionIndex: ValidatedObservableField<Int>
    val feedbackOptionsEmpty: ObservableBoolean
    val feedbackOptionEntries: ObservableList<String>

    val buttonMessage: ObservableField<String>
    val emailError: ObservableField<String>
    val messageError: ObservableField<String>
    val feedbackOptionError: ObservableField<String>
    val deviceModel: ObservableField<String>
    val androidVersion: ObservableField<String>
    val appVersion: ObservableField<String>
    val submitEnabled: ObservableBoolean
    val submitInProgress: ObservableBoolean

    val mainMenuVisibility: ObservableInt

    val submitSuccess: Observable<Unit>
    val submitFailed: Observable<String>
    val dismissForm: Observable<Unit>

    fun submit()
}
