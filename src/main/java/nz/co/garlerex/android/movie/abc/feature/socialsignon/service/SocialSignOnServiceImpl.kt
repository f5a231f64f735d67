/*
 * Signs loyalty members in through an external issuer (Facebook or Okta) and, when the loyalty
 * side has no member for that identity, holds a partial sign-up state so a member can be created
 * automatically or by hand. loginLoyaltyWithSignInMethod stores three pieces of state: default
 * form fields, SSO login params, and the external secret. The create-member methods read that
 * state back and finish with attemptLoginForCreatedMember, which needs both the SSO params and the
 * external token. clearSocialSignOnPartialState wipes all of it; it runs at the start of each
 * external login and when login completes.
 */
package nz.co.garlerex.android.movie.abc.feature.socialsignon.service

import android.util.Base64
import androidx.annotation.VisibleForTesting
import androidx.preference.PreferenceManager
import com.google.inject.Inject
import io.reactivex.Single
import io.reactivex.functions.Function3
import nz.co.garlerex.android.movie.abc.VistaApplication
import nz.co.garlerex.android.movie.abc.appservice.CinemaService
import nz.co.garlerex.android.movie.abc.dataprovider.settings.LoyaltySettings
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.FormElement
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.MultiChoiceFormElement
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation.ValidationState
import nz.co.garlerex.android.movie.abc.feature.loyalty.memberformfactory.MemberFormFactory
import nz.co.garlerex.android.movie.abc.feature.loyalty.repositories.LoyaltyMemberDetailsRepository
import nz.co.garlerex.android.movie.abc.feature.loyalty.repositories.LoyaltyRepository
import nz.co.garlerex.android.movie.abc.feature.loyalty.signup.LoyaltyCreateMemberException
import nz.co.garlerex.android.movie.abc.feature.loyalty.signup.LoyaltyCreateMemberExceptionReason
import nz.co.garlerex.android.movie.abc.feature.socialsignon.model.DefaultLoyaltyFormFields
import nz.co.garlerex.android.movie.abc.feature.socialsignon.model.SSOLoginParams
import nz.co.garlerex.android.movie.abc.feature.socialsignon.model.SignInMethod
import nz.co.garlerex.android.movie.abc.feature.socialsignon.repository.SocialSignOnLoyaltyNotFoundException
import nz.co.garlerex.android.movie.abc.feature.socialsignon.repository.SocialSignOnRepository
import nz.co.garlerex.android.movie.abc.models.filterByExcludedIds
import nz.co.garlerex.android.movie.mobileApi.json.Json
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.DecodeException
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.OktaIdTokenPayload
import unnamed.Club
import unnamed.ExternalIssuer
import unnamed.FormSettings
import unnamed.LoyaltyCinema
import unnamed.LoyaltyMember
import java.io.UnsupportedEncodingException
import java.util.UUID

/**
 * Repositories act as the shared state store between calls, so the order of calls matters. The
 * login must run before any create or attempt-login method, or those methods find no stored state.
 */
