/*
 * Defines what the update-details screen binds to: actions to configure, load, submit and delete
 * the member, flags for state, Rx streams for form and submit results, and LiveData for deletion
 * events.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.updatemember

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import io.reactivex.Observable
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.FormElement

interface UpdateMemberDetailsViewModel {
    fun configure()

    fun loadForm()

    fun submitForm()

    fun deleteAccountForm()

    fun deleteMember()
    /**
     * Observables and Live Data
     */
    val buttonText: ObservableField<String>
    /**
     * The fragment returns this flag from its back-press handling.
     */
    val submitting: ObservableBoolean
    val formIsValid: ObservableBoolean
    val loading: ObservableBoolean
    val loadingFailed: Observable<String>
    val submitResult: Observable<String>
    val submitSuccess: Observable<Unit>
    /**
     * The fragment adds a heading after each non-empty list it receives.
     */
    val formElements: Observable<List<FormElement<*>>>
    val deleteAccountWithoutSubscriptionLiveData: LiveData<Unit>
    val deleteAccountWithSubscriptionLiveData: LiveData<Unit>
    val accountSuccessfullyDeletedLiveData: LiveData<Unit>
    val accountDeletionErrorLiveData: LiveData<String>
}
