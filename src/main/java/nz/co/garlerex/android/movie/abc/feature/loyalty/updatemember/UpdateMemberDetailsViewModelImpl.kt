/*
 * Drives a loyalty member's update-details screen: it loads form fields from the member details
 * service, tracks whether every field is valid, submits edits and handles account deletion. The
 * view reads state from data-binding observables, Rx subjects and LiveData. configure must run
 * first, because it resets the flags, links the submitting flag to field enablement and triggers
 * loadForm. Form subscriptions go into one CompositeDisposable, which configure replaces if it was
 * already disposed and onCleared disposes. A submit forces validation of every element and then
 * sends a member built from the field values, with failures reported as text on submitResult.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.updatemember

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.inject.Inject
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.FormElement
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation.ValidationState
import nz.co.garlerex.android.movie.abc.feature.loyalty.services.LoyaltyMemberDetailsService
import nz.co.garlerex.android.movie.abc.utils.toRx
import timber.log.Timber
import io.reactivex.schedulers.Schedulers

class UpdateMemberDetailsViewModelImpl @Inject constructor(
    private val loyaltyMemberDetailsService: LoyaltyMemberDetailsService,
    private val loyaltyService: LoyaltyService,
    private val stringResources: StringResources
) : ViewModel(), UpdateMemberDetailsViewModel {

    override val formElements = BehaviorSubject.createDefault<List<FormElement<*>>>(emptyList<FormElement<*>>())
    override val formIsValid = ObservableBoolean(false)
    override val loadingFailed = BehaviorSubject.createDefault("")
    override val loading = ObservableBoolean(false)
    override val submitting = ObservableBoolean(false)

    override val submitResult = PublishSubject.create<String>()
    override val submitSuccess = PublishSubject.create<Unit>()

    private val _deleteAccountWithSubscriptionLiveData = MutableLiveData<Unit>()
    override val deleteAccountWithSubscriptionLiveData: LiveData<Unit> = _deleteAccountWithSubscriptionLiveData

    private val _deleteAccountWithoutSubscriptionLiveData = MutableLiveData<Unit>()
    override val deleteAccountWithoutSubscriptionLiveData: LiveData<Unit> = _deleteAccountWithoutSubscriptionLiveData

    private val _accountSuccessfullyDeletedLiveData = MutableLiveData<Unit>()
    override val accountSuccessfullyDeletedLiveData: LiveData<Unit> = _accountSuccessfullyDeletedLiveData

    private val _accountDeletionErrorLiveData = MutableLiveData<String>()
    override val accountDeletionErrorLiveData: LiveData<String> = _accountDeletionErrorLiveData


    override val buttonText = ObservableField(stringResources.getString(R.string.menu_heading_update_details))

    var disposable = CompositeDisposable()

    /**
     * Turns a submit failure into user text. UNKNOWN gives the generic message, plus the exception
     * message on a new line when it is non-empty. NETWORK_ERROR gives the network message.
     * VALIDATION_FAILURE gives null, so nothing is emitted. Any other Throwable gives a separate
     * unknown-error message.
     */
    private fun handleUpdateMemberError(e: Throwable) {
        val errorString = when (e) {
            is UpdateMemberException -> {
                when (e.reason) {
                    UpdateMemberExceptionReason.UNKNOWN -> {
                        var s = stringResources.getString(R.string.loyalty_update_member_error_generic)
                        if (e.message.isNullOrEmpty().not()) {
                            s = "$s\n${e.message}"
                        }
                        s
                    }
                    UpdateMemberExceptionReason.NETWORK_ERROR -> {
                        stringResources.getString(R.string.message_generic_network_error)
                    }
                    UpdateMemberExceptionReason.VALIDATION_FAILURE -> {
                        null
                    }
                }
            }
            else -> {
                stringResources.getString(R.string.loyalty_update_member_unknown_error_message)
            }
        }
        errorString?.let { submitResult.onNext(it) }
    }

    override fun configure() {
        // RxJava's CompositeDisposable disposes anything added after it is disposed, so a fresh
        // one is needed before re-subscribing.
        if (disposable.isDisposed) disposable = CompositeDisposable()

        formIsValid.set(false)
        loading.set(false)
        submitting.set(false)
        loadingFailed.onNext("")
        submitResult.onNext("")
        buttonText.set(stringResources.getString(R.string.menu_heading_update_details))
        // Each change of submitting sets every currently loaded field to the opposite state, so
        // true disables all inputs. Fields loaded later are only updated on the next change.
        disposable.add(submitting
            .toRx()
            .subscribe(
                { isSubmitting ->
                    formElements.value?.forEach {
                        it.isEnabled.set(!isSubmitting)
                    }
                },
                { }
            ))
        loadForm()
    }

    /**
     * Picks the confirmation flow. A member with non-null subscriptions posts to the
     * with-subscription LiveData, any other member posts to the without-subscription one, and no
     * member posts nothing.
     */
    override fun deleteAccountForm() {
        val member = loyaltyService.loyaltyMember
        member?.let {
            it.subscriptions?.let {
                _deleteAccountWithSubscriptionLiveData.postValue(Unit)
            } ?: kotlin.run {
                _deleteAccountWithoutSubscriptionLiveData.postValue(Unit)
            }
        }
    }

    /**
     * Deletes on the io scheduler and handles the result on the main thread. A false result and an
     * error both post the same error text, and the error is also logged.
     */
    override fun deleteMember() {
        val member = loyaltyService.loyaltyMember
        member?.let {
            loyaltyMemberDetailsService.deleteLoyaltyMember(it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { success ->
                        if (success) {

                            _accountSuccessfullyDeletedLiveData.postValue(Unit)
                        } else {
                            _accountDeletionErrorLiveData.postValue(stringResources.getString(R.string.loyalty_delete_account_error))
                        }
                    },
                    { t ->
                        Timber.e(t)
                        _accountDeletionErrorLiveData.postValue(stringResources.getString(R.string.loyalty_delete_account_error))
                    }
                )
        }
    }

    override fun loadForm() {
        // Sets loading and clears any earlier failure text before the fields arrive; both
        // callbacks set loading back to false.
        loading.set(true)
        loadingFailed.onNext("")

        val formFieldsObservable = loyaltyMemberDetailsService.getMemberUpdateFields()
            .subscribe({ formFields ->

                val validationStates = formFields.map { it.validationState }
                // combineLatest emits only after every field's validationState has emitted at
                // least once. It then emits true only when all of them are Valid, so [Valid,
                // Invalid] gives false.
                val formValid = Observable.combineLatest(validationStates) { allInputValidationStates -> allInputValidationStates.all { it == ValidationState.Valid } }
                disposable.add(formValid.subscribe { formIsValid.set(it) })
                formElements.onNext(formFields)

                loading.set(false)
            }, { error ->
                val errorMessage = error.message ?: stringResources.getString(R.string.loyalty_member_update_form_loading_error)
                // Clears the fields so a failed reload shows no stale inputs.
                formElements.onNext(emptyList())
                loadingFailed.onNext(errorMessage)
                loading.set(false)
            })
        disposable.add(formFieldsObservable)
    }

    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }

    override fun submitForm() {
        // Returns without any message when no fields are loaded.
        val elements = formElements.value ?: return
        if (elements.isEmpty()) return

        val member = loyaltyService.loyaltyMember

        if (member == null) {
            handleUpdateMemberError(UpdateMemberException(UpdateMemberExceptionReason.UNKNOWN))
            return
        }

        submitting.set(true)
        // Empties the button text while submitting; only the failure path restores it.
        buttonText.set("")

        // The updated member is built from the current field values before validation runs, and it
        // is sent only if every field passes.
        val partialMember = loyaltyMemberDetailsService.updateLoyaltyMemberObject(elements, member)

        // Forces validation on every element at once, and the resulting array of states feeds the
        // check below.
        val formIsValidSource = Single.zip(elements.map { it.forceValidation() }) { array -> array }
        val loyaltyMemberUpdateSource = formIsValidSource.flatMap { formValidationStates ->
            val invalidState = formValidationStates.filterIsInstance<ValidationState.Invalid>().firstOrNull()
            // The first Invalid state stops the update with VALIDATION_FAILURE, which carries its
            // message or an empty string. handleUpdateMemberError shows nothing for this case.
            if (invalidState == null)
                loyaltyService.updateLoyaltyMember(partialMember)
            else
                Single.error(UpdateMemberException(UpdateMemberExceptionReason.VALIDATION_FAILURE, invalidState.errorMessage ?: ""))
        }

        disposable.add(
            loyaltyMemberUpdateSource
                .doOnEvent { _, _ -> submitting.set(false) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { submitSuccess.onNext(Unit) },
                    {
                        handleUpdateMemberError(it)
                        // On success the button text stays empty; only an error puts the original
                        // label back.
                        buttonText.set(stringResources.getString(R.string.menu_heading_update_details))
                    }
                )
        )
    }
}
