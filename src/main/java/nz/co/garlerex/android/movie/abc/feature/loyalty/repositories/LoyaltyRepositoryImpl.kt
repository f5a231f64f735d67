package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Base64

import com.android.volley.VolleyError
import com.google.inject.Inject
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import java.io.File
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.security.InvalidParameterException

import nz.co.garlerex.android.framework.service.requests.AddMemberActivityRequest
import nz.co.garlerex.android.framework.service.requests.DeleteMemberRequest
import nz.co.garlerex.android.framework.service.requests.GetMemberItemListRequest
import nz.co.garlerex.android.framework.service.requests.LoyaltyRequest
import nz.co.garlerex.android.framework.service.requests.MarkMessageAsReadRequest
import nz.co.garlerex.android.framework.service.requests.RefreshLoyaltyTokenRequest
import nz.co.garlerex.android.framework.service.requests.RespondMemberMessageRequest
import nz.co.garlerex.android.framework.service.requests.UpdateMemberRequest
import nz.co.garlerex.android.framework.service.requests.ValidateMemberRequest
import nz.co.garlerex.android.framework.service.responses.GetMemberItemListResponse
import nz.co.garlerex.android.framework.service.responses.Response
import nz.co.garlerex.android.framework.service.responses.loyalty.toDomain
import nz.co.garlerex.android.movie.abc.VistaApplication
import nz.co.garlerex.android.movie.abc.analytics.IAnalyticsService
import nz.co.garlerex.android.movie.abc.dataprovider.settings.ConnectivitySettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.LoginMode
import nz.co.garlerex.android.movie.abc.dataprovider.settings.LoyaltySettings
import nz.co.garlerex.android.movie.abc.db.loyalty.LoyaltyMemberStorage
import nz.co.garlerex.android.movie.abc.feature.airship.AirshipAutoPilot
import nz.co.garlerex.android.movie.abc.feature.featuremanager.FeatureManager
import nz.co.garlerex.android.movie.abc.feature.login.LoginState
import nz.co.garlerex.android.movie.abc.feature.login.LoginStateController
import nz.co.garlerex.android.movie.abc.feature.loyalty.ExternalLoginResult
import nz.co.garlerex.android.movie.abc.feature.loyalty.signup.LoyaltyCreateMemberException
import nz.co.garlerex.android.movie.abc.feature.loyalty.signup.LoyaltyCreateMemberExceptionReason
import nz.co.garlerex.android.movie.abc.feature.loyalty.updatepassword.UpdateMemberPasswordException
import nz.co.garlerex.android.movie.abc.feature.loyalty.updatepassword.UpdateMemberPasswordExceptionReason
import nz.co.garlerex.android.movie.abc.feature.pushnotification.PushService
import nz.co.garlerex.android.movie.abc.feature.settings.SettingsRepository
import nz.co.garlerex.android.movie.abc.feature.socialsignon.model.SSOLoginParams
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.OrderIdStorage
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionToken
import nz.co.garlerex.android.movie.abc.service.LoyaltyAccessTokenExpiredException
import nz.co.garlerex.android.movie.abc.service.UnrecoverableLoginErrorException
import nz.co.garlerex.android.movie.abc.service.restloyalty.LoyaltyV1Api
import nz.co.garlerex.android.movie.abc.service.restloyalty.LoyaltyV2Api
import nz.co.garlerex.android.movie.abc.service.tasks.RequestFactory
import nz.co.garlerex.android.movie.abc.utils.Optional
import nz.co.garlerex.android.movie.mobileApi.json.Json
import nz.co.garlerex.android.movie.mobileApi.models.ResponseError
import nz.co.garlerex.android.movie.mobileApi.models.ResultCode
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.AuthenticateLoyaltyModel
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.AuthenticateLoyaltyRequest
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.AuthenticateRequest
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.AuthenticateRequestAnonymous
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.AuthenticateRequestExternal
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.AuthenticateRequestPassword
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.AuthenticateRequestToken
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.DecodeException
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.LoyaltyToken
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.LoyaltyTokenException
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.LoyaltyTokenExceptionReason
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.LoyaltyTokenPayload
import nz.co.garlerex.android.movie.mobileApi.service.NewMobileApi

import unnamed.LoyaltyMember
import unnamed.LoyaltyMemberItems
import unnamed.LoyaltyMessage
import unnamed.LoyaltyMessageReply
import unnamed.MemberActivityItem
import unnamed.PushNotificationSubscription
import io.reactivex.rxkotlin.zipWith
import org.joda.time.DateTime
import com.google.common.base.Strings
import timber.log.Timber

