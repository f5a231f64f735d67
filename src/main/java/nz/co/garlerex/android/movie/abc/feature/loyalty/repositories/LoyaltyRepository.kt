/*
 * Declares member account operations for the loyalty feature: login by credentials, anonymously or
 * through an external issuer, member creation, update, password change, deletion and logout, plus
 * messages, items and activity tracking. Results come back as RxJava Single or Completable. Shared
 * state such as login data, the session token and the member photo is exposed as observable
 * streams. It also holds a cached session id and SSO login params for the sign-on flow.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import io.reactivex.Single
import java.io.File
import nz.co.garlerex.android.framework.service.responses.Response
import nz.co.garlerex.android.movie.abc.feature.loyalty.ExternalLoginResult
import nz.co.garlerex.android.movie.abc.feature.socialsignon.model.SSOLoginParams
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionToken
import nz.co.garlerex.android.movie.abc.utils.Optional
import org.joda.time.DateTime
import io.reactivex.Observable
import unnamed.LoyaltyMember
import unnamed.LoyaltyMemberItems
import unnamed.LoyaltyMessage
import unnamed.LoyaltyMessageReply
import unnamed.MemberActivityItem
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Completable

interface LoyaltyRepository {

    /**
     * Three ways a member can be signed in; the is helpers are shorthand for equality checks
     * against each constant.
     */
    enum class LoyaltyLoginType {
        USERNAME,
        EMAIL,
        ANONYMOUS;


        fun isEmail() = this == EMAIL
        fun isAnonymous() = this == ANONYMOUS
        fun isUsername() = this == USERNAME
    }

    /**
     * Snapshot of login state emitted through loyaltyDataObservable. Every property is var, so an
     * instance that is held elsewhere can change after it has been emitted.
     */
    data class LoyaltyData(
        var loggedIn: Boolean,
        var loyaltyMember: LoyaltyMember?,
        var anonymous: Boolean,
        var messages: Array<LoyaltyMessage>?,
        var password: String?
    )

    /**
     * Default argument values declared here apply when calling through this interface, and
     * implementations cannot redeclare them. forceOffline is false unless it is passed.
     */
    fun loginLoyaltyMember(username: String?, password: String?, forceOffline: Boolean = false): Single<LoyaltyMember>

    fun loginAnonymousMember(surname: String?): Single<LoyaltyMember>

    fun loginLoyaltyMemberFromExternalIssuer(externalId: String?, issuer: String?): Single<ExternalLoginResult>

    fun attemptLoginForCreatedMember(loyaltyMember: LoyaltyMember): Single<LoyaltyMember>

    fun attemptLoginForCreatedMemberLinkedWithExternalIssuer(externalId: String?, issuer: String?): Single<LoyaltyMember>

    fun createNewAnonymousMember(): Single<LoyaltyMember>

    fun createNewMember(loyaltyMember: LoyaltyMember): Single<LoyaltyMember>

    /**
     *  Tells us whether a member is logged in, this member maybe be an 'anonymous' logged in member.
     */
    fun memberLoggedIn(): Boolean

    /**
     * As a BehaviorSubject, it hands its latest LoyaltyData to each new subscriber straight away.
     */
    val loyaltyDataObservable: BehaviorSubject<LoyaltyData>

    fun logoutLoyaltyMember(startStartupNavigation: Boolean): Completable

    fun deleteLoyaltyMember(loyaltyMember: LoyaltyMember): Single<Response>

    fun validateSavedMember(forceRefresh: Boolean): Single<LoyaltyMember>

    fun refreshCurrentLoyaltyMemberDetails(): Single<LoyaltyMember>

    /**
     * Both password arguments default to null when omitted.
     */
    fun updateLoyaltyMember(loyaltyMember: LoyaltyMember, oldPassword: String? = null, newPassword: String? = null): Single<Boolean>

    fun changeMemberPassword(loyaltyMember: LoyaltyMember, oldPassword: String, newPassword: String): Single<Boolean>

    fun clearAnonymousMember(): Completable

    val userSessionToken: Observable<Optional<UserSessionToken>>

    val memberPhoto: Observable<Optional<File>>

    fun deleteMemberImage()

    fun getLoyaltyItems(): Single<LoyaltyMemberItems>

    fun getLoyaltyMessages(): Single<List<LoyaltyMessage>>

    fun markMessageAsRead(loyaltyMessage: LoyaltyMessage): Completable

    fun replyToLoyaltyMessage(loyaltyMessageReply: LoyaltyMessageReply): Completable

    fun trackMemberActivities(memberActivityItems: List<MemberActivityItem>?): Completable

    fun getLastLoginForCurrentMember(): DateTime?


    var cachedUserSessionId: String?

    fun clearSSOLoginParams()

    fun setSSOLoginParams(params: SSOLoginParams)

    fun getSSOLoginParams(): SSOLoginParams?

    companion object {
        // Compile-time constant shared by every implementation through the interface's companion
        // object.
        const val memberImageFileName = "memberImage.png"
    }
}
