/*
 * Drives a customer details form through data binding. Each name, email and phone setter clears
 * that field's error and revalidates silently, so validated follows the input. configure loads
 * stored details, while save validates with messages shown. Only when every check passes does save
 * store a Customer and emit this model on customerDetailsSavedEvent. Ticketing settings decide how
 * email and phone are shown and checked.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.customer

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean

import com.google.inject.Inject

import io.reactivex.subjects.PublishSubject

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dataprovider.settings.EmailField
import nz.co.garlerex.android.movie.abc.dataprovider.settings.TicketingSettings
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.title.ITitleManager
import nz.co.garlerex.android.movie.abc.models.Customer
import nz.co.garlerex.android.movie.abc.service.payment.ICustomerService
import nz.co.garlerex.android.movie.abc.validation.EmailFieldValidator
import nz.co.garlerex.android.movie.abc.validation.PhoneNumberValidator

class CustomerDetailViewModel @Inject constructor(
        private val customerService: ICustomerService,
        private val stringResources: StringResources,
        private val loyaltyService: LoyaltyService,
        private val ticketingSettings: TicketingSettings,
        private val titleManager: ITitleManager
) : BaseObservable(), ICustomerDetailViewModel {

    override var inEditMode = false
        set(value) {
            field = value
            // notifyChange on BaseObservable refreshes every bound property, not just this one.
            notifyChange()
        }

    override var firstName: String? = null
        set(value) {
            field = value
            // Clearing the error hides an old message as soon as the value changes, and
            // silentValidate then updates validated without setting new messages.
            firstNameError = null
            silentValidate()
            notifyChange()
        }

    @get:Bindable
    override var firstNameError: String? = null

    override var lastName: String? = null
        set(value) {
            field = value
            lastNameError = null
            silentValidate()
            notifyChange()
        }

    @get:Bindable
    override var lastNameError: String? = null

    override var email: String? = null
        set(value) {
            // There is no notifyChange here, unlike the name setters, but silentValidate ends in
            // validate, which calls it anyway.
            field = value
            emailError = null
            silentValidate()
        }

    @get:Bindable
    override var emailError: String? = null

    override var phone: String? = null
        set(value) {
            field = value
            phoneError = null
            silentValidate()
        }

    @get:Bindable
    override var phoneError: String? = null

    /**
     * The names are joined with a space and trimmed, so first name Ann with no last name gives
     * Ann.
     */
    @get:Bindable
    override val fullName: String get() = "${firstName.orEmpty()} ${lastName.orEmpty()}".trim()

    override val validated = ObservableBoolean(false)
    override val customerDetailsSavedEvent = PublishSubject.create<ICustomerDetailViewModel>()
    override val customerDetailsEditEvent = PublishSubject.create<ICustomerDetailViewModel>()

    override val enterDetailsActionText: String = "Enter Customer details"

    /**
     * Only DISABLED hides the field, so a null setting leaves it visible.
     */
    override val isEmailVisible: Boolean
        get() = ticketingSettings.getEmailFieldRequired() != EmailField.DISABLED

    override val isPhoneVisible: Boolean
        get() = (ticketingSettings.isCustomerPhoneUsed())


    init {
        // The title is set once, when this view model is constructed.
        titleManager.displayTitle(stringResources.getString(R.string.customer_details_page_title))
    }

    private fun retrieveStoredDetail() {
        // A null result from the service leaves the fields as they are. Each assignment goes
        // through its setter, so values are trimmed and then revalidated.
        customerService.getExistingDetails()?.let {
            firstName = it.firstName?.trim()
            lastName = it.lastName?.trim()
            email = it.email?.trim()
            phone = it.phone?.trim()
        }

        // Phone is ignored here, so stored details with only a phone leave edit mode off.
        inEditMode = !firstName.isNullOrBlank() || !lastName.isNullOrBlank() || !email.isNullOrBlank()

        // This is needed when the service returned null, since then no setter ran a validation.
        silentValidate()
    }

    private fun silentValidate() {
        validate(false)
    }

    override fun save() {
        validate()
        if (validated.get()) {
            storeDetails()
            // Subscribers are notified only after the details have been passed to the service.
            customerDetailsSavedEvent.onNext(this)
        }
    }

    private fun storeDetails() {
        customerService.updateCustomerDetails(Customer(firstName, lastName, email, phone))
    }

    private fun validate(showErrors: Boolean = true) {
        // All four checks run every time, so one save can show every message at once.
        val firstNameValid = !firstName.isNullOrBlank()
        val lastNameValid = !lastName.isNullOrBlank()
        val phoneValid = validatePhone()
        val emailValid = validateEmail()

        // In silent mode, existing messages are left as they are rather than cleared.
        if (showErrors) {
            firstNameError = if (!firstNameValid) stringResources.getString(R.string.customer_details_validation_error_first_name_empty) else null
            lastNameError = if (!lastNameValid) stringResources.getString(R.string.customer_details_validation_error_last_name_empty) else null
            phoneError = if (!phoneValid) stringResources.getString(R.string.customer_details_validation_error_phone_invalid) else null
            emailError = if (!emailValid) stringResources.getString(R.string.customer_details_validation_error_email_invalid) else null
        }

        validated.set(firstNameValid && lastNameValid && phoneValid && emailValid)
        notifyChange()
    }

    private fun validateEmail(): Boolean {
        // A null setting counts as DISABLED, so email then always passes.
        val emailFieldMode = ticketingSettings.getEmailFieldRequired() ?: EmailField.DISABLED
        return when (emailFieldMode) {
            // When optional, a blank email passes and otherwise the validator decides; when
            // required, a blank email fails.
            EmailField.OPTIONAL -> {
                email.isNullOrBlank() ||
                        EmailFieldValidator.isValid(email)
            }
            EmailField.REQUIRED -> {
                !email.isNullOrBlank() &&
                        EmailFieldValidator.isValid(email)
            }
            EmailField.DISABLED -> {
                true
            }
        }
    }

    private fun validatePhone(): Boolean {
        // When phone is not used it never blocks validation; otherwise it must be non-blank and
        // pass the validator.
        if (!ticketingSettings.isCustomerPhoneUsed())
            return true
        return !phone.isNullOrBlank() &&
                PhoneNumberValidator.isValid(phone)
    }

    override fun edit() {
        customerDetailsEditEvent.onNext(this)
    }

    override fun configure() {
        retrieveStoredDetail()
    }

    override fun clear() {

    }
}
