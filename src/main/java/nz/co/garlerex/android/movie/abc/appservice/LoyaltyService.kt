package nz.co.garlerex.android.movie.abc.appservice

import java.io.File
import nz.co.garlerex.android.movie.abc.utils.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import unnamed.LoyaltyMember
import unnamed.LoyaltyMemberItem
import unnamed.LoyaltyMemberItems
import unnamed.LoyaltyMessage
import unnamed.MemberActivityItem
import io.reactivex.Single

/**
 * Contract for the member state held on the device plus the calls that change it. Members that
 * return Single or Completable do their work asynchronously, and the plain properties read
 * whatever state is currently held.
 */
interface LoyaltyService : IAnonymousMemberService {

    /**
     * Gets the user currently logged in, or null if a guest user
     */
    val loyaltyMember: LoyaltyMember?

    /**
     * Gets the list of messages for the current logged in user
     */
    val loyaltyMemberMessages: Array<LoyaltyMessage>?

    /**
     * Gets the user's photo, or an empty Optional if no photo exists
     */
    val memberPhoto: Observable<Optional<File>>

    /**
     *  Helper to check if the member is logged in or not
     */
    val isMemberLoggedIn: Boolean

    /**
     * Gets the session token of the logged in member
     */
    val loyaltySessionToken: String?

    /**
     * Gets the member id of the logged in member
     */
    val currentLoyaltyMemberId: String?

    /**
     * Gets the member entity (or null if not logged in) for a login action
     */
    val currentLoyaltyMember: LoyaltyMember?

    val loyaltyMemberId: String?

    /**
     * Gets the detailed loyalty member items (with balance/points expiry etc).
     */
    val loyaltyMemberItems: LoyaltyMemberItems?

    val defaultBalanceTypeRedemptionRate: Double

    /**
     * The redemption rate used when paying with a balance. It can differ from the default rate, so
     * callers must pick the one that matches the balance type they apply.
     */
    val paymentBalanceTypeRedemptionRate: Double

    /**
     * Get the userSessionId for those who are logged in, null otherwise
     */
    val userSessionIdIfUserIsLoggedIn: String?
    /**
     * Gets the number of unread messages for the logged in user
     */
    val unreadMessageCount: Int

    /**
     * Clears the stored anonymous member
     */
    fun clearAnonymousMember(): Completable

    /**
     * Called to log out the loyalty member
     */
    fun logoutLoyaltyMember(): Completable

    /**
     * Logs in a loyalty member with the given credentials.
     *
     * @param username username
     * @param password Password
     */
    fun loginLoyaltyMember(username: String, password: String): Single<LoyaltyMember>

    /**
     * Gets the balance for the given balance type
     */
    fun getLoyaltyBalance(balanceType: String?): Double?

    /**
     * Returns a single loyalty message for the id specified, or null if it doesnt exist
     */
    fun getLoyaltyMessageForIdAsync(id: String?): Single<LoyaltyMessage>

    /**
     * Returns a single loyalty balance summary for the  balanceID specified or null if it doesnt exist
     */
    fun getLoyaltyMemberItemForIdAsync(balanceTypeId: String?): Single<LoyaltyMemberItem>

    /**
     * Marks a message as read for a logged in member
     */
    fun markMessageAsRead(message: LoyaltyMessage): Completable

    /**
     * Reloads the loyalty member items
     */
    fun reloadLoyaltyItems(): Completable

    /**
     * Sends a batch of activity records for the member. The Completable finishes without a value,
     * so callers learn of problems only through its error.
     */
    fun trackMemberActivities(trackingItems: List<MemberActivityItem>): Completable

    /**
     * For a specific [LoyaltyMember] object, we will update the member entity and try to persist this to WS
     *
     * @return A boolean indicating wither member profile was successfully updated
     */
    fun updateLoyaltyMember(loyaltyMember: LoyaltyMember): Single<Boolean>

    /**
     * For a specific [LoyaltyMember] object, which contains the phone number and email address
     * of the guest user, we will add this member to loyalty
     *
     * @return The [LoyaltyMember] object
     */
    fun createNewMemberAndLogin(loyaltyMember: LoyaltyMember): Single<LoyaltyMember>

    /**
     * for attempt to call UserSession/Login API to Get ‘loyaltySessionToken’ and ‘LoyaltyMemberId’ from response after call LoyaltyMember/CreateNewMember API
     */
    fun attemptLoginForCreatedMember(loyaltyMember: LoyaltyMember): Single<LoyaltyMember>

    /**
     * Will set and update a new password for a user
     *
     * @param loyaltyMember Loyalty member entitiy
     * @param password      Unencrypted password text
     */
    fun changeMemberPassword(loyaltyMember: LoyaltyMember, password: String): Single<Boolean>

    /**
     * Returns whether or not we should fetch the saved credit / payment methods for this user (only for loyalty members)
     */
    fun shouldFetchSavedCards(): Boolean

}