class LoyaltyRepositoryImpl @Inject constructor(
    private val loyaltySettings: LoyaltySettings,
    /** Storage for loyalty members. */
    internal val storage: LoyaltyMemberStorage,
    private val loyaltyV1Api: LoyaltyV1Api,
    internal val loyaltyV2Api: LoyaltyV2Api,
    internal val newMobileApi: NewMobileApi,
    private val featureManager: FeatureManager,
    private val analyticsService: IAnalyticsService,
    private val settingsRepository: SettingsRepository,
    private val connectivitySettings: ConnectivitySettings,
    internal val pushService: PushService,
    private val loginStateController: LoginStateController,
    private val orderIdStorage: OrderIdStorage
) : LoyaltyRepository {

    class LoyaltyLoginError : Throwable() {
        override val message: String
            get() = "Response is missing required fields"
    }

    class LoyaltyStorageError : Throwable() {
        override val message: String
            get() = "Loyalty storage is corrupted"
    }

    /** Manages the current user session id. */
    override var cachedUserSessionId: String? = null

    private var picassoTarget: Target? = null

    /**
     * Controls the observation on the current loyalty member.
     */
    override val loyaltyDataObservable: BehaviorSubject<LoyaltyRepository.LoyaltyData> =
        BehaviorSubject.create<LoyaltyRepository.LoyaltyData>()

    /** The user session token observable. */
    override val userSessionToken: BehaviorSubject<Optional<UserSessionToken>> =
        BehaviorSubject.createDefault<Optional<UserSessionToken>>(Optional.None)

    override val memberPhoto: BehaviorSubject<Optional<File>> =
        BehaviorSubject.createDefault<Optional<File>>(Optional.None)

    /**
     * Temporary user session id used while creating a new member.
     */
    private var temporaryUsid: String? = String()

    /**
     * The SSO login parameters.
     */
    private var ssoLoginParams: SSOLoginParams? = null

    /**
     * Controls the current member data to be accessed
     * by other parties.
     */
    internal val currentMemberData = LoyaltyRepository.LoyaltyData(false, null, true, arrayOf<LoyaltyMessage>(), null)

    /**
     * Publishes the stored state at construction so loyaltyDataObservable has a value for new
     * subscribers.
     */
    init {
        resetCurrentMemberData(false)
    }

    private fun bailOutWithFearBecauseOfLoyaltyDataCorruption() {
        loyaltyDataObservable.onError(LoyaltyStorageError())
    }

    /** Builds a validate request for an anonymous user. */
    private fun buildAnonymousValidateRequest(
        anonymousMemberId: String?,
        returnDetails: Boolean
    ): ValidateMemberRequest? {
        val request = RequestFactory.create(
            ValidateMemberRequest::class.java,
            connectivitySettings) as ValidateMemberRequest

        // copy session id
        request.setUserSessionId(cachedUserSessionId)

        request.setReturnMember(returnDetails)
        request.setIncludeAdvanceBooking(false)

        // Without an anonymous id no request can be addressed, so null is returned.
        return if (anonymousMemberId != null) {
            request.setMemberId(anonymousMemberId)

            request
        } else {
            null
        }
    }

    /**
     * Builds an AuthenticateLoyaltyRequest for the given credentials.
     *
     * @param username          The member's email or member id
     * @param password          The member's password
     * @param loginType         The login type (email, username or anonymous id)
     */
    internal fun buildAuthenticateV2Request(
        username: String?,
        password: String?,
        loginType: LoyaltyRepository.LoyaltyLoginType
    ): AuthenticateLoyaltyRequest {
        val authenticate: AuthenticateRequest = when (loginType) {
            LoyaltyRepository.LoyaltyLoginType.USERNAME,
            LoyaltyRepository.LoyaltyLoginType.EMAIL ->
                AuthenticateRequestPassword(username, password)
            LoyaltyRepository.LoyaltyLoginType.ANONYMOUS ->
                AuthenticateRequestAnonymous(username)
        }

        return AuthenticateLoyaltyRequest.from(authenticate)
    }

    /**
     * Builds a request for a member's items
     * such as tickets and loyalty items.
     */
    private fun buildItemsRequest(): GetMemberItemListRequest {
        val itemsRequest = GetMemberItemListRequest()
        itemsRequest.UserSessionId = cachedUserSessionId
        itemsRequest.GetTicketTypes = true
        itemsRequest.GetDiscounts = true
        itemsRequest.GetConcessions = true
        itemsRequest.GetAdvanceBookings = true
        itemsRequest.OptionalClientClass = this.connectivitySettings.getClientClass()
        itemsRequest.OptionalClientId = this.connectivitySettings.getClientId()
        return itemsRequest
    }

    /**
     * Builds a login request for a loyalty member.
     *
     * @param username          The member's email or member id
     * @param password          The member's password
     * @param loginType         The login type (email, username or anonymous id)
     */
    private fun buildLoginV1Request(
        username: String?,
        password: String?,
        loginType: LoyaltyRepository.LoyaltyLoginType
    ): ValidateMemberRequest {
        val request =
            RequestFactory.create(
                ValidateMemberRequest::class.java,
                connectivitySettings) as ValidateMemberRequest

        when (loginType) {
            LoyaltyRepository.LoyaltyLoginType.USERNAME -> request.setLogin(username)
            LoyaltyRepository.LoyaltyLoginType.EMAIL -> request.setEmail(username)
            LoyaltyRepository.LoyaltyLoginType.ANONYMOUS -> request.setMemberId(username)
        }

        request.setPassword(password)
        // Each v1 login makes a fresh session id instead of reusing the cached one.
        request.setUserSessionId(generateUserSessionId())
        request.setReturnMember(true)
        request.setIncludeAdvanceBooking(true)

        return request
    }

    /**
     * Builds a "validate" request for a loyalty member.
     *
     * @param loyaltyMember     The loyalty member model
     * @param password          The password to validate with
     * @param returnDetails     whether or not to return the details with the request
     *
     * @return An instance of ValidateMemberRequest, or null if the member has neither email nor user name
     */
    private fun buildLoyaltyValidateRequest(
        loyaltyMember: LoyaltyMember,
        password: String?,
        returnDetails: Boolean
    ): ValidateMemberRequest? {
        val request = RequestFactory.create(
            ValidateMemberRequest::class.java,
            connectivitySettings) as ValidateMemberRequest
        request.setPassword(password)

        // copy session id
        request.setUserSessionId(cachedUserSessionId)
        request.setReturnMember(returnDetails)
        request.setIncludeAdvanceBooking(false)

        // Email is used only when sign-in by email is set and the member has an email; otherwise
        // the user name, and with neither the result is null.
        if (loyaltySettings.getSignInUsingEmail() && !Strings.isNullOrEmpty(loyaltyMember.email)) {
            request.setEmail(loyaltyMember.email)
        } else if (!Strings.isNullOrEmpty(loyaltyMember.userName)) {
            request.setLogin(loyaltyMember.userName)
        } else {
            return null
        }

        return request
    }

    /**
     * Builds a request to reply to a loyalty message.
     *
     * @return the request to send
     */
    private fun buildReplyToMessageRequest(
        response: LoyaltyMessageReply
    ): RespondMemberMessageRequest {
        val replyMessageRequest = RespondMemberMessageRequest()

        replyMessageRequest.UserSessionId = cachedUserSessionId
        replyMessageRequest.RecognitionId = response.RecognitionId
        replyMessageRequest.MessageId = response.MessageId
        replyMessageRequest.MessageData = response.MessageData

        return replyMessageRequest
    }

    /**
     * Builds a request to update the details of a loyalty member.
     *
     * @param loyaltyMember the necessary request parameters
     * @param userSessionId the session id to use, if null then it uses the previous one
     */
    private fun buildUpdateMemberRequest(
        loyaltyMember: LoyaltyMember,
        userSessionId: String? = null
    ): UpdateMemberRequest {
        val request =
            RequestFactory.create(
                UpdateMemberRequest::class.java,
                connectivitySettings) as UpdateMemberRequest

        request.UserSessionId = userSessionId ?: cachedUserSessionId
        request.UpdatePreferences = false
        request.LoyaltyMember = loyaltyMember.toRequest()
        // The card number is cleared from every update sent.
        request.LoyaltyMember.CardNumber = null

        return request
    }

    /**
     * Removes the now-signed-out LoyaltyMember
     */
    private fun cleanupLoyaltyMember() {
        storage.removeLoyaltyMember()
        this.deleteMemberImage()
        resetCurrentMemberData(false)
    }

    /**
     * Generates a "blank" loyalty member
     * which can be filled out with the required
     * details for creating a new member.
     *
     * @return An empty instance of a loyalty member
     * with only the required details filled out.
     */
    private fun generateNewAnonymousMember(): LoyaltyMember {
        val newMember = LoyaltyMember()

        newMember.isAnonymous = true
        newMember.clubId = loyaltySettings.getDefaultClubId()

        // A subscription is attached only when a registration id exists; createNewMember rejects
        // anonymous members without one.
        if (!pushService.getRegistrationId().isEmpty()) {
            newMember.pushSubscription =
                PushNotificationSubscription(pushService.getRegistrationId())
        }

        return newMember
    }

    /**
     * Generates a session id for a user.
     *
     * @return The generated session id
     */
    private fun generateUserSessionId(): String {
        return VistaApplication.generateUniqueId()
    }

    /**
     * Returns the current loyalty member stored internally.
     *
     * @return The current loyalty member stored in the user session, or null if not logged in
     */
    private fun getCurrentLoyaltyMember(): LoyaltyMember? {
        return if (storage.isMemberLoggedIn()) {
            storage.getLoyaltyMember()
        } else {
            storage.getAnonymousLoyaltyMember()
        }
    }

    /**
     * Returns the loyalty member login credential
     *
     * @param loyaltyMember the loyalty member
     * @return the loyalty member login credential
     */
    internal fun getLoyaltyMemberLogin(loyaltyMember: LoyaltyMember): String? {
        return if (loyaltySettings.getSignInUsingEmail()) {
            loyaltyMember.email
        } else {
            loyaltyMember.userName
        }
    }

    /**
     * Returns the user's preferred login type.
     *
     * @return The login type [EMAIL] if the user
     * prefers to use email when logging in, [USERNAME] otherwise
     */
    internal fun getLoyaltyMemberType(): LoyaltyRepository.LoyaltyLoginType {
        return if (loyaltySettings.getSignInUsingEmail()) {
            LoyaltyRepository.LoyaltyLoginType.EMAIL
        } else {
            LoyaltyRepository.LoyaltyLoginType.USERNAME
        }
    }

    /**
     * Retrieves a loyalty token from storage, refreshing it with the refresh token if necessary.
     *
     * @return The loyalty token wrapped in a Single
     */
    internal fun getLoyaltyTokenAndRefreshIfNeeded(): Single<LoyaltyToken> {
        // With no stored token there is nothing to refresh or send, so callers get
        // MISSING_LOYALTY_TOKEN instead of an unauthenticated call.
        val token = storage.getLoyaltyToken()
            ?: return Single.error(
                LoyaltyTokenException(LoyaltyTokenExceptionReason.MISSING_LOYALTY_TOKEN))

        // A token is refreshed once the current time reaches its expiry, so one expiring exactly
        // now is treated as expired.
        if (DateTime.now() >= token.expiryDate) {
            val refreshToken = token.refreshToken
                ?: return Single.error(
                    LoyaltyTokenException(LoyaltyTokenExceptionReason.MISSING_REFRESH_TOKEN))
            val refreshRequest = RefreshLoyaltyTokenRequest(refreshToken)
            // The refreshed token is persisted only on success; a failed refresh leaves the
            // expired token in storage and the error reaches the caller.
            return loyaltyV2Api.refreshLoyaltyToken(refreshRequest).doOnSuccess {
                storage.storeLoyaltyToken(it)
            }
        }

        // A token that has not expired is returned from storage without any network call.
        return Single.just(token)
    }

    /**
     * Logs a loyalty member in with email or username and password.
     *
     * @param username            The email or username of the proposed loyalty member
     * @param password            The password of the proposed loyalty member
     * @param loginType           The login type
     * @param returnStoredMember  Passed on to the v1 or v2 login
     *
     * @return An observable wrapping the loyalty member
     */
    private fun login(
        username: String?,
        password: String?,
        loginType: LoyaltyRepository.LoyaltyLoginType,
        returnStoredMember: Boolean = false
    ): Single<LoyaltyMember> {
        // Read before logging in, because updateLoginState replaces the stored member and its push
        // subscription is needed afterwards.
        val storedMember = storage.getLoyaltyMember() ?: storage.getAnonymousLoyaltyMember()

        // Get user session id before retrieving feature flags
        val userSessionId = cachedUserSessionId

        /** Log in using v1 or v2 depending on the feature flags. */
        return featureManager.getFeature(FeatureManager.FeatureType.SOCIAL_SIGN_ON).zipWith(
            featureManager.getFeature(FeatureManager.FeatureType.AUTHENTICATION_V2)
        ).flatMap { (isSocialSignOnEnabled, isAuthV2Enabled) ->
            if (isAuthV2Enabled!! || isSocialSignOnEnabled) {
                // The v2 path runs when either flag is set; the !! throws if the v2 flag emits
                // null.
                loginV2(buildAuthenticateV2Request(username, password, loginType), returnStoredMember)
                    .flatMap { model ->
                        val loyaltyMember = model.loyaltyMember.toDomain()
                        if (loyaltyMember == null) {
                            Single.error<LoyaltyMember>(LoyaltyLoginError())
                        } else {
                            // The token is stored before updateLoginState so later token reads in
                            // this session see the new one.
                            model.loyaltyToken?.let { storage.storeLoyaltyToken(it) }
                            updateLoginState(
                                loyaltyMember,
                                loyaltyMember.memberId,
                                model.loyaltyToken?.accessToken,
                                model.userSessionId,
                                loginType == LoyaltyRepository.LoyaltyLoginType.ANONYMOUS)
                            Single.just(loyaltyMember)
                        }
                    }
            } else {
                // With both flags off the v1 API is used, which also stores the credentials
                // itself.
                loginV1(username, password, loginType, returnStoredMember)
            }
        }.flatMap { loyaltyMember ->
            /** Carry the push subscription of the previously stored member over. */
            setMemberPushToken(storedMember?.pushSubscription, loyaltyMember, userSessionId)
                .map { loyaltyMember }
        }
    }

    /**
     * Logs in a loyalty member using the loyalty API v1.
     *
     * @param username            The member's username or email
     * @param password            The member's password
     * @param loginType           The login type (email, username or anonymous id)
     * @param returnStoredMember  Whether the caller asked for the stored member
     *
     * @return An observable wrapping the loyalty member
     */
    internal fun loginV1(
        username: String?,
        password: String?,
        loginType: LoyaltyRepository.LoyaltyLoginType,
        returnStoredMember: Boolean
    ): Single<LoyaltyMember> {
        val request = buildLoginV1Request(username, password, loginType)
        val isAnonymousRequest = loginType == LoyaltyRepository.LoyaltyLoginType.ANONYMOUS
        return loyaltyV1Api.validateLoyaltyMember(request.toV1())
            .flatMap { model ->
                val loyaltyMember = model.loyaltyMember
                if (loyaltyMember == null) {
                    return@flatMap Single.error<LoyaltyMember>(LoyaltyLoginError())
                } else {
                    if (!isAnonymousRequest) {
                        storeCredentials(username, password)
                    }
                    updateLoginState(
                        loyaltyMember,
                        loyaltyMember.memberId,
                        model.loyaltySessionToken,
                        request.getUserSessionId(),
                        isAnonymousRequest)
                    return@flatMap Single.just(loyaltyMember)
                }
            }
            .doOnError { error ->
                /**
                 * An unrecoverable error occurred while attempting a login
                 * - remove the usersession id from the repository
                 */
                if (error is UnrecoverableLoginErrorException) {
                    // An unrecoverable error clears the session id; for non-anonymous logins this
                    // also starts an anonymous login in the background.
                    setUserSessionId(null, loginType != LoyaltyRepository.LoyaltyLoginType.ANONYMOUS)

                    userSessionToken.onNext(Optional.None)
                }
            }
    }

    /** Logs in a loyalty member using the loyalty API, version 2. */
    internal fun loginV2(
        request: AuthenticateLoyaltyRequest,
        returnStoredMember: Boolean
    ): Single<AuthenticateLoyaltyModel> {
        // Pass the SSO access token along only if social sign-on is enabled
        return featureManager.getFeature(
            FeatureManager.FeatureType.SOCIAL_SIGN_ON).flatMap { isSocialSignOnEnabled ->
            val accessToken = if (isSocialSignOnEnabled) ssoLoginParams?.accessToken else null
            newMobileApi.authenticate(request, accessToken)
        }
    }

    /**
     * Parses a loyalty token Loyalty Member item.
     *
     * @param loyaltyToken The encoded loyalty token
     * @return A representation of the loyalty token
     */
    private fun parseAccessTokenPayload(loyaltyToken: LoyaltyToken): LoyaltyTokenPayload {
        // Takes the middle dot-separated segment of the access token; a token with no dot makes
        // get(1) throw IndexOutOfBoundsException, which neither catch below handles.
        val encodedPayload = loyaltyToken.accessToken?.split(".")?.get(1)

        try {
            // URL_SAFE, NO_WRAP and NO_PADDING match the unpadded base64url form of the segment,
            // so "-" and "_" decode and a length that is not a multiple of four is accepted.
            val decodedPayload = Base64.decode(encodedPayload,
                Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
            return Json.parse(String(decodedPayload, Charsets.UTF_8), LoyaltyTokenPayload::class.java)
        } catch (e: IllegalArgumentException) /* catch invalid Base64 input */ {
            throw DecodeException("Received bytes didn't correspond " +
                    "to a valid Base64 encoded string.")
        } catch (e: UnsupportedEncodingException) /* catch UTF-8 encoding */ {
            throw DecodeException("Device doesn't support UTF-8 charset encoding.")
        }
    }

    /**
     * Parses a loyalty create member service response.
     *
     * @param response The response returned by the loyalty service to a call to create a new member.
     * @param member The member that was sent to be created
     * @return The loyalty member that was created, wrapped in a single observable
     */
    private fun parseCreateNewMemberResult(
        response: Response,
        member: LoyaltyMember
    ): Single<LoyaltyMember> {
        return when (response.getResult()) {
            ResultCode.OK -> Single.just(member)
            ResultCode.LoyaltyUserNameAlreadyExists ->
                Single.error(LoyaltyCreateMemberException(LoyaltyCreateMemberExceptionReason.USERNAME_IN_USE))

            ResultCode.LoyaltyUserAlreadyRegistered ->
                Single.error(LoyaltyCreateMemberException(LoyaltyCreateMemberExceptionReason.MEMBER_EXISTS))

            ResultCode.LoyaltyNotSupportedAtCinema ->
                Single.error(LoyaltyCreateMemberException(LoyaltyCreateMemberExceptionReason.LOYALTY_UNSUPPORTED))

            else ->
                Single.error(LoyaltyCreateMemberException(
                    LoyaltyCreateMemberExceptionReason.UNKNOWN,
                    response.ErrorDescription))
        }
    }

    /**
     * Reauthenticate a loyalty member using the provided loyalty token.
     *
     * @param loyaltyToken the loyalty token to authenticate the loyalty member with
     *
     * @return an observable wrapping a loyalty member
     */
    internal fun reauthenticateWithToken(loyaltyToken: LoyaltyToken): Single<LoyaltyMember> {
        val bearerToken = loyaltyToken.accessToken
        return newMobileApi.authenticate(
            AuthenticateLoyaltyRequest.from(AuthenticateRequestToken), bearerToken).map { loyaltyModel ->
                storage.storeLoyaltyToken(loyaltyModel.loyaltyToken ?: loyaltyToken)
                val loyaltyMember = loyaltyModel.loyaltyMember.toDomain() ?: throw LoyaltyLoginError()
                storeMember(loyaltyMember)
                loyaltyMember
            }
    }

    /**
     * Refreshes loyalty member items and messages.
     *
     * @return A Completable that refreshes the member's items and then the messages
     */
    internal fun refreshMemberDetails(): Completable {
        return getLoyaltyItems().flatMap { getLoyaltyMessages() }.toCompletable()
    }

    /**
     * Every field is rebuilt from storage, with registered-member data when a member is logged in
     * and anonymous data otherwise, then published to observers.
     */
    private fun resetCurrentMemberData(isLoggedIn: Boolean) {
        currentMemberData.loggedIn = isLoggedIn
        currentMemberData.loyaltyMember = if (storage.isMemberLoggedIn()) {
            storage.getLoyaltyMember()
        } else {
            storage.getAnonymousLoyaltyMember()
        }
        currentMemberData.anonymous = if (storage.isMemberLoggedIn()) {
            // A stored member whose anonymous flag cannot be read is treated as anonymous.
            storage.getLoyaltyMember()?.isAnonymous ?: true
        } else {
            true
        }
        currentMemberData.messages = if (storage.isMemberLoggedIn()) {
            storage.getLoyaltyMemberMessages()
        } else {
            storage.getAnonymousMemberMessages()
        }
        // The stored password is exposed only for a logged-in registered member.
        currentMemberData.password = if (storage.isMemberLoggedIn()) {
            storage.getStoredPassword()
        } else {
            null
        }

        loyaltyDataObservable.onNext(currentMemberData)
    }

    /**
     * Revalidates the current loyalty member's details with the loyalty service.
     *
     * @param anonymousMember If true, validate as an anonymous member, otherwise validate as a logged in member
     * @return An observable wrapping the current loyalty member
     */
    internal fun revalidateLoyaltyMember(anonymousMember: Boolean = false): Single<LoyaltyMember> {
        val loyaltyMember = getCurrentLoyaltyMember()
        val isLoyaltyMemberLoggedIn = currentMemberData.loggedIn

        // Both checks must pass: the in-memory logged-in flag and a member present in storage.
        if (!isLoyaltyMemberLoggedIn) {
            return Single.error(InvalidParameterException("Member not logged in"))
        }

        if (loyaltyMember == null) {
            return Single.error(InvalidParameterException("Member not logged in"))
        }

        /** Revalidate member with v1 or v2 depending on the feature flags. */
        return featureManager.getFeature(FeatureManager.FeatureType.SOCIAL_SIGN_ON).zipWith(
            featureManager.getFeature(FeatureManager.FeatureType.AUTHENTICATION_V2)
        ).flatMap { (isSocialSignOnEnabled, isAuthV2Enabled) ->
            if (isAuthV2Enabled!! || isSocialSignOnEnabled) {
                revalidateLoyaltyMemberV2(anonymousMember)
            } else {
                revalidateLoyaltyMemberV1(loyaltyMember,
                    if (anonymousMember) LoyaltyRepository.LoyaltyLoginType.ANONYMOUS else getLoyaltyMemberType())
            }
        }
    }

    /**
     * Revalidates the current loyalty member's details with the loyalty service using v1.
     *
     * @param loyaltyMember The current loyalty member
     * @param loginType The login type
     * @return An observable wrapping the current loyalty member
     */
    private fun revalidateLoyaltyMemberV1(
        loyaltyMember: LoyaltyMember,
        loginType: LoyaltyRepository.LoyaltyLoginType
    ): Single<LoyaltyMember> {
        /** Get V1 validation request. */
        val request = when (loginType) {
            LoyaltyRepository.LoyaltyLoginType.EMAIL, LoyaltyRepository.LoyaltyLoginType.USERNAME -> {
                val password = storage.getStoredPassword()
                buildLoyaltyValidateRequest(loyaltyMember, password, true)
            }
            LoyaltyRepository.LoyaltyLoginType.ANONYMOUS -> {
                loginType.let { buildAnonymousValidateRequest(storage.getStoredAnonymousMemberId(), true) }
            }
        }

        // A request can only be null when the stored member has no usable login or there is no
        // anonymous id; this is reported as storage corruption on the data observable, and the
        // returned Single never emits, so callers wait indefinitely.
        if (request == null) {
            bailOutWithFearBecauseOfLoyaltyDataCorruption()
            return Single.never()
        }

        /** Validate as a loyalty member. */
        return loyaltyV1Api.validateLoyaltyMember(request.toV1()).flatMap { response ->
            val member = response.loyaltyMember
            if (member == null) {
                Single.error<LoyaltyMember>(LoyaltyLoginError())
            } else {
                storeMember(member)
                val userSessionId = cachedUserSessionId
                // The session token is republished only when a session id is cached; otherwise
                // only the member is stored.
                if (userSessionId != null) {
                    val currentToken = userSessionToken

                    // Use the stored order id if there is one
                    val orderId = orderIdStorage.orderId ?: userSessionId

                    // Throws if the v1 response has a member but no session token.
                    val loyaltyToken = response.loyaltySessionToken!!
                    val token = UserSessionToken(userSessionId, orderId, loyaltyToken)
                    currentToken.onNext(Optional.Some(token))
                }
                Single.just(member)
            }
        }
    }

    /**
     * Revalidates the current loyalty member's details with the loyalty service using v2.
     *
     * @param anonymousMember If true, validate as an anonymous member, otherwise validate as a logged in member
     * @return An observable wrapping the current loyalty member
     */
    private fun revalidateLoyaltyMemberV2(anonymousMember: Boolean):
            Single<LoyaltyMember> {
        /** Revalidate the member depending on whether they are logged in. */
        return if (!anonymousMember) {
            getLoyaltyTokenAndRefreshIfNeeded().flatMap { updatedToken ->
                val accessToken = updatedToken.accessToken
                if (accessToken != null) {
                    loyaltyV2Api.getLoyaltyMember(accessToken)
                } else {
                    Single.error<LoyaltyMember>(LoyaltyLoginError())
                }
            }.flatMap { loyaltyMemberResult ->
                storeMember(loyaltyMemberResult)

                // Store profile photo asynchronously
                loyaltyMemberResult.profileImageUrl?.let(this::storeMemberImage)
                Single.just(loyaltyMemberResult)
            }
        } else {
            loginAnonymousMember(storage.getStoredAnonymousMemberId())
        }
    }

    /**
     * Updates the user session details and loyalty member
     * to import details and initialise the member being logged in.
     *
     * @param member The current loyalty member.
     * @param memberId The id the last login time is stored under
     * @param sessionToken The session token
     * @param userSessionId  The user session id
     * @param anonymousMember Whether the member is anonymous
     */
    internal fun updateLoginState(member: LoyaltyMember, memberId: String?,
                                  sessionToken: String?,
                                  userSessionId: String?,
                                  anonymousMember: Boolean) {
        // false here stops setUserSessionId from starting an anonymous login while this login is
        // still being applied.
        setUserSessionId(userSessionId, false)
        storage.setLastLoginForMember(memberId, DateTime.now())

        analyticsService.trackLoyaltyMemberLogin(member)
        setMemberLoggedIn(member, anonymousMember)

        if (!anonymousMember) {
            loginStateController.setCurrent(LoginState.LOGGED_IN)
        }

        // A member with an empty email is stored as null; a null email is not empty and is stored.
        if (member.email != "") {
            storeMember(member)
        } else {
            storeMember(null)
        }

        val currentToken = this.userSessionToken
        // Use the stored order id, falling back to the session id
        val orderId = orderIdStorage.orderId ?: cachedUserSessionId ?: ""

        currentToken
            .onNext(Optional.Some(UserSessionToken(
                userSessionId.orEmpty(),
                orderId,
                sessionToken
            )))
    }

    /**
     * Marks the given member as logged in and publishes the current member data.
     *
     * @param loyaltyMember The loyalty member
     * @param it Whether the member is anonymous
     */
    private fun setMemberLoggedIn(loyaltyMember: LoyaltyMember, it: Boolean) {
        currentMemberData.loggedIn = true
        currentMemberData.loyaltyMember = loyaltyMember
        currentMemberData.anonymous = it
        loyaltyDataObservable.onNext(currentMemberData)
    }

    /**
     * Update's the current member's push id to the loyalty service.
     *
     * @param subscription the subscription to set
     * @param loyaltyMember The loyalty member
     * @param userSessionId The user session id
     *
     * @return An observable wrapping the service response
     */
    internal fun setMemberPushToken(
        subscription: PushNotificationSubscription?,
        loyaltyMember: LoyaltyMember?,
        userSessionId: String?
    ): Single<Response> {
        if (userSessionId != null && loyaltyMember != null) {
            val currentMember = if (loyaltyMember.isAnonymous) {
                storage.getAnonymousLoyaltyMember()
            } else {
                storage.getLoyaltyMember()
            }

            // Subscriptions that already match, including both being null, need no server call, so
            // an empty Response is returned as success.
            if (subscription?.registrationId == currentMember?.pushSubscription?.registrationId) {
                return Single.just(Response())
            }

            // The incoming member object is mutated so the update request carries the new
            // subscription.
            loyaltyMember.pushSubscription = subscription
            val request =
                buildUpdateMemberRequest(loyaltyMember, userSessionId)

            val accessToken = ssoLoginParams?.accessToken

            // Stored member is updated only after the server accepts, keeping storage in step with
            // the server.
            return loyaltyV1Api.updateLoyaltyMember(request, accessToken).doOnSuccess {
                currentMember?.pushSubscription =
                    subscription
            }.onErrorResumeNext {
                Single.just(Response())
            }
        }

        // Without a session id or member there is no way to address the update, so it is skipped
        // as a no-op.
        return Single.just(Response())
    }

    /**
     * Sets the User Session Id.
     *
     * @param userSessionId       The new userSessionId
     * @param loginAnonymously    If true, log in the anonymous member again unless login is enforced
     */
    internal fun setUserSessionId(userSessionId: String?, loginAnonymously: Boolean) {
        // The cached id is replaced before any anonymous re-login so that login builds its request
        // with the new value.
        cachedUserSessionId = userSessionId

        if (loginAnonymously) {
            // Anonymous re-login only happens when the login mode is not Enforce; a null settings
            // object counts as not Enforce.
            val isAnonymousMember =
                settingsRepository.currentSettings?.loginMode != LoginMode.Enforce

            if (isAnonymousMember) {
                val anonymousMember = storage.getAnonymousLoyaltyMember()
                // Fire and forget: both callbacks are empty, so failures are discarded.
                loginAnonymousMember(anonymousMember?.memberId).subscribe({}, {})
            }
        }
    }

    /** Stores loyalty login credentials unless the password is empty. */
    internal fun storeCredentials(identifier: String?, password: String?) {
        if (!Strings.isNullOrEmpty(password)) {
            storage.storeCredentials(identifier, password)
        }
    }

    /**
     * Stores a loyalty member in the cache.
     *
     * @param loyaltyMember   The member to be stored
     */
    internal fun storeMember(loyaltyMember: LoyaltyMember?) {
        storage.updateLoyaltyMember(loyaltyMember)
        resetCurrentMemberData(true)
    }

    /**
     * Store the profile photo located at [memberImage] in app files.
     */
    internal fun storeMemberImage(memberImage: String) {
        val currentApplication = VistaApplication.current?.baseContext
        if (currentApplication != null) {
            val file = File(currentApplication.filesDir, "memberImage.png")

            val target = object : Target {
                // The compressed image is written first and the file is published only afterwards;
                // PNG ignores the quality value 100.
                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                    file.outputStream().use { bitmap?.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    memberPhoto.onNext(Optional.Some(file))
                }

                override fun onBitmapFailed(errorDrawable: Drawable?) {
                    Timber.w("Member image could not be loaded")
                }

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
            }
            // Picasso holds targets weakly, so this field keeps the target alive until the load
            // finishes.
            picassoTarget = target

            // An existing image is never downloaded again, even when the URL changes;
            // deleteMemberImage must run first.
            if (!file.exists()) {
                Picasso.Builder(currentApplication)
                    .listener { _, _, exception -> Timber.w(exception) }
                    .build()
                    .load(Uri.parse(memberImage))
                    .into(target)
            }
        }
    }

    /**
     * Store all member's items such as tickets, concessions and loyalty.
     *
     * @param itemListResponse The list of item for the member
     */
    private fun storeMemberItems(itemListResponse: GetMemberItemListResponse): LoyaltyMemberItems {
        val memberItems = LoyaltyMemberItems()
        memberItems.AdvanceBookingList = itemListResponse.AdvanceBookingList
        memberItems.ConcessionList = itemListResponse.ConcessionList
        memberItems.DiscountList = itemListResponse.DiscountList
        memberItems.TicketTypeList = itemListResponse.TicketTypeList

        storage.putLoyaltyMemberItems(memberItems)
        return memberItems
    }

    /**
     * Store an array of loyalty messages.
     * @param messages The array of loyalty messages to store
     */
    private fun storeMemberMessages(messages: Array<LoyaltyMessage>) {
        if (!currentMemberData.anonymous) {
            storage.putLoyaltyMemberMessages(messages)
        } else {
            storage.putAnonymousMemberMessages(messages)
        }
        currentMemberData.messages = messages

        loyaltyDataObservable.onNext(currentMemberData)
    }

    /**
     * Validates that the current password is the right password, prior to changing the password.
     *
     * @param loyaltyMember the current Loyalty member
     * @param currentPassword the current password
     *
     * @return A single containing a boolean indicating
     * whether or not the current password is valid for changing the password.
     */
    private fun validateMemberDetailsBeforeChangePassword(
        loyaltyMember: LoyaltyMember,
        currentPassword: String?
    ): Single<Boolean> {
        // A null or empty current password fails validation locally with no request.
        if (Strings.isNullOrEmpty(currentPassword)) {
            return Single.just(false)
        }

        val request = if (currentMemberData.anonymous) {
            buildAnonymousValidateRequest(storage.getStoredAnonymousMemberId(), false)
        } else {
            buildLoyaltyValidateRequest(loyaltyMember, currentPassword, false)
        }
        if (request == null) {
            return Single.just(false)
        }
        return loyaltyV1Api.validateLoyaltyMember(request.toV1()).flatMap { response ->
            Single.just(response.loyaltyMember != null)
        }
    }

    /** Attempts to login the newly created member. */
    override fun attemptLoginForCreatedMember(newMember: LoyaltyMember): Single<LoyaltyMember> =
        loginLoyaltyMember(
            getLoyaltyMemberLogin(newMember),
            newMember.password
        ).onErrorResumeNext { error ->
            Single.error(error)
        }

    override fun attemptLoginForCreatedMemberLinkedWithExternalIssuer(issuer: String?, accessToken: String?): Single<LoyaltyMember> {
        return loginLoyaltyMemberFromExternalIssuer(issuer, accessToken)
            .onErrorResumeNext {
                Single.error(LoyaltyLoginError())
            }
            .flatMap { result ->
                val loyaltyMember = result.member
                if (loyaltyMember == null) {
                    Single.error<LoyaltyMember>(LoyaltyLoginError())
                } else {
                    Single.just(loyaltyMember)
                }
            }
    }

    override fun changeMemberPassword(
        member: LoyaltyMember,
        oldPassword: String,
        userSessionId: String
    ): Single<Boolean> {
        // Compares the new password held on member with the old one; equal values are rejected
        // before any network call.
        if (member.password == oldPassword) {
            return Single.error(UpdateMemberPasswordException(
                UpdateMemberPasswordExceptionReason.NEW_PASSWORD_IS_OLD_PASSWORD))
        }

        /** Validate original password is correct. */
        return validateMemberDetailsBeforeChangePassword(member, oldPassword)
            .onErrorResumeNext { Single.just(false) }
            .flatMap { correctOriginalPassword ->
                if (correctOriginalPassword) {
                    updateLoyaltyMember(member, userSessionId, null)
                } else {
                    /** The original password was not accepted by the web service. */
                    Single.error(UpdateMemberPasswordException(
                        UpdateMemberPasswordExceptionReason.ORIGINAL_PASSWORD_INCORRECT))
                }
            }
    }

    override fun clearAnonymousMember(): Completable {
        // The anonymous member is read and removed in one step; if none was stored, the source
        // completes empty.
        return Maybe.create<LoyaltyMember> { emitter ->
            val anonymousLoyaltyMember = storage.getAnonymousLoyaltyMember()
            storage.removeAnonymousLoyaltyMember()
            if (anonymousLoyaltyMember != null) {
                emitter.onSuccess(
                    anonymousLoyaltyMember
                )
            } else {
                emitter.onComplete()
            }
        }
            .flatMapCompletable { removedMember ->
                // Clear subscription
                setMemberPushToken(
                    PushNotificationSubscription(""),
                    removedMember.copy(firstName = null, lastName = null, email = null),
                    cachedUserSessionId
                ).toCompletable()
            }
    }

    override fun clearSSOLoginParams() {
        ssoLoginParams = null
    }

    override fun createNewAnonymousMember(): Single<LoyaltyMember> {
        return createNewMember(generateNewAnonymousMember())
            .flatMap {
                // Fetch the member created under the temporary session
                loyaltyV1Api.getMember(temporaryUsid)
            }
            .onErrorResumeNext { Single.error(it) }
            .flatMap { response ->
                val anonymousMember = response.loyaltyMember
                if (anonymousMember == null) {
                    Single.error<LoyaltyMember>(LoyaltyLoginError())
                } else {
                    Single.just(anonymousMember)
                }
            }
            .doFinally { temporaryUsid = null }
    }

    override fun createNewMember(member: LoyaltyMember): Single<LoyaltyMember> {
        // An anonymous member already in storage is returned as is, so repeated calls never create
        // a second one.
        if (member.isAnonymous && storage.getAnonymousLoyaltyMember() != null) {
            return Single.just(storage.getAnonymousLoyaltyMember())
        }

        // A new anonymous member needs a push subscription first; generateNewAnonymousMember adds
        // one only when a registration id is available.
        if (member.isAnonymous && member.pushSubscription == null) {
            return Single.error(IllegalStateException("PushNotification not yet available."))
        }

        val request = RequestFactory.create(
            LoyaltyRequest::class.java,
            connectivitySettings) as LoyaltyRequest
        request.OptionalClientId = null
        request.LoyaltyMember = member.toRequest()

        /**
         * Generate a temporary user session id if not already available
         */
        if (temporaryUsid.isNullOrEmpty()) {
            temporaryUsid = generateUserSessionId()
        }
        request.UserSessionId = temporaryUsid

        // Set access token
        val accessToken = ssoLoginParams?.accessToken

        // Transport errors become LoyaltyLoginError, while service result codes are mapped by
        // parseCreateNewMemberResult.
        return loyaltyV1Api.createLoyaltyMember(request, accessToken).onErrorResumeNext {
            Single.error(LoyaltyLoginError())
        }.flatMap { createMemberResponse ->
            /** Return the appropriate error or the member if it succeeded. */
            parseCreateNewMemberResult(createMemberResponse, member)
        }
    }

    override fun deleteLoyaltyMember(loyaltyMember: LoyaltyMember): Single<Response> {
        return getLoyaltyTokenAndRefreshIfNeeded()
            .flatMap { updatedToken: LoyaltyToken ->
                val accessToken = updatedToken.accessToken
                if (accessToken == null) {
                    Single.error<Response>(LoyaltyLoginError())
                } else {
                    val deleteMemberRequest = DeleteMemberRequest(loyaltyMember.memberId!!, null)
                    loyaltyV1Api.deleteLoyaltyMember(deleteMemberRequest, accessToken)
                }
            }.doOnSuccess { response ->
                if (response.Result != ResultCode.OK) {
                    // A non-OK result becomes an error here so callers see only real successes.
                    throw VolleyError(response.getResult().name)
                }
            }
            .onErrorResumeNext { Single.error(it) }
    }

    override fun deleteMemberImage() {
        val currentApplication = VistaApplication.current?.baseContext
        // With no application context the parent is null and the path is relative to the process
        // directory.
        val file = File(currentApplication?.filesDir, "memberImage.png")
        if (file.exists()) {
            file.delete()
            // Observers are told only when a file was really deleted.
            memberPhoto.onNext(Optional.None)
        }
    }

    override fun getLastLoginForCurrentMember(): DateTime? {
        val loyaltyData = loyaltyDataObservable.value
        if (loyaltyData != null) {
            val loyaltyMember = loyaltyData.loyaltyMember
            if (loyaltyMember != null) {
                val memberId = loyaltyMember.memberId
                if (memberId != null) {
                    return storage.getLastLoginForMember(memberId)
                }
            }
        }
        return null
    }

    override fun getLoyaltyItems(): Single<LoyaltyMemberItems> {
        val itemsRequest = buildItemsRequest()
        return loyaltyV1Api.getLoyaltyMemberItems(itemsRequest)
            .map { itemsListResponse ->
                storeMemberItems(itemsListResponse)
            }
    }

    override fun getLoyaltyMessages(): Single<List<LoyaltyMessage>> {
        val itemsRequest = buildItemsRequest()
        return loyaltyV1Api.getLoyaltyMemberMessages(itemsRequest).map { messagesListResponse ->
            val messageList = messagesListResponse.MessageList
            val validMessages = mutableListOf<LoyaltyMessage>()
            for (message in messageList) {
                // A message is kept if it needs a reply with a non-zero recognition id, or if it
                // has a message id other than empty or "0".
                val isResponseRequired =
                    message.RecognitionId != 0 && message.ResponseRequired

                val isMessageIdDefined =
                    message.MessageId.isNotEmpty() && message.MessageId != "0"

                if (isResponseRequired || isMessageIdDefined)
                    validMessages.add(message)
            }
            // The filtered list replaces the stored messages in the bucket for the current member
            // type.
            storeMemberMessages(validMessages.toTypedArray())
            validMessages
        }
    }

    override fun getSSOLoginParams(): SSOLoginParams? {
        return ssoLoginParams
    }

    /**
     * Logs in an anonymous loyalty member.
     *
     * @param anonymousMemberId   The id of the proposed anonymous loyalty member
     */
    override fun loginAnonymousMember(anonymousMemberId: String?): Single<LoyaltyMember> {
        return login(anonymousMemberId, null, LoyaltyRepository.LoyaltyLoginType.ANONYMOUS)
    }

    override fun loginLoyaltyMember(
        username: String?,
        password: String?,
        returnStoredMember: Boolean
    ): Single<LoyaltyMember> {
        return this.login(username, password, getLoyaltyMemberType(), returnStoredMember)
    }

    override fun loginLoyaltyMemberFromExternalIssuer(
        issuer: String?,
        userSessionId: String?
    ): Single<ExternalLoginResult> {
        val request = AuthenticateLoyaltyRequest.from(
            AuthenticateRequestExternal(issuer, userSessionId)
        )
        return this.loginV2(request, false).map { authenticateModel ->
            val loyaltyMember = authenticateModel.loyaltyMember.toDomain()
            // The token and its decoded payload are returned only when no member exists yet, so
            // the caller can finish signup.
            ExternalLoginResult(
                if (loyaltyMember == null)
                    authenticateModel.loyaltyToken?.accessToken
                else null,
                if (loyaltyMember == null)
                    authenticateModel.loyaltyToken?.let {
                        parseAccessTokenPayload(it)
                    }
                else null,
                loyaltyMember
            )
        }
    }

    /**
     * Local state is cleared at once, before the returned Completable is subscribed; only the push
     * token removal is deferred.
     */
    override fun logoutLoyaltyMember(removePushToken: Boolean): Completable {
        val loyaltyMember = storage.getLoyaltyMember()
        // Captured before setUserSessionId(null) clears it, so the push removal can still address
        // the old session.
        val userSessionId = cachedUserSessionId
        userSessionToken.onNext(Optional.None)
        loginStateController.setCurrent(LoginState.NOT_LOGGED_IN)
        AirshipAutoPilot.setNotificationsEnabled(true)
        AirshipAutoPilot.setInAutomationPaused(true)
        // true starts an anonymous login again unless login is enforced.
        setUserSessionId(null, true)
        cleanupLoyaltyMember()
        if (removePushToken) {
            return setMemberPushToken(PushNotificationSubscription(""), loyaltyMember, userSessionId)
                .toCompletable()
        }
        return Completable.complete()
    }

    override fun markMessageAsRead(message: LoyaltyMessage): Completable {
        val request = MarkMessageAsReadRequest()
        request.UserSessionId = cachedUserSessionId
        request.RecognitionId = message.RecognitionId
        // A message id that is not an integer is sent as null.
        request.MessageId = message.MessageId.toIntOrNull()
        request.MarkResponded = false
        return loyaltyV1Api.markMessageAsRead(request).toCompletable()
    }

    override fun memberLoggedIn(): Boolean {
        return storage.isMemberLoggedIn()
    }

    override fun refreshCurrentLoyaltyMemberDetails(): Single<LoyaltyMember> {
        return featureManager.getFeature(FeatureManager.FeatureType.SOCIAL_SIGN_ON).zipWith(
            featureManager.getFeature(FeatureManager.FeatureType.AUTHENTICATION_V2)
        ).flatMap { (isSocialSignOnEnabled, isAuthV2Enabled) ->
            if (isAuthV2Enabled!! || isSocialSignOnEnabled) {
                getLoyaltyTokenAndRefreshIfNeeded().flatMap { reauthenticateWithToken(it) }
            } else {
                revalidateLoyaltyMember(currentMemberData.anonymous)
            }
        }.flatMap(RefreshCurrentLoyaltyMemberDetailsSuccess(this)::invoke).onErrorResumeNext { error ->
            if (error is UnrecoverableLoginErrorException) {
                // Logout runs first, then the original error is passed on.
                logoutLoyaltyMember(false).andThen(Single.error<LoyaltyMember>(error))
            } else {
                Single.error(error)
            }
        }
    }

    override fun replyToLoyaltyMessage(loyaltyResponse: LoyaltyMessageReply): Completable {
        val request = buildReplyToMessageRequest(loyaltyResponse)

        return loyaltyV1Api.replyToLoyaltyMessage(request).flatMap { response ->
            if (response.Result == ResultCode.OK) {
                /** Loyalty API call was successful. */
                refreshCurrentLoyaltyMemberDetails()
            } else {
                // A failed reply ends the chain; a successful one also refreshes the member
                // details before completing.
                Single.error<LoyaltyMember>(VolleyError(response.getResult().name))
            }
        }.toCompletable()
    }

    override fun setSSOLoginParams(params: SSOLoginParams) {
        ssoLoginParams = params
    }

    override fun trackMemberActivities(activities: List<MemberActivityItem>?): Completable {
        val request = RequestFactory.create(
            AddMemberActivityRequest::class.java,
            connectivitySettings) as AddMemberActivityRequest
        // A null list leaves the request's Items unset.
        activities?.toTypedArray()?.also { request.Items = it }

        return loyaltyV1Api.trackUserActivity(request).toCompletable()
    }

    override fun updateLoyaltyMember(
        loyaltyMember: LoyaltyMember,
        userSessionId: String?,
        accessToken: String?
    ): Single<Boolean> {
        val request = buildUpdateMemberRequest(
            loyaltyMember,
            userSessionId
        )
        return loyaltyV1Api.updateLoyaltyMember(request, accessToken)
            .onErrorResumeNext { Single.error(it) }
            .flatMap { response ->
                if (response.Result == ResultCode.OK) {
                    Single.just(true)
                } else {
                    Single.error<Boolean>(VolleyError(response.getResult().name))
                }
            }
            .doOnSuccess {
                val currentIdentifier = if (loyaltySettings.getSignInUsingEmail()) {
                    loyaltyMember.email
                } else {
                    loyaltyMember.userName
                }
                // Stores the identifier and password after a successful update; an empty password
                // leaves the saved credentials unchanged.
                storeCredentials(currentIdentifier, loyaltyMember.password)
                // Re-emit the current data so observers pick up the changes
                val loyaltyData = loyaltyDataObservable.value
                // The same data object is emitted again so observers re-read any fields changed in
                // place.
                if (loyaltyData != null) {
                    loyaltyDataObservable.onNext(loyaltyData)
                }
            }
    }

    override fun validateSavedMember(anonymous: Boolean): Single<LoyaltyMember> {
        return featureManager.getFeature(FeatureManager.FeatureType.SOCIAL_SIGN_ON).zipWith(
            featureManager.getFeature(FeatureManager.FeatureType.AUTHENTICATION_V2)
        ).flatMap { (isSocialSignOnEnabled, isAuthV2Enabled) ->
            if (!anonymous && (isAuthV2Enabled!! || isSocialSignOnEnabled)) {
                getLoyaltyTokenAndRefreshIfNeeded().flatMap { reauthenticateWithToken(it) }
            } else {
                revalidateLoyaltyMember(anonymous)
            }
        }.onErrorResumeNext { error ->
            val is400Error = (error as? VolleyError)?.let { volleyError ->
                volleyError.networkResponse?.let { networkResponse ->
                    networkResponse.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED
                            || networkResponse.statusCode == HttpURLConnection.HTTP_FORBIDDEN
                            || networkResponse.statusCode == HttpURLConnection.HTTP_BAD_REQUEST
                } ?: false
            } ?: false
            val isLoggedOutError = is400Error
                    || error.localizedMessage == ResultCode.MemberPasswordIncorrect.name
                    || error is ResponseError && (error.getStatusCode() == HttpURLConnection.HTTP_FORBIDDEN
                    || error.getStatusCode() == HttpURLConnection.HTTP_UNAUTHORIZED
                    || error.getStatusCode() == HttpURLConnection.HTTP_BAD_REQUEST)
                    || error is LoyaltyAccessTokenExpiredException
            val err = if (isLoggedOutError) UnrecoverableLoginErrorException() else error
            if (err is UnrecoverableLoginErrorException) {
                logoutLoyaltyMember(false).andThen(Single.error<LoyaltyMember>(err))
            } else {
                Single.error(err)
            }
        }
            // Store loyalty member image in cache
            .doOnSuccess { member -> member.profileImageUrl?.let { storeMemberImage(it) } }
    }
}
