/*
 * Builds the lists of form elements for three loyalty screens: changing a password, updating
 * member details and signing up. The build methods first fill the club and site choice lists, then
 * create one FormField per member field and filter them by form type. Each remaining field then
 * goes through getFormElement, which picks the kind of element from the field's type key. The
 * choice lists and the default club index are instance state that every update or sign-up build
 * replaces, and getFormElement reads them, so setUpSelectors must run before any club or site
 * element is made.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.memberformfactory

import android.text.InputType
import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.dataprovider.settings.LoyaltySettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.SignUpOption
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.dialog.ValidDateRange
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.DateFormElement
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.FormElement
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.MultiChoiceFormElement
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.MultiChoiceInputValue
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.PasswordEntryFormElement
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.StringEntryFormElement
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation.commonvalidators.ChoiceRequiredValidationRule
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation.commonvalidators.DateRequiredValidationRule
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation.commonvalidators.EmailFormatValidationRule
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation.commonvalidators.PasswordMinimumLengthValidationRule
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation.commonvalidators.PhoneFormatValidationRule
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation.commonvalidators.StringRequiredValidationRule
import nz.co.garlerex.android.movie.abc.feature.loyalty.signup.validators.EmailInUseValidationRule
import nz.co.garlerex.android.movie.abc.feature.loyalty.signup.validators.UsernameInUseValidationRule
import nz.co.garlerex.android.movie.abc.feature.socialsignon.model.DefaultLoyaltyFormFields
import unnamed.Club
import org.joda.time.DateTime
import unnamed.MemberFieldSettings
import timber.log.Timber
import unnamed.LoyaltyMember
import unnamed.Site

/**
 * Both dependencies are injected; loyaltySettings decides password lengths, the default club, the
 * sign-up option and whether sign-in uses email instead of a username.
 */