class SocialSignOnServiceImpl @Inject constructor(
    internal val socialSignOnRepository: SocialSignOnRepository,
    internal val loyaltyRepository: LoyaltyRepository,
    private val memberDetailsRepository: LoyaltyMemberDetailsRepository,
    private val memberFormFactory: MemberFormFactory,
    internal val cinemaService: CinemaService,
    private val loyaltySettings: LoyaltySettings
) : SocialSignOnService {
    /**
     * Set only by the automatic create paths when their chain fails, and reset to null by
     * clearSocialSignOnPartialState.
     */
    override fun getAutomaticCreateMemberError(): Throwable? = socialSignOnRepository.automaticCreateMemberError

    /**
     * Returns the Single built once when the object is constructed, not a fresh list per call.
     */
    override fun getAvailableExternalSignInMethods() = availableExternalSignInMethods

    /**
     * Derived only from the stored SSO params, so once partial state is cleared this reports
     * LOYALTY even after a Facebook login.
     */
    override fun getCurrentlySelectedSignInMethod(): SignInMethod =
        when (loyaltyRepository.getSSOLoginParams()?.issuer) {
            null -> SignInMethod.LOYALTY
            ExternalIssuer.FACEBOOK -> SignInMethod.FACEBOOK
            ExternalIssuer.OKTA -> SignInMethod.OKTA
        }

    override fun loginLoyaltyWithSignInMethod(
        signInMethod: SignInMethod,
        secret: String
    ): Single<LoyaltyMember> {
        // Clears leftovers from an earlier attempt so defaults or tokens from another identity
        // cannot leak into this sign-up.
        clearSocialSignOnPartialState()

        val issuer = when (signInMethod) {
            SignInMethod.FACEBOOK -> ExternalIssuer.FACEBOOK
            SignInMethod.OKTA -> ExternalIssuer.OKTA
            // The built-in loyalty login has no external issuer to map to.
            SignInMethod.LOYALTY -> throw IllegalStateException("Loyalty login should not use this method")
        }

        return loyaltyRepository.loginLoyaltyMemberFromExternalIssuer(issuer.issuerName, secret)
            .flatMap { result ->

                // If loyalty side returned a null member value, we need to store the following details:
                // 1. Store the form fields based on defaults that were returned by external issuer
                // 2. Store an externalIssuer instance that indicates which external issuer was used for sign-on
                // 3. Store the external access token while the partial sign-up process happens
                // Finally push an error up to the UI
                if (result.member == null && result.accessToken != null) {
                    memberDetailsRepository.setDefaultLoyaltySignUpFields(
                        DefaultLoyaltyFormFields(
                            firstName = result.tokenPayload?.givenName,
                            lastName = result.tokenPayload?.familyName,
                            email = result.tokenPayload?.email
                        )
                    )
                    // The loyalty-side access token goes into the SSO params, while the raw
                    // external secret is kept separately; attemptLoginForCreatedMember reads the
                    // issuer from one and the secret from the other.
                    loyaltyRepository.setSSOLoginParams(SSOLoginParams(result.accessToken, issuer))
                    socialSignOnRepository.externalAccessToken = secret
                    // Callers treat this error as the cue to start the sign-up flow instead of as
                    // a login failure.
                    Single.error(SocialSignOnLoyaltyNotFoundException())
                } else {
                    // Clear partial state data and return the member
                    clearSocialSignOnPartialState()
                    socialSignOnRepository.setLoggedInThroughSocialSignOn(true)
                    Single.just(result.member)
                }
            }
    }

    /**
     * The flag is true only for an external method logged in through that method. Example: OKTA
     * selected and loggedInThroughLoyalty false gives true; LOYALTY selected gives false whatever
     * the argument.
     */
    override fun onLoginComplete(loggedInThroughLoyalty: Boolean) {
        socialSignOnRepository.setLoggedInThroughSocialSignOn(
            getCurrentlySelectedSignInMethod() != SignInMethod.LOYALTY && !loggedInThroughLoyalty
        )
        // Runs after the flag is set, because the flag depends on the SSO params that this call
        // clears.
        clearSocialSignOnPartialState()
    }

    override fun clearSocialSignOnPartialState() {
        memberDetailsRepository.clearDefaultLoyaltySignUpFields()
        loyaltyRepository.clearSSOLoginParams()
        socialSignOnRepository.automaticCreateMemberError = null
        socialSignOnRepository.externalAccessToken = null
    }

    override fun createNewMemberAndLogin(newMember: LoyaltyMember): Single<LoyaltyMember> {
        return loyaltyRepository.createNewMember(newMember)
            .flatMap { attemptLoginForCreatedMember() }
    }

    /**
     * Both values come from the not-found branch of loginLoyaltyWithSignInMethod. If either is
     * missing, for example after a clear, the result is an UNKNOWN create error and no network
     * call is made.
     */
    override fun attemptLoginForCreatedMember(): Single<LoyaltyMember> {
        val loginParams = loyaltyRepository.getSSOLoginParams()
        val accessToken = socialSignOnRepository.externalAccessToken
        return if (loginParams == null || accessToken == null) {
            Single.error(LoyaltyCreateMemberException(LoyaltyCreateMemberExceptionReason.UNKNOWN))
        } else {
            loyaltyRepository.attemptLoginForCreatedMemberLinkedWithExternalIssuer(
                loginParams.issuer.issuerName, accessToken
            )
        }
    }

    /**
     * Builds the sign-up form from the stored defaults. It fails early when a required choice
     * can't be made automatically; otherwise it validates and then creates the member.
     */
    override fun tryCreateMemberUsingExternalIssuerDetails(): Single<LoyaltyMember> {
        val defaults = memberDetailsRepository.getDefaultLoyaltySignUpFields()
            ?: return Single.error(IllegalStateException())

        // Waits for all three sources. An error from any one of them fails the whole chain.
        val sitesAndForms = Single.zip<FormSettings, List<Club>, List<LoyaltyCinema>, Triple<FormSettings, List<Club>, List<LoyaltyCinema>>>(
            memberDetailsRepository.getLoyaltyMemberFieldSettings(),
            memberDetailsRepository.getLoyaltyClubs(),
            getIncludedLoyaltyCinemas(),
            Function3 { settings, clubs, cinemas -> Triple(settings, clubs, cinemas) }
        )

        return sitesAndForms.flatMap { (settings, clubs, cinemas) ->
            val formElements =
                memberFormFactory.buildFormElementsForSignUp(settings, clubs, cinemas, defaults, true)
            val requiredElements = formElements
                .filter { it.elementType == 3 && it.formField.isRequired }

            // A required multi-choice field with more than one entry has no value that can be
            // picked automatically. Example: a required element with 2 entries gives
            // VALIDATION_FAILURE, while one with a single entry lets the chain go on.
            if (requiredElements.any { it is MultiChoiceFormElement<*> && it.entries.size > 1 }) {
                // External issuer didn't provide select-able values for some required form fields, we cannot complete
                // member create, we cannot proceed in a chain, member will have to sign up manually
                Single.error(LoyaltyCreateMemberException(LoyaltyCreateMemberExceptionReason.VALIDATION_FAILURE))
            } else {
                // Password fields are left out of validation because
                // generateLoyaltyMemberFromDefaults supplies the password.
                val nonPasswordElements = formElements.filter { it.formField.type != "Password" }
                validateFormElementsAndAttemptToSignup(
                    nonPasswordElements, defaults, clubs, cinemas
                )
            }
        }
    }

    /**
     * Reads the ID token saved under the "oktaIdToken" preference key and decodes its payload. The
     * names, username and marketing consent from that payload then override the stored defaults
     * before the member is created and logged in.
     */
    override fun tryCreateMemberUsingOkta(): Single<LoyaltyMember> {
        val defaults = memberDetailsRepository.getDefaultLoyaltySignUpFields()!!.copy()
        val savedToken = PreferenceManager.getDefaultSharedPreferences(VistaApplication.current!!.applicationContext)
            .getString("oktaIdToken", "") ?: ""
        val payload = parseOktaTokenPayload(savedToken)

        // Runs after generateLoyaltyMemberFromDefaults, so the random UUID replaces the password
        // generated there. The club falls back to the first fetched club when no default club ID
        // is configured.
        fun updateMemberDetails(newMember: LoyaltyMember, clubs: List<Club>) = newMember.apply {
            firstName = payload.firstName
            lastName = payload.lastName
            userName = payload.preferredUsername
            marketingConsent = payload.marketingConsent
            password = UUID.randomUUID().toString()
            clubId = loyaltySettings.getDefaultClubId() ?: clubs[0].ID
        }

        return memberDetailsRepository.getLoyaltyClubs()
            .map { clubs -> defaults.generateLoyaltyMemberFromDefaults().let { updateMemberDetails(it, clubs) } }
            .flatMap(loyaltyRepository::createNewMember)
            .flatMap { attemptLoginForCreatedMember() }
            .onErrorResumeNext {
                // Kept so the UI can read it through getAutomaticCreateMemberError; the same error
                // is still emitted downstream.
                socialSignOnRepository.automaticCreateMemberError = it
                Single.error(it)
            }
    }

    /**
     * Copies the stored defaults field by field and gives every call a new generated password.
     */
    @VisibleForTesting
    internal fun DefaultLoyaltyFormFields.generateLoyaltyMemberFromDefaults() = LoyaltyMember(
        address = address,
        dateOfBirth = dateOfBirth,
        email = email,
        externalId = externalId,
        firstName = firstName,
        gender = gender,
        homePhone = homePhone,
        lastName = lastName,
        mobilePhone = mobilePhone,
        nationalId = nationalId,
        clubId = clubId,
        userName = userName,
        password = VistaApplication.generateUniqueId(),
        preferredSite = preferredSite
    )

    /**
     * Fetches the loyalty sites, then narrows them with filterByExcludedIds against the cinema
     * list from cinemaService.
     */
    private fun getIncludedLoyaltyCinemas(): Single<List<LoyaltyCinema>> =
        memberDetailsRepository.getLoyaltyCinemas()
            .flatMap { siteList -> cinemaService.getCinemasSingle(true, false)
                    .map { cinemaList -> siteList.filterByExcludedIds(cinemaList) } }


    /**
     * Example: a remote list of [OKTA, FACEBOOK] becomes [OKTA, FACEBOOK, LOYALTY]; the remote
     * order is kept and loyalty always comes last.
     */
    private val availableExternalSignInMethods: Single<List<SignInMethod>> =
        socialSignOnRepository.signInMethods
            .map { remoteSignInMethods ->
                val methods = remoteSignInMethods.map {
                    when (it) {
                        ExternalIssuer.FACEBOOK -> SignInMethod.FACEBOOK
                        ExternalIssuer.OKTA -> SignInMethod.OKTA
                    }
                }.toMutableList()

                // Always add built-in loyalty implementation in last position
                methods.add(SignInMethod.LOYALTY)
                methods.toList()
            }

    /**
     * The token is treated as a JWT: the second dot-separated segment is the payload, encoded as
     * URL-safe Base64 without padding, and it decodes to UTF-8 JSON.
     */
    private fun parseOktaTokenPayload(idToken: String): OktaIdTokenPayload {
        val parts = idToken.split(".")
        val payloadData = parts[1]

        return try {
            val payloadBytes = Base64.decode(payloadData, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
            Json.parse(payloadBytes.toString(Charsets.UTF_8), OktaIdTokenPayload::class.java)
        } catch (exception: IllegalArgumentException) {
            throw DecodeException("Received bytes didn't correspond to a valid Base64 encoded string.")
        } catch (exception: UnsupportedEncodingException) {
            throw DecodeException("Device doesn't support UTF-8 charset encoding.")
        }
    }

    private fun validateFormElementsAndAttemptToSignup(
        nonPasswordRequiredElements: List<FormElement<*>>,
        defaults: DefaultLoyaltyFormFields,
        clubs: List<Club>,
        sites: List<LoyaltyCinema>
    ): Single<LoyaltyMember> {
        // A var because the club and preferred site may be filled in below before the member is
        // built.
        var member = defaults.copy()
        // Each element runs its own validation and returns a Single of its ValidationState.
        val validationResultSingles = nonPasswordRequiredElements.map { it.forceValidation() }
        // The zip emits once, after every validation has finished, and passes the raw results
        // array on.
        return Single.zip<ValidationState, Array<Any>>(validationResultSingles)
        { results -> results }
            .flatMap { validationResults ->
                if (validationResults.any { it is ValidationState.Invalid }) {
                    // Some validation rules didn't pass
                    Single.error(LoyaltyCreateMemberException(LoyaltyCreateMemberExceptionReason.VALIDATION_FAILURE))
                } else {
                    // Any required Club field present among the elements is filled with the first
                    // club's ID, since no user is there to choose.
                    if (nonPasswordRequiredElements.firstOrNull { it.formField.type == "Club" } != null) {
                        // complete required club field
                        member = member.copy(clubId = clubs[0].ID)
                    }
                    if (nonPasswordRequiredElements.firstOrNull { it.formField.type == "PreferredSite" } != null) {
                        // complete required preferred site field
                        member = member.copy(preferredSite = sites[0].ID?.toIntOrNull())
                    }

                    // A fresh password is generated here; the create and the login then run in
                    // sequence, and login uses the stored SSO params and external token.
                    member.generateLoyaltyMemberFromDefaults()
                        .let { loyaltyRepository.createNewMember(it) }
                        .flatMap { attemptLoginForCreatedMember() }
                        .onErrorResumeNext {
                            // Same error capture as the Okta path, so either automatic flow
                            // reports its failure through getAutomaticCreateMemberError.
                            socialSignOnRepository.automaticCreateMemberError = it
                            Single.error(it)
                        }
                }
            }
    }
}
