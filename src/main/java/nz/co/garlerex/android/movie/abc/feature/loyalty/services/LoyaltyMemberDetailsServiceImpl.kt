/*
 * Builds the loyalty sign-up, member-update and change-password forms, and turns the filled-in
 * form elements back into LoyaltyMember objects. The two form lists that need server data zip
 * field settings, clubs and filtered cinemas from the repository before handing them to
 * MemberFormFactory. Every built list then has its last editable entry element switched to the
 * "done" IME action. generateLoyaltyMemberObject fills a fresh member, while
 * updateLoyaltyMemberObject writes editable inputs onto an existing one. Whether a social sign-on
 * is underway is read from loyaltyRepository on every check, and it changes the form contents, the
 * password and the default values.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.services

import android.view.inputmethod.EditorInfo
import com.google.inject.Inject
import io.reactivex.Single
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import nz.co.garlerex.android.movie.abc.VistaApplication
import nz.co.garlerex.android.movie.abc.appservice.CinemaService
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.FormElement
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.MultiChoiceFormElement
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.PasswordEntryFormElement
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.StringEntryFormElement
import nz.co.garlerex.android.movie.abc.feature.loyalty.memberformfactory.MemberFormFactory
import nz.co.garlerex.android.movie.abc.feature.loyalty.repositories.LoyaltyMemberDetailsRepository
import nz.co.garlerex.android.movie.abc.feature.loyalty.repositories.LoyaltyRepository
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionManager
import nz.co.garlerex.android.movie.abc.models.filterByExcludedIds
import nz.co.garlerex.android.movie.mobileApi.models.ResultCode
import unnamed.Club
import org.joda.time.DateTime
import unnamed.LoyaltyCinema
import unnamed.LoyaltyMember
import unnamed.LoyaltyMemberFieldSettings

/**
 * Stateless beyond its injected collaborators, so each call reads current repository and session
 * data rather than cached values.
 */
