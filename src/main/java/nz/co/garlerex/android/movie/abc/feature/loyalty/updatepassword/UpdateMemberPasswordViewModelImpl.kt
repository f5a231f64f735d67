/*
 * Runs the change-password form for a loyalty member and reports the outcome through two subjects.
 * configure() loads the fields, ties the busy flag to each field's enabled state and the button
 * label, and keeps formIsValid up to date from every field's validation state. submitForm() copies
 * the stored member, fills it from the form, forces validation, then asks the loyalty service to
 * change the password. Both streams' subscriptions share one CompositeDisposable that onCleared()
 * disposes. configure() must run before submitForm(), because formElements is set only there.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.updatepassword

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.google.inject.Inject
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.FormElement
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation.ValidationState
import nz.co.garlerex.android.movie.abc.feature.loyalty.services.LoyaltyMemberDetailsService
import nz.co.garlerex.android.movie.abc.utils.toRx

class UpdateMemberPasswordViewModelImpl @Inject constructor(
    private val loyaltyMemberDetailsService: LoyaltyMemberDetailsService,
    private val loyaltyService: LoyaltyService,
    private val stringResources: StringResources
) : ViewModel(), UpdateMemberPasswordViewModel {

    override lateinit var formElements: List<FormElement<*>>

    override val formActivityInProgress = ObservableBoolean(false)
    override val buttonText = ObservableField<String?>()
    override val formIsValid = ObservableBoolean(false)

    override val updatePasswordSuccess = PublishSubject.create<Unit>()
    override val updatePasswordError = PublishSubject.create<String>()

    /**
     * This is a var so that configure() can replace it once onCleared() has disposed it, because a
     * disposed CompositeDisposable cannot hold new subscriptions.
     */
    private var disposable = CompositeDisposable()

    override fun configure() {
        if (disposable.isDisposed) {
            disposable = CompositeDisposable()
        }
        formElements = loyaltyMemberDetailsService.getChangePasswordFields()

        // While a request is running, every field is disabled and the button text is emptied;
        // otherwise the fields are enabled and the label string is shown.
        val inProgressDisposable = formActivityInProgress.toRx().subscribe { activityInProgress: Boolean ->
            formElements.forEach { it.isEnabled.set(!activityInProgress) }
            buttonText.set(
                when (activityInProgress) {
                    true -> ""
                    false -> stringResources.getString(R.string.loyalty_update_password_button_label)
                }
            )
        }
        disposable.add(inProgressDisposable)
        // ObservableBoolean does not notify when it is set to the value it already holds, so
        // notifyChange() forces an emission that applies the idle state when the form first loads.
        formActivityInProgress.set(false)
        formActivityInProgress.notifyChange()

        // The form is valid only while every element reports a valid state
        val validationDisposable = Observable.combineLatest(formElements.map { it.validationState }) { allValidationStates: Array<Any> ->
            return@combineLatest allValidationStates.all { vs -> vs == ValidationState.Valid }
        }.subscribe { formIsValid.set(it) }
        disposable.add(validationDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }

    /**
     * Turns a failure into user text. VALIDATION_ERROR gives null, so nothing is emitted. UNKNOWN
     * adds any exception message on a new line, so the message "timeout" shows as the generic
     * text, a line break, then "timeout". Any other Throwable gets the unknown-error string.
     */
    private fun handleUpdatePasswordError(e: Throwable) {
        val errorMsg = if (e is UpdateMemberPasswordException) {
            when (e.reason) {
                UpdateMemberPasswordExceptionReason.NETWORK_ERROR ->
                    stringResources.getString(R.string.message_generic_network_error)
                UpdateMemberPasswordExceptionReason.ORIGINAL_PASSWORD_INCORRECT ->
                    stringResources.getString(R.string.loyalty_card_verify_password_retry_msg)
                UpdateMemberPasswordExceptionReason.NEW_PASSWORD_IS_OLD_PASSWORD ->
                    stringResources.getString(R.string.loyalty_change_password_new_password_is_same)
                UpdateMemberPasswordExceptionReason.VALIDATION_ERROR -> null
                UpdateMemberPasswordExceptionReason.UNKNOWN -> {
                    val generic = stringResources.getString(
                        R.string.loyalty_change_password_generic
                    )
                    if (!e.message.isNullOrEmpty()) {
                        "$generic\n${e.message}"
                    } else {
                        generic
                    }
                }
            }
        } else {
            stringResources.getString(
                R.string.loyalty_change_password_unknown_error
            )
        }
        errorMsg?.let { updatePasswordError.onNext(it) }
    }

    override fun submitForm() {
        // Without a stored member, the UNKNOWN error path runs and nothing is submitted.
        val unwrappedMember = loyaltyService.loyaltyMember?.copy() ?: run {
            handleUpdatePasswordError(UpdateMemberPasswordException(UpdateMemberPasswordExceptionReason.UNKNOWN))
            return
        }
        val member = loyaltyMemberDetailsService.updateLoyaltyMemberObject(
            formElements = formElements,
            memberData = unwrappedMember
        )

        // The busy flag is raised before validation, so the fields stay locked until doOnEvent
        // clears it.
        formActivityInProgress.set(true)

        // Every field revalidates, and zip waits until all of them have finished before checking
        // the results.
        Single.zip(formElements.map { it.forceValidation() }) { it }
            .flatMap {
                if (it.all { vs -> vs == ValidationState.Valid }) {
                    // The old password is read from the field whose form field type is
                    // "OldPassword".
                    val oldPassword = formElements.firstOrNull { it.formField.type == "OldPassword" }?.input?.get() as String
                    loyaltyService.changeMemberPassword(
                        member, oldPassword
                    )
                } else {
                    // When any field is invalid, the chain fails with VALIDATION_ERROR, and the
                    // handler then emits no message.
                    Single.error(UpdateMemberPasswordException(UpdateMemberPasswordExceptionReason.VALIDATION_ERROR))
                }
            }
            .doOnEvent { _, _ -> formActivityInProgress.set(false) }
            .subscribeBy(
                onSuccess = {
                    updatePasswordSuccess.onNext(Unit)
                },
                onError = {
                    handleUpdatePasswordError(it)
                }
            )
            .addTo(disposable)
    }
}