class MemberFormFactoryImpl @Inject constructor(val stringResources: StringResources,
                                                val loyaltySettings: LoyaltySettings) : MemberFormFactory {

    // Initialise with some default date.
    private val defaultBirthdayDate = DateTime().withDate(2000, 1,1)

    // Only allow member's birthdays to be within this range: between 125 and 14 years ago.
    private val validMemberBirthdays = ValidDateRange(DateTime().minusYears(125), DateTime().minusYears(14))

    /**
     * Pairs a localised label with the value matched against a member's stored gender; both
     * "other" and "unspecified" store "Unknown", so a stored "Unknown" always selects the first of
     * them, index 2.
     */
    private val genderList = listOf(MultiChoiceInputValue(stringResources.getString(R.string.loyalty_signup_gender_value_female), "Female"),
                MultiChoiceInputValue(stringResources.getString(R.string.loyalty_signup_gender_value_male), "Male"),
                MultiChoiceInputValue(stringResources.getString(R.string.loyalty_signup_multichoice_other), "Unknown"),
                MultiChoiceInputValue(stringResources.getString(R.string.loyalty_signup_gender_value_unspecified), "Unknown"))

    /**
     * Empty until setupClubSelector runs; read by getFormElement and getClubChoiceIndex, so the
     * club element offers whatever clubs the latest build call passed in.
     */
    private var clubChoices : List<MultiChoiceInputValue<Club>> = listOf()
    /**
     * Replaced on each update or sign-up build by setupSiteSelector; getSiteChoiceIndex searches
     * this list by position.
     */
    private var preferredSiteChoices : List<MultiChoiceInputValue<Site>> = listOf()

    /**
     * Index selected when a club field has no default; it changes only when the configured default
     * club is found, otherwise it keeps the value from the previous call, starting at 0.
     */
    private var defaultClubChoiceSignup = 0

    /*
     *******************************************************************************************************
     * Building form elements
     ******************************************************************************************************/

    override fun buildFormElementsForChangePassword(): List<FormElement<*>>{
        // The OldPassword type maps to a PasswordEntryFormElement in getFormElement; this field
        // has no min-length rule, only the required check.
        val oldPassword = FormFieldBuilder()
                .addDisplayName(R.string.loyalty_update_old_password)
                .addType(TYPE_OLD_PASSWORD)
                .hidePasswordToggle()
                .addRequired(true)
                .addEditable(true)
                .addShouldDisplay(true)
                .addRequiredRule(StringRequiredValidationRule(R.string.loyalty_update_old_password))
                .build()

       // Starts from the shared password builder, so it carries the configured max length and the
       // min-length rule; addEditable(true) here comes after that builder's addEditable(false).
       val newPassword = getPasswordFieldBuilder()
               .addRequiredRule(StringRequiredValidationRule(R.string.loyalty_update_new_password))
               .addDisplayName(R.string.loyalty_update_new_password)
               .addEditable(true).build()

        // markRequired is false, so neither label gets the required marker even though both fields
        // are required; both types are handled by getFormElement, so mapNotNull keeps both.
        return  listOf<FormField>(oldPassword, newPassword).mapNotNull { getFormElement(it, false, false)  }
    }

    /**
     * Uses the defaults getFormElement supplies, markRequired true and isSignUp false, so a member
     * with no birthday gets an unfilled date element rather than the prefilled default date.
     */
    override fun buildFormElementsForMemberUpdates(fieldSettings: MemberFieldSettings, clubs: List<Club>, sites: List<Site>, loyaltyMember : LoyaltyMember): List<FormElement<*>> {
        setUpSelectors(clubs,sites)

        return getUpdateFormFields(fieldSettings, clubs, sites, loyaltyMember)
                .mapNotNull { getFormElement(it) }
                .filter { it.isEditable.get() || it.input.get() != null  } // non-editable fields are only shown when they have a value
                .toList()
    }

    /**
     * isGuestUser is passed on as omitBlankFields: a field survives if it is required, or if it is
     * displayable, the sign-up option is FULL and, for guests, it has a default value. For
     * example, an optional address with no default is dropped for a guest but kept for a user on a
     * FULL sign-up.
     */
    override fun buildFormElementsForSignUp(fieldSettings: MemberFieldSettings, clubs: List<Club>, sites: List<Site>, defaultValues : DefaultLoyaltyFormFields?, isGuestUser: Boolean): List<FormElement<*>> {
        setUpSelectors(clubs,sites)

        // conditionalize sign ups based on if they are user-initiated or guest-initiated
        return getSignupFormFields(fieldSettings, clubs, sites, isGuestUser, defaultValues)
                .mapNotNull { getFormElement(it, markRequired = true, isSignUp = true) }
                .toList()
    }

    /*
     *******************************************************************************************************
     * Building form fields
     ******************************************************************************************************/

    private fun buildFormFields(fieldSettings: MemberFieldSettings, clubs: List<Club>, sites: List<Site>, type: MemberFormType, memberInfo : DefaultLoyaltyFormFields?) : List<FormField> {

        // Sign-up versus update changes four things: whether email shows, whether password shows,
        // and whether the current email and username are excluded from the in-use checks.
        val isSignUpForm = type == MemberFormType.SIGN_UP
        val displayFields = fieldSettings.DisplayFields
        val editFields = fieldSettings.EditFields
        val requiredFields = fieldSettings.RequiredFields

        // Each field below follows the same pattern: the type key picks the element in
        // getFormElement, the three flags come from the settings, and the default is null when no
        // member data is given.
        val firstName = FormFieldBuilder()
                .addType(TYPE_FIRST_NAME)
                .addDisplayName(R.string.loyalty_signup_given_name)
                .addEditable(editFields.FirstName)
                .addRequired(requiredFields.FirstName)
                .addShouldDisplay(displayFields.FirstName)
                .addRequiredRule(StringRequiredValidationRule(R.string.loyalty_signup_given_name))
                .addDefaultValue(memberInfo?.firstName)
                .build()

        val lastName = FormFieldBuilder()
                .addType(TYPE_LAST_NAME)
                .addDisplayName(R.string.loyalty_signup_family_name)
                .addEditable(editFields.LastName)
                .addRequired(requiredFields.LastName)
                .addShouldDisplay(displayFields.LastName)
                .addRequiredRule(StringRequiredValidationRule(R.string.loyalty_signup_family_name))
                .addDefaultValue(memberInfo?.lastName)
                .build()

        // Address alone gets a length cap of 1000 characters among the plain text fields here.
        val address = FormFieldBuilder()
                .addType(TYPE_ADDRESS)
                .addDisplayName(R.string.loyalty_signup_address)
                .addEditable(editFields.Address)
                .addRequired(requiredFields.Address)
                .addShouldDisplay(displayFields.Address)
                .addMaxLength(1000)
                .addRequiredRule(StringRequiredValidationRule(R.string.loyalty_signup_address))
                .addDefaultValue(memberInfo?.address)
                .build()

        val shouldDisplayEmail = displayFields.Email == true || (isSignUpForm && loyaltySettings.signInUsingEmail) // email will always display when loyalty sign-in is email
        val isEmailRequired = requiredFields.Email == true || loyaltySettings.signInUsingEmail // email will always be required when loyalty sign-in is email
        val emailToExcludeInValidation = if(!isSignUpForm) memberInfo?.email else null // do not validate the member's existing email address (of which may already be in use)
        val email = FormFieldBuilder()
                .addType(TYPE_EMAIL)
                .addDisplayName(R.string.loyalty_signup_email)
                .addEditable(editFields.Email)
                .addRequired(isEmailRequired)
                .addShouldDisplay(shouldDisplayEmail)
                .addMaxLength(129)
                .addInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                .addRequiredRule(StringRequiredValidationRule(R.string.loyalty_signup_email))
                .addRule(EmailFormatValidationRule)
                .addRule(EmailInUseValidationRule(emailToExcludeInValidation))
                .addDefaultValue(memberInfo?.email)
                .build()

        val nationalId = FormFieldBuilder()
                .addType(TYPE_NATIONAL_ID)
                .addDisplayName(R.string.loyalty_signup_nationalId)
                .addEditable(editFields.NationalId)
                .addRequired(requiredFields.NationalId)
                .addShouldDisplay(displayFields.NationalId)
                .addRequiredRule(StringRequiredValidationRule(R.string.loyalty_signup_nationalId))
                .addDefaultValue(memberInfo?.nationalId)
                .build()

        val externalId = FormFieldBuilder()
                .addType(TYPE_EXTERNAL_ID)
                .addDisplayName(R.string.loyalty_signup_externalId)
                .addEditable(editFields.ExternalId)
                .addRequired(requiredFields.ExternalId)
                .addShouldDisplay(displayFields.ExternalId)
                .addRequiredRule(StringRequiredValidationRule(R.string.loyalty_signup_externalId))
                .addDefaultValue(memberInfo?.externalId)
                .build()

        // The default is expected to be a DateTime; getFormElement casts it and treats anything
        // else as no date.
        val birthday = FormFieldBuilder()
                .addType(TYPE_BIRTHDAY)
                .addDisplayName(R.string.loyalty_signup_birthday)
                .addEditable(editFields.Birthday)
                .addRequired(requiredFields.Birthday)
                .addShouldDisplay(displayFields.Birthday)
                .addRequiredRule(DateRequiredValidationRule(R.string.loyalty_signup_birthday))
                .addDefaultValue(memberInfo?.dateOfBirth)
                .build()

        // The default is matched case-insensitively against the stored values in genderList by
        // getGenderChoiceIndex.
        val gender = FormFieldBuilder()
                .addType(TYPE_GENDER)
                .addDisplayName(R.string.loyalty_signup_gender)
                .addPromptTitle(R.string.loyalty_signup_select_gender)
                .addEditable(editFields.Gender)
                .addRequired(requiredFields.Gender)
                .addShouldDisplay(displayFields.Gender)
                .addRequiredRule(ChoiceRequiredValidationRule(R.string.loyalty_signup_gender))
                .addDefaultValue(memberInfo?.gender)
                .build()

        // The phone input type only changes the keyboard; PhoneFormatValidationRule does the
        // actual checking.
        val mobilePhone = FormFieldBuilder()
                .addType(TYPE_MOBILE_PHONE)
                .addDisplayName(R.string.loyalty_signup_mobile_number)
                .addEditable(editFields.MobilePhone)
                .addRequired(requiredFields.MobilePhone)
                .addShouldDisplay(displayFields.MobilePhone)
                .addInputType(InputType.TYPE_CLASS_PHONE)
                .addRequiredRule(StringRequiredValidationRule(R.string.loyalty_signup_mobile_number))
                .addRule(PhoneFormatValidationRule)
                .addDefaultValue(memberInfo?.mobilePhone)
                .build()

        val homePhone = FormFieldBuilder()
                .addType(TYPE_HOME_PHONE)
                .addDisplayName(R.string.loyalty_signup_home_number)
                .addEditable(editFields.HomePhone)
                .addRequired(requiredFields.HomePhone)
                .addShouldDisplay(displayFields.HomePhone)
                .addInputType(InputType.TYPE_CLASS_PHONE)
                .addRequiredRule(StringRequiredValidationRule(R.string.loyalty_signup_home_number))
                .addRule(PhoneFormatValidationRule)
                .addDefaultValue(memberInfo?.homePhone)
                .build()

        // With no sites, both required and display become false whatever the settings say, so the
        // update filter drops the field unless it is editable. Its default is looked up as an Int
        // in getSiteChoiceIndex.
        val preferredSite = FormFieldBuilder()
                .addType(TYPE_PREFERRED_SITE)
                .addDisplayName(R.string.loyalty_signup_preferred_cinema)
                .addPromptTitle(R.string.loyalty_signup_preferred_cinema)
                .addEditable(editFields.FavouriteSite)
                .addRequired(requiredFields.FavouriteSite == true && sites.isNotEmpty())
                .addShouldDisplay(displayFields.FavouriteSite == true && sites.isNotEmpty())
                .addRequiredRule(ChoiceRequiredValidationRule(R.string.loyalty_signup_preferred_cinema))
                .addDefaultValue(memberInfo?.preferredSite)
                .build()

        // This builder is not built yet; the chain continues below, where the remaining settings
        // are added.
        val club = FormFieldBuilder()
                .addType(TYPE_CLUB)
                .addDisplayName(R.string.loyalty_signup_section_club)
                .addPromptTitle(R.string.loyalty_signup_select_club)
                .addDefaultValue(memberInfo?.clubId)

        // Always required and never editable here, and shown only when clubs exist; because it is
        // required, the sign-up filter keeps it even when the club list is empty.
        val clubPinCode = club
                .addEditable(false)
                .addRequired(true)
                .addShouldDisplay(clubs.isNotEmpty())
                .addRequiredRule(ChoiceRequiredValidationRule(R.string.loyalty_signup_select_club))
                .build()

        // Required via the shared builder but shown only on sign-up; on an update it is neither
        // displayed nor editable, so getUpdateFormFields removes it.
        val password = getPasswordFieldBuilder()
                .addRequiredRule(StringRequiredValidationRule(R.string.loyalty_signup_password))
                .addShouldDisplay(isSignUpForm)
                .build()

        // Editable is false here; sign-up makes every field editable, so on updates the username
        // can only be shown, never changed. With email sign-in it is neither required nor shown.
        val username = FormFieldBuilder()
                .addType(TYPE_USERNAME)
                .addDisplayName(R.string.loyalty_signup_username)
                .addEditable(false)
                .addRequired(!loyaltySettings.signInUsingEmail /* Username will not be required when loyalty sign-in is email */)
                .addShouldDisplay(!loyaltySettings.signInUsingEmail /* Username should not display when loyalty sign-in is email */)
                .addRequiredRule(StringRequiredValidationRule(R.string.loyalty_signup_username))
                .addRule(UsernameInUseValidationRule(if(!isSignUpForm) memberInfo?.userName else null)) // do not validate the member's existing username (of which may already be in use)
                .addDefaultValue(memberInfo?.userName)
                .build()


        // This order is the on-screen order for sign-up; updates regroup it by editability but
        // keep this order within each group.
        val formFields = listOf(email,
                                username,
                                password,
                                clubPinCode,
                                firstName,
                                lastName,
                                nationalId,
                                mobilePhone,
                                homePhone,
                                address,
                                birthday,
                                gender,
                                externalId,
                                preferredSite
                )

        return formFields
    }

    /**
     * The label becomes the form_required string around the display name only when the field is
     * required and markRequired is true. The prompt title falls back to that label when no prompt
     * is set. Returns null, after logging, for a type key not listed below.
     */
    private fun getFormElement(field: FormField, markRequired: Boolean = true, isSignUp: Boolean = false): FormElement<*>? {
        val maxLength = field.maxLength
        val isRequired = field.isRequired
        val displayName = stringResources.getString(field.displayNameRes)
        val formElementLabel = if (isRequired && markRequired) stringResources.getString(R.string.form_required, displayName) else displayName
        val formElementTitle = field.promptTitleRes?.let { stringResources.getString(it) } ?: formElementLabel

        when (field.type) {
            // Text defaults use as? String, so a default of any other type starts the element
            // empty rather than failing.
            TYPE_FIRST_NAME -> return StringEntryFormElement(formElementLabel, field, maxLength, (field.defaultValue as? String))
            TYPE_LAST_NAME -> return StringEntryFormElement(formElementLabel, field, maxLength, (field.defaultValue as? String))
            TYPE_EMAIL -> return StringEntryFormElement(formElementLabel, field, maxLength, (field.defaultValue as? String))
            TYPE_HOME_PHONE -> return StringEntryFormElement(formElementLabel, field, maxLength, (field.defaultValue as? String))
            TYPE_MOBILE_PHONE -> return StringEntryFormElement(formElementLabel, field, maxLength, (field.defaultValue as? String))
            TYPE_ADDRESS -> return StringEntryFormElement(formElementLabel, field, maxLength, (field.defaultValue as? String))
            // Reads clubChoices from the last setUpSelectors call; the change-password form never
            // contains this type.
            TYPE_CLUB -> return MultiChoiceFormElement(formElementLabel, formElementTitle, field, clubChoices, getClubChoiceIndex(field))
            TYPE_PREFERRED_SITE -> return MultiChoiceFormElement(formElementLabel, formElementTitle, field, preferredSiteChoices, getSiteChoiceIndex(field))
            TYPE_BIRTHDAY -> {
                // An update with no stored date shows today's date without filling it in; a
                // sign-up, or any stored date, fills the element in.
                val defaultDate  = (field.defaultValue as? DateTime)
                // set a default value (for display purposes only) if a value should be required
                return if(defaultDate == null && !isSignUp) {
                    // preFillData false keeps today's date from counting as an entered birthday on
                    // the update form.
                    DateFormElement(formElementLabel, field, DateTime(), validMemberBirthdays, preFillData = false)
                } else {
                    // On sign-up with no default this is 1 January 2000, which lies inside
                    // validMemberBirthdays.
                    DateFormElement(formElementLabel, field, defaultDate ?: defaultBirthdayDate, validMemberBirthdays, preFillData = true)
                }
            }
            TYPE_GENDER -> return MultiChoiceFormElement(formElementLabel, formElementTitle, field, genderList, getGenderChoiceIndex(field))
            TYPE_OLD_PASSWORD -> return PasswordEntryFormElement(formElementLabel, field, maxLength)
            TYPE_PASSWORD -> return PasswordEntryFormElement(formElementLabel, field, maxLength)
            TYPE_EXTERNAL_ID -> return StringEntryFormElement(formElementLabel, field, maxLength, field.defaultValue as? String)
            TYPE_NATIONAL_ID -> return StringEntryFormElement(formElementLabel, field, maxLength, field.defaultValue as? String)
            TYPE_USERNAME -> return StringEntryFormElement(formElementLabel, field, maxLength, field.defaultValue as? String)
        }

        // Reached only when the type matches none of the keys above, such as a field type added
        // without an element here.
        Timber.e("Form element to create is not specified for field type '${field.type}'")

        return null
    }


     /**
      * With no default, returns defaultClubChoiceSignup; otherwise returns the position of the
      * first club whose ID matches ignoring case, or -1. For example, club IDs "x1","X2" and a
      * default of "x2" give 1.
      */
     private fun getClubChoiceIndex(field: FormField): Int {
         val clubChoiceIndex: Int
         val fieldDefaultValue = field.defaultValue as? String
         if (fieldDefaultValue == null) {
             clubChoiceIndex = defaultClubChoiceSignup

         } else {
             var tempClubChoiceIndex: Int = -1
             var runningIndex = 0
             for (clubValue in clubChoices) {
                 if (clubValue.obj.ID.equals(fieldDefaultValue, ignoreCase = true)) {
                     tempClubChoiceIndex = runningIndex
                     break
                 }
                 runningIndex++
             }

             clubChoiceIndex = tempClubChoiceIndex
         }
         return clubChoiceIndex
     }

     /**
      * Returns null when the default is not an Int, and -1 when no site matches. Site IDs are
      * parsed with toIntOrNull, so non-numeric IDs never match; IDs "7","12" with a default of 12
      * give 1.
      */
     private fun getSiteChoiceIndex(field: FormField): Int? {

         var siteChoiceIndex: Int? = null
         val fieldDefaultValue = field.defaultValue as? Int
         if (fieldDefaultValue != null) {
             var runningIndex = 0
             var tempClubChoiceIndex: Int?
             tempClubChoiceIndex = -1
             for (siteValue in preferredSiteChoices) {
                 if (siteValue.obj.ID?.toIntOrNull() == fieldDefaultValue) {
                     tempClubChoiceIndex = runningIndex
                     break
                 }
                 runningIndex += 1
             }

             siteChoiceIndex = tempClubChoiceIndex
         }
         return siteChoiceIndex
     }

    /**
     * Compares the stored values ignoring case and returns the first hit, or -1 when none matches
     * or the default is null or not a String; "male" gives 1.
     */
    private fun getGenderChoiceIndex(field: FormField): Int {
        val genderIndex: Int
        var tempIndex: Int = -1
        var runningIndex = 0
        for (value in genderList) {
            if(value.obj.equals(field.defaultValue as? String, ignoreCase = true)){
                tempIndex = runningIndex
                break;
            }
            runningIndex++
        }
        genderIndex = tempIndex
        return genderIndex
    }

    /**
     * A max length of zero or less in the settings falls back to DefaultMaxPassword, so 0 gives
     * 100. The builder is returned unbuilt so callers can add the required rule, the display name
     * and display or edit flags.
     */
    private fun getPasswordFieldBuilder() : FormFieldBuilder {
        val minLength = loyaltySettings.getPasswordMinLength()
        val maxPasswordLength = if(loyaltySettings.getPasswordMaxLength() > 0) loyaltySettings.getPasswordMaxLength() else DefaultMaxPassword

        return FormFieldBuilder()
                .addType(TYPE_PASSWORD)
                .addDisplayName(R.string.loyalty_signup_password)
                .addEditable(false)
                .addRequired(true)
                .addMaxLength(maxPasswordLength)
                .addRule(PasswordMinimumLengthValidationRule(minLength))
    }


    /*
     *******************************************************************************************************
     * Retrieving a subset of form fields
     ******************************************************************************************************/

    private fun getSignupFormFields(fieldSettings: MemberFieldSettings, clubs: List<Club>, sites: List<Site>, omitBlankFields: Boolean, defaultValues: DefaultLoyaltyFormFields?) =
            buildFormFields(fieldSettings, clubs, sites, MemberFormType.SIGN_UP, defaultValues)
                    .onEach { formField -> formField.isEditable =  true } // All fields are editable upon sign-up
                    .filter { formField ->  formField.isRequired || (formField.shouldDisplay && loyaltySettings.getSignUpOption() == SignUpOption.FULL && !(omitBlankFields && formField.defaultValue == null))  }

    /**
     * sortedBy is stable and false sorts before true, so editable fields keep their relative order
     * ahead of the read-only ones.
     */
    private fun getUpdateFormFields(fieldSettings: MemberFieldSettings, clubs: List<Club>, sites: List<Site>, loyaltyMember : LoyaltyMember?) =
        buildFormFields(fieldSettings, clubs, sites, MemberFormType.UPDATE_DETAILS, loyaltyMember?.toSignUpFields())
        .filter { formField ->  formField.shouldDisplay || formField.isEditable }
        .sortedBy { !it.isEditable } // Editable fields come first in the list, followed by the non-editable ones

    /**
     * Must run before getFormElement, because the club and site elements read the lists built
     * here.
     */
    private fun setUpSelectors(clubs: List<Club>, sites: List<Site>) {
        setupClubSelector(clubs)
        setupSiteSelector(sites)
    }

    private fun setupClubSelector(clubs: List<Club>) {
        // A club without a name gets an empty label rather than being left out, so positions match
        // the clubs list.
        clubChoices = clubs.map { club -> MultiChoiceInputValue(club.Name.orEmpty(), club) }

        // The configured ID is compared with ==, so this lookup is case-sensitive, unlike
        // getClubChoiceIndex.
        val clubIdDefaultValue = loyaltySettings.getDefaultClubId()
        if(clubIdDefaultValue != null) {
            val defaultPosition = clubs.indexOfFirst { club: Club -> clubIdDefaultValue == club.ID }
            if(defaultPosition != -1){
                defaultClubChoiceSignup = defaultPosition
            }
        }
    }

    private fun setupSiteSelector(sites: List<Site>) {
        // Keeps every site in the given order, so the indices from getSiteChoiceIndex line up with
        // the sites list.
        preferredSiteChoices = sites.map { site -> MultiChoiceInputValue (site.Name.orEmpty(), site) }
    }

    /*
    *******************************************************************************************************
    * Extension functions
    ******************************************************************************************************/
    private fun LoyaltyMember.toSignUpFields(): DefaultLoyaltyFormFields {
        // Copies the member's current values into the shape buildFormFields takes as defaults, so
        // the update form starts from the stored details.
        return DefaultLoyaltyFormFields(
                firstName = this.firstName,
                lastName = this.lastName,
                email = this.email,
                userName = this.userName,
                dateOfBirth = this.dateOfBirth,
                gender = this.gender,
                preferredSite = this.preferredSite,
                nationalId = this.nationalId,
                externalId = this.externalId,
                mobilePhone = this.mobilePhone,
                homePhone = this.homePhone,
                address = this.address,
                clubId = this.clubId
        )
    }

    // field types
    companion object {
        /**
         * These keys join buildFormFields to getFormElement; a field whose key has no branch there
         * yields no element.
         */
        private const val TYPE_FIRST_NAME = "FirstName"
        private const val TYPE_LAST_NAME = "LastName"
        private const val TYPE_EMAIL = "Email"
        private const val TYPE_HOME_PHONE = "HomePhone"
        private const val TYPE_MOBILE_PHONE = "MobilePhone"
        private const val TYPE_ADDRESS = "Address"
        private const val TYPE_CLUB = "Club"
        private const val TYPE_PREFERRED_SITE = "PreferredSite"
        private const val TYPE_BIRTHDAY = "Birthday"
        private const val TYPE_GENDER = "Gender"
        private const val TYPE_OLD_PASSWORD = "OldPassword"
        private const val TYPE_PASSWORD = "Password"
        private const val TYPE_NATIONAL_ID = "NationalId"
        private const val TYPE_EXTERNAL_ID = "ExternalId"
        private const val TYPE_USERNAME = "Username"

        // password length used when the settings give no maximum
        private const val DefaultMaxPassword = 100
    }

}