class LoyaltyMemberDetailsServiceImpl @Inject constructor(
    private val loyaltyMemberDetailsRepository: LoyaltyMemberDetailsRepository,
    private val userSessionManager: UserSessionManager,
    private val memberFormFactory: MemberFormFactory,
    private val loyaltyService: LoyaltyService,
    private val loyaltyRepository: LoyaltyRepository,
    private val cinemaService: CinemaService
)
    : LoyaltyMemberDetailsService {

    /**
     * Emits true only when the repository result code is ResultCode.OK and false for any other
     * code; an error from the repository Single passes through flatMap as an error, not as false.
     */
    override fun deleteLoyaltyMember(loyaltyMember: LoyaltyMember): Single<Boolean> {
        return loyaltyRepository.deleteLoyaltyMember(loyaltyMember)
            .flatMap {
                when (it.result) {
                    ResultCode.OK -> Single.just(true)
                    else -> Single.just(false)
                }
            }
    }

    /**
     * Dispatches on each element's formField.type string; unknown types are ignored, and if two
     * elements share a type the later one wins. Null text input becomes "" through orEmpty, so a
     * field that had a form element is never left null, while Birthday can stay null.
     */
    override fun generateLoyaltyMemberObject(formElements: List<FormElement<*>>): LoyaltyMember {
        val loyaltyMember = LoyaltyMember()
        for (element in formElements) {
            when (element.formField.type) {
                "Birthday" -> loyaltyMember.dateOfBirth = element.input.get() as DateTime?
                "Email" -> loyaltyMember.email = element.input.get()?.toString().orEmpty()
                "ExternalId" -> loyaltyMember.externalId = element.input.get()?.toString().orEmpty()
                "Gender" -> loyaltyMember.gender = (element as MultiChoiceFormElement<*>).choice as String?
                    ?: ""
                "HomePhone" -> loyaltyMember.homePhone = element.input.get()?.toString().orEmpty()
                "Username" -> loyaltyMember.userName = element.input.get()?.toString().orEmpty()
                "MobilePhone" -> loyaltyMember.mobilePhone = element.input.get()?.toString().orEmpty()
                "LastName" -> loyaltyMember.lastName = element.input.get()?.toString().orEmpty()
                "FirstName" -> loyaltyMember.firstName = element.input.get()?.toString().orEmpty()
                "Address" -> loyaltyMember.address = element.input.get()?.toString().orEmpty()
                "Password" -> loyaltyMember.password = element.input.get()?.toString().orEmpty()
                "NationalId" -> loyaltyMember.nationalId = element.input.get()?.toString().orEmpty()
                "PreferredSite" -> {
                    (element as MultiChoiceFormElement<*>).choice
                        ?.let { loyaltyCinema -> (loyaltyCinema as LoyaltyCinema).ID?.toIntOrNull() }
                        ?.let { preferredSite ->
                            loyaltyMember.preferredSite = preferredSite
                            // Both properties are set together from one parsed ID, e.g. ID "12"
                            // gives preferredSite 12 and preferredSites [12]; an ID such as "abc"
                            // fails toIntOrNull and leaves both untouched.
                            loyaltyMember.preferredSites = listOf(preferredSite)
                        }
                }
                "Club" -> {
                    // With no club chosen, or a club whose ID is null, clubId becomes "" rather
                    // than null.
                    loyaltyMember.clubId = (element as MultiChoiceFormElement<*>).choice
                        ?.let { club -> (club as Club).ID }
                        .orEmpty()
                }
            }
        }

        // Only in social sign-on: the password is always replaced with a generated ID, even when a
        // Password element supplied one.
        if (inSocialSignOnFlow()) {
            loyaltyMember.password = VistaApplication.generateUniqueId()
            // May be null, in which case every ?. below yields null. Because the loop above turns
            // empty inputs into "", the null checks here only fire for fields that had no matching
            // form element; e.g. a FirstName element with no input keeps "" and gets no default.
            val defaultLoyaltySignUpFields = loyaltyMemberDetailsRepository.getDefaultLoyaltySignUpFields()
            // If the field is null, give it the default value
            if (loyaltyMember.firstName == null) {
                loyaltyMember.firstName = defaultLoyaltySignUpFields?.firstName
            }
            if (loyaltyMember.lastName == null) {
                loyaltyMember.lastName = defaultLoyaltySignUpFields?.lastName
            }
            if (loyaltyMember.address == null) {
                loyaltyMember.address = defaultLoyaltySignUpFields?.address
            }
            if (loyaltyMember.email == null) {
                loyaltyMember.email = defaultLoyaltySignUpFields?.email
            }
            if (loyaltyMember.nationalId == null) {
                loyaltyMember.nationalId = defaultLoyaltySignUpFields?.nationalId
            }
            if (loyaltyMember.externalId == null) {
                loyaltyMember.externalId = defaultLoyaltySignUpFields?.externalId
            }
            if (loyaltyMember.dateOfBirth == null) {
                loyaltyMember.dateOfBirth = defaultLoyaltySignUpFields?.dateOfBirth
            }
            if (loyaltyMember.mobilePhone == null) {
                loyaltyMember.mobilePhone = defaultLoyaltySignUpFields?.mobilePhone
            }
            if (loyaltyMember.homePhone == null) {
                loyaltyMember.homePhone = defaultLoyaltySignUpFields?.homePhone
            }
            if (loyaltyMember.clubId == null) {
                loyaltyMember.clubId = defaultLoyaltySignUpFields?.clubId
            }
            if (loyaltyMember.userName == null) {
                loyaltyMember.userName = defaultLoyaltySignUpFields?.userName
            }
            if (loyaltyMember.gender == null) {
                loyaltyMember.gender = defaultLoyaltySignUpFields?.gender
            }
            if (loyaltyMember.preferredSite == null) {
                // Unlike the other defaults, a null default preferredSite is not assigned, so the
                // member's existing value is kept.
                defaultLoyaltySignUpFields?.preferredSite?.let {
                    loyaltyMember.preferredSite = it
                    loyaltyMember.preferredSites = listOf(it)
                }
            }
        }
        return loyaltyMember
    }

    /**
     * Mutates and returns the same instance that was passed in. Only elements whose isEditable
     * observable is true are read, and a null input keeps the member's current value, whereas an
     * empty string still overwrites it.
     */
    override fun updateLoyaltyMemberObject(formElements: List<FormElement<*>>, loyaltyMember: LoyaltyMember): LoyaltyMember {
        formElements.filter { it.isEditable.get() }
            .forEach {
                when (it.formField.type) {
                    "Birthday" -> loyaltyMember.dateOfBirth = it.input.get() as DateTime?
                        ?: loyaltyMember.dateOfBirth
                    "Email" -> loyaltyMember.email = it.input.get()?.toString()
                        ?: loyaltyMember.email
                    "ExternalId" -> loyaltyMember.externalId = it.input.get()?.toString()
                        ?: loyaltyMember.externalId
                    "Gender" -> loyaltyMember.gender = (it as MultiChoiceFormElement<*>).choice as String?
                        ?: loyaltyMember.gender
                    "HomePhone" -> loyaltyMember.homePhone = it.input.get()?.toString()
                        ?: loyaltyMember.homePhone
                    "Username" -> loyaltyMember.userName = it.input.get()?.toString()
                        ?: loyaltyMember.userName
                    "MobilePhone" -> loyaltyMember.mobilePhone = it.input.get()?.toString()
                        ?: loyaltyMember.mobilePhone
                    "LastName" -> loyaltyMember.lastName = it.input.get()?.toString()
                        ?: loyaltyMember.lastName
                    "FirstName" -> loyaltyMember.firstName = it.input.get()?.toString()
                        ?: loyaltyMember.firstName
                    "Address" -> loyaltyMember.address = it.input.get()?.toString()
                        ?: loyaltyMember.address
                    "Password" -> loyaltyMember.password = it.input.get()?.toString()
                        ?: loyaltyMember.password
                    "NationalId" -> loyaltyMember.nationalId = it.input.get()?.toString()
                        ?: loyaltyMember.nationalId
                    "PreferredSite" -> (it as MultiChoiceFormElement<*>).choice
                        ?.let { cinema -> (cinema as LoyaltyCinema).ID?.toIntOrNull() }
                        ?.let {
                            // Reached only when a cinema is chosen and its ID parses as an Int;
                            // otherwise both preferredSite and preferredSites keep their old
                            // values.
                            loyaltyMember.preferredSite = it
                            loyaltyMember.preferredSites = arrayListOf(it)
                        }
                    "Club" -> {
                        // Falls back to the existing clubId when no club is chosen or the chosen
                        // club's ID is null.
                        loyaltyMember.clubId = (it as MultiChoiceFormElement<*>).choice
                            ?.let { club -> (club as Club).ID }
                                ?: loyaltyMember.clubId
                    }
                }
            }
        return loyaltyMember
    }

    /**
     * Built synchronously from the factory, with no server data, then passed through
     * setLastElementImeDone.
     */
    override fun getChangePasswordFields(): List<FormElement<*>> {
        return memberFormFactory.buildFormElementsForChangePassword()
            .also { setLastElementImeDone(it) }
    }

    /**
     * The member is read once here, so Single.just holds the member as it was at call time, not at
     * subscription. If any of the four sources errors, the zipped Single errors.
     */
    override fun getMemberUpdateFields(): Single<List<FormElement<*>>> {
        if (loyaltyService.loyaltyMember != null) {
            return Single.zip(
                loyaltyMemberDetailsRepository.getLoyaltyMemberFieldSettings(),
                loyaltyMemberDetailsRepository.getLoyaltyClubs(),
                getIncludedLoyaltyCinemas(),
                Single.just(loyaltyService.loyaltyMember),
                Function4 { loyaltyMemberFieldSettings: LoyaltyMemberFieldSettings, clubs: List<Club>, sites: List<LoyaltyCinema>, loyaltyMember: LoyaltyMember ->
                    buildFormElementsForMemberUpdates(loyaltyMemberFieldSettings, clubs, sites, loyaltyMember)
                }
            )
        }
        // Fails immediately, without touching the repository, when no member is held by
        // loyaltyService.
        return Single.error(Throwable("Loyalty member not found"))
    }

    private fun buildFormElementsForMemberUpdates(
        loyaltyMemberFieldSettings: LoyaltyMemberFieldSettings,
        clubs: List<Club>,
        sites: List<LoyaltyCinema>,
        loyaltyMember: LoyaltyMember
    ): List<FormElement<*>> {
        // apply returns the factory's list itself after setting the IME option on it.
        return memberFormFactory.buildFormElementsForMemberUpdates(loyaltyMemberFieldSettings, clubs, sites, loyaltyMember)
            .apply {
                setLastElementImeDone(this)
            }
    }

    /**
     * Unlike the update form, no member is needed; the zip emits once all three sources have
     * emitted, and any source error fails the whole result.
     */
    override fun getSignupFormFields(): Single<List<FormElement<*>>> {
        return Single.zip(
            loyaltyMemberDetailsRepository.getLoyaltyMemberFieldSettings(),
            loyaltyMemberDetailsRepository.getLoyaltyClubs(),
            getIncludedLoyaltyCinemas(),
            Function3 { loyaltyMemberFieldSettings: LoyaltyMemberFieldSettings, clubs: List<Club>, sites: List<LoyaltyCinema> ->
                buildFormElementsForSignUp(loyaltyMemberFieldSettings, clubs, sites)
            }
        )
    }

    private fun buildFormElementsForSignUp(
        loyaltyMemberFieldSettings: LoyaltyMemberFieldSettings,
        clubs: List<Club>,
        sites: List<LoyaltyCinema>
    ): List<FormElement<*>> {
        // Read synchronously inside the zip function, so the defaults are those stored when all
        // three sources have emitted.
        val defaultFields = loyaltyMemberDetailsRepository.getDefaultLoyaltySignUpFields()
        // The sign-on check is made once for the factory and again for every element in the
        // filter, each time asking the repository anew.
        return memberFormFactory.buildFormElementsForSignUp(loyaltyMemberFieldSettings, clubs, sites, defaultFields, inSocialSignOnFlow())
            // In the social sign-on flow, elements of type 0 are left out
            .filterTo(mutableListOf()) { !(inSocialSignOnFlow() && it.elementType == 0) }
            .apply {
                setLastElementImeDone(this)
            }
    }

    /**
     * The cinema service call starts only after the loyalty cinemas arrive, because it runs inside
     * flatMap. Its cinemas go to filterByExcludedIds together with the loyalty list, and the
     * result becomes the sites given to both forms.
     */
    private fun getIncludedLoyaltyCinemas(): Single<List<LoyaltyCinema>> {
        return loyaltyMemberDetailsRepository.getLoyaltyCinemas()
            .flatMap { loyaltyCinemas ->
                cinemaService.getCinemasSingle(true, false)
                    .map { cinemas ->
                        loyaltyCinemas.filterByExcludedIds(cinemas)
                    }
            }
    }

    /**
     * True exactly when the repository returns non-null SSO login params; nothing is cached, so a
     * change to those params shows on the next call.
     */
    private fun inSocialSignOnFlow(): Boolean {
        return loyaltyRepository.getSSOLoginParams() != null
    }

    // Gives the last editable entry element of type 1 or 0 the "done" IME action
    private fun setLastElementImeDone(list: List<FormElement<*>>) {
        // Checks formField.isEditable, not the element's isEditable observable used in
        // updateLoyaltyMemberObject. If no element matches, nothing changes. A matching element
        // that is not a StringEntryFormElement is handled as a PasswordEntryFormElement.
        list.lastOrNull { (it.elementType == 1 || it.elementType == 0) && it.formField.isEditable }
            ?.also { formElement ->
                if (formElement is StringEntryFormElement) {
                    formElement.imeOption = EditorInfo.IME_ACTION_DONE
                } else {
                    (formElement as PasswordEntryFormElement).imeOption = EditorInfo.IME_ACTION_DONE
                }
            }
    }
}
