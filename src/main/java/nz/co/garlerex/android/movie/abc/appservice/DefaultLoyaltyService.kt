/*
 * Serves loyalty member data by reading cached members, messages and items from
 * LoyaltyMemberStorage and sending network work through LoyaltyRepository. The init block
 * subscribes to the repository's data and session-token streams so the latest loyalty data and
 * session token are kept on this instance. Lookups by id check storage first; on a miss they wait
 * for a logged-in emission, then fetch from the repository and search the result. Marking a
 * message read updates the server first, then the stored copy of the active member's or anonymous
 * member's list. Login clears the film cache, and logout deletes bookings and then posts a logout
 * event on the bus.
 */
package nz.co.garlerex.android.movie.abc.appservice

import java.io.File

import nz.co.garlerex.android.framework.odata.exceptions.NotFoundException
import nz.co.garlerex.android.movie.abc.dataprovider.settings.LoyaltySettings
import nz.co.garlerex.android.movie.abc.db.loyalty.LoyaltyMemberStorage
import nz.co.garlerex.android.movie.abc.eventbus.BusInterface
import nz.co.garlerex.android.movie.abc.eventbus.events.LoyaltyMemberLoggedOutEvent
import nz.co.garlerex.android.movie.abc.feature.bookings.BookingsRepository
import nz.co.garlerex.android.movie.abc.feature.films.FilmRepository
import nz.co.garlerex.android.movie.abc.feature.loyalty.repositories.LoyaltyRepository
import nz.co.garlerex.android.movie.abc.feature.loyalty.repositories.LoyaltyRepository.LoyaltyData
import nz.co.garlerex.android.movie.abc.feature.loyaltymessage.LoyaltyMessageController
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionManager
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.sendWithUserSessionIdRetry
import nz.co.garlerex.android.movie.abc.utils.MemberBalanceUtils
import nz.co.garlerex.android.movie.abc.utils.Optional
import nz.co.garlerex.android.movie.abc.utils.get

import io.reactivex.Completable
import org.joda.time.DateTime
import com.google.inject.Inject
import timber.log.Timber
import io.reactivex.Observable
import unnamed.LoyaltyMember
import unnamed.LoyaltyMemberItem
import unnamed.LoyaltyMemberItems
import unnamed.LoyaltyMessage
import unnamed.MemberActivityItem
import io.reactivex.Single
import com.google.common.base.Strings
import io.reactivex.rxkotlin.subscribeBy

class DefaultLoyaltyService @Inject constructor(
    private val loyaltyStorage: LoyaltyMemberStorage,
    private val loyaltySettings: LoyaltySettings,
    private val userSessionManager: UserSessionManager,
    private val loyaltyMessageController: LoyaltyMessageController,
    private val loyaltyRepository: LoyaltyRepository,
    private val filmRepository: FilmRepository,
    private val bookingsRepository: BookingsRepository,
    private val bus: BusInterface
) : LoyaltyService {

    /**
     * Holds the latest value emitted by loyaltyDataObservable, written by the first subscription
     * in init.
     */
    private var currentMemberData: LoyaltyData? = null
    override val memberPhoto: Observable<Optional<File>>

    init {
        // Errors are only logged; after onError RxJava delivers no more items, so
        // currentMemberData keeps its last value.
        loyaltyRepository.loyaltyDataObservable.subscribeBy(
            onError = {
                Timber.d(it)
            },
            onNext = {
                currentMemberData = it
            }
        )

        // An empty Optional yields a null token, and a stream error also resets the token to null.
        loyaltyRepository.userSessionToken.subscribeBy(
            onError = {
                Timber.d(it)
                loyaltySessionToken = null
            },
            onNext = {
                loyaltySessionToken = it.get()?.loyaltySessionToken
            }
        )
        bus.register(this)

        memberPhoto = loyaltyRepository.memberPhoto
    }

    /**
     * Linear scan of the stored items by recognitionID; null when nothing is stored or no item
     * matches, for example id "7" against items "3" and "5".
     */
    private fun getLoyaltyItemFromCache(loyaltyItemId: String): LoyaltyMemberItem? {
        val items = loyaltyMemberItems ?: return null
        items.all.forEach { loyaltyMemberItem ->
            if (loyaltyMemberItem.recognitionID == loyaltyItemId) {
                return loyaltyMemberItem
            }
        }
        return null
    }

    /**
     * Searches whichever message list getLoyaltyMessagesFromCache picks, so a logged-in member
     * never sees anonymous messages here.
     */
    private fun getLoyaltyMessageFromCache(messageId: String): LoyaltyMessage? {

        val messages =
            getLoyaltyMessagesFromCache() ?: return null

        messages.forEach { loyaltyMessage ->
            if (loyaltyMessage.MessageId == messageId) {
                return loyaltyMessage
            }
        }
        return null
    }

    /**
     * Picks the list by login state alone, so an anonymous list is returned even when no anonymous
     * member is stored.
     */
    private fun getLoyaltyMessagesFromCache(): Array<LoyaltyMessage>? {
        return if (isMemberLoggedIn) {
            loyaltyStorage.loyaltyMemberMessages
        } else {
            loyaltyStorage.anonymousMemberMessages
        }
    }

    override val loyaltyMember: LoyaltyMember?
        get() = loyaltyStorage.loyaltyMember

    override val loyaltyMemberId: String?
        get() = loyaltyStorage.loyaltyMemberId

    override val loyaltyMemberMessages: Array<LoyaltyMessage>?
        get() = loyaltyStorage.loyaltyMemberMessages

    override val anonymousMember: LoyaltyMember?
        get() = loyaltyStorage.anonymousLoyaltyMember

    override val anonymousMemberMessages: Array<LoyaltyMessage>?
        get() = loyaltyStorage.anonymousMemberMessages

    /**
     * Returns the current member object - or the anonymous member if that exists
     */
    override val currentLoyaltyMember: LoyaltyMember?
        get() = loyaltyMember ?: anonymousMember

    /**
     * Returns the current member id - or the anonymous member id if that exists
     */
    override val currentLoyaltyMemberId: String?
        get() = currentLoyaltyMember?.memberId

    /**
     * Uses only the logged-in member's balances; with no member or no default balance the rate is
     * 0.0.
     */
    override val defaultBalanceTypeRedemptionRate: Double
        get() {
            val balance = MemberBalanceUtils
                .getDefaultMemberBalance(loyaltyMember?.balances)
            return balance?.redemptionRate ?: 0.0
        }

    override val paymentBalanceTypeRedemptionRate: Double
        get() {
            val balance = MemberBalanceUtils
                .getPaymentMemberBalance(loyaltyMember?.balances)
            return balance?.redemptionRate ?: 0.0
        }

    /**
     * Logged-in messages win; anonymous ones count only when an anonymous member exists. For three
     * messages where one has a null MessageReadDate the result is 1, and a null or empty list
     * gives 0.
     */
    override val unreadMessageCount: Int
        get() {
            val loyaltyMessages =
                when {
                    isMemberLoggedIn -> loyaltyMemberMessages
                    anonymousMember != null -> anonymousMemberMessages
                    else -> null
                }
            return loyaltyMessages
                ?.takeIf { it.isNotEmpty() }
                ?.count { it.MessageReadDate == null } ?: 0
        }

    override val isMemberLoggedIn: Boolean
        get() = loyaltyStorage.isMemberLoggedIn

    /**
     * The film cache is cleared only after a successful login; login errors pass through
     * unchanged.
     */
    override fun loginLoyaltyMember(login: String, password: String): Single<LoyaltyMember> {
        return loyaltyRepository.loginLoyaltyMember(login, password)
                .doOnSuccess {
                    filmRepository.clearCache()
                }
    }

    override fun clearAnonymousMember(): Completable {
        // The storage check runs inside Single.create, so it happens at subscription time rather
        // than when this method is called.
        return Single.create<Boolean> { emitter ->
            emitter.onSuccess(loyaltyStorage.anonymousLoyaltyMember != null)
        }.flatMapCompletable { anonymousMemberExists ->
            if (anonymousMemberExists) {
                loyaltyRepository.clearAnonymousMember()
            } else {
                Completable.complete()
            }
        }
    }

    /**
     * The repository call receives the userSessionId from the token that
     * sendWithUserSessionIdRetry passes in; the same pattern serves the password change below.
     */
    override fun updateLoyaltyMember(member: LoyaltyMember) =
        userSessionManager.sendWithUserSessionIdRetry { userSessionToken ->
            loyaltyRepository.updateLoyaltyMember(member, userSessionToken.userSessionId)
        }

    override fun changeMemberPassword(member: LoyaltyMember, oldPassword: String) =
        userSessionManager.sendWithUserSessionIdRetry { userSessionToken ->
            loyaltyRepository.changeMemberPassword(member, oldPassword, userSessionToken.userSessionId)
        }

    /**
     * Login is attempted only after creation succeeds; a creation error skips the login step.
     */
    override fun createNewMemberAndLogin(newMember: LoyaltyMember) =
        loyaltyRepository.createNewMember(newMember)
            .flatMap { attemptLoginForCreatedMember(newMember) }

    override fun attemptLoginForCreatedMember(newMember: LoyaltyMember) =
        loyaltyRepository.attemptLoginForCreatedMember(newMember)

    /**
     * Written by the token subscription in init; null when the token stream is empty or has
     * failed.
     */
    override var loyaltySessionToken: String? = null

    /**
     * Bookings are deleted and the event is posted only when logout completes, bookings first, so
     * listeners see no stored bookings.
     */
    override fun logoutLoyaltyMember() = loyaltyRepository.logoutLoyaltyMember(true).doOnComplete {
        bookingsRepository.deleteAllBookings()
        bus.post(LoyaltyMemberLoggedOutEvent())
    }

    override fun trackMemberActivities(list: List<MemberActivityItem>) =
        loyaltyRepository.trackMemberActivities(list)

    /**
     * Completes with the first emission whose loggedIn flag is true; if the stream completes
     * without one, toSingle fails with NoSuchElementException.
     */
    private fun loggedInEvent(): Single<LoyaltyData> {
        return loyaltyRepository.loyaltyDataObservable.filter {
            it.loggedIn
        }.firstElement().toSingle()
    }

    override val loyaltyMemberItems: LoyaltyMemberItems?
        get() = loyaltyStorage.loyaltyMemberItems


    /**
     * A null id fails at once. A cached item is returned directly; otherwise the result waits for
     * a logged-in emission, fetches all items and fails with NotFoundException when none has the
     * id.
     */
    override fun getLoyaltyMemberItemForIdAsync(itemId: String?): Single<LoyaltyMemberItem> {
        if (itemId == null) {
            return Single.error(NotFoundException())
        }

        return getLoyaltyItemFromCache(itemId)?.run {
            Single.just(this)
        } ?: loggedInEvent().flatMap {
            loyaltyRepository.getLoyaltyItems();
        }.map { memberItemList: LoyaltyMemberItems ->
            memberItemList.all.find {
                it.recognitionID == itemId
            } ?: throw NotFoundException()
        }
    }

    /**
     * Same flow as item lookup: null fails at once, cache first, then a fetch after login and a
     * search by MessageId.
     */
    override fun getLoyaltyMessageForIdAsync(messageId: String?): Single<LoyaltyMessage> {
        if (messageId == null) {
            return Single.error(NotFoundException())
        }
        return getLoyaltyMessageFromCache(messageId)?.run {
            Single.just(this)
        } ?: loggedInEvent().flatMap {
            loyaltyRepository.getLoyaltyMessages();
        }.map { loyaltyMessages: List<LoyaltyMessage> ->
            loyaltyMessages.find {
                it.MessageId == messageId
            } ?: throw NotFoundException()
        }
    }

    /**
     * Returns null while no member is logged in, even if a user session id is stored.
     */
    override val userSessionIdIfUserIsLoggedIn: String?
        get() = if (isMemberLoggedIn) userSessionManager.getStoredUserSessionId() else null

    /**
     * An empty or null balanceType selects the default balance; otherwise the first balance whose
     * type matches. Returns null when there is no member, no balances, or no match.
     */
    override fun getLoyaltyBalance(balanceType: String?): Double? {
        // With balances A (default) and B, null or "" selects A, "B" selects B and "C" gives null.
        return loyaltyMember?.balances
            ?.takeIf { it.isNotEmpty() }
            ?.firstOrNull { if (Strings.isNullOrEmpty(balanceType)) it.isDefault else balanceType == it.balanceTypeId }
            ?.pointsRemaining
    }

    /**
     * The refreshed details are discarded; only completion or the error reaches the caller.
     */
    override fun reloadLoyaltyItems(): Completable = loyaltyRepository.refreshCurrentLoyaltyMemberDetails().ignoreElement()

    override fun shouldFetchSavedCards(): Boolean {
        // True only when a logged-in member exists and the card wallet setting is enabled.
        return loyaltyMember != null && loyaltySettings.cardWalletEnabled
    }

    override fun markMessageAsRead(loyaltyMessage: LoyaltyMessage): Completable {
        // The stored copy is changed only after the server call completes, and the ids come from
        // the controller's selected message rather than from the argument.
        return loyaltyRepository.markMessageAsRead(loyaltyMessage)
            .doOnComplete {
                loyaltyMessageController.selectedMessage?.let { selectedMessage ->
                    updateStoredMessageAsRead(selectedMessage.MessageId, selectedMessage.RecognitionId)
                }
            }
            .doOnError {
                // Logging here does not swallow the error; it still reaches the subscriber.
                Timber.d(it)
            }
    }

    /**
     * Edits the active member's stored array in place and writes the same array back, so storage
     * keeps the read date.
     */
    private fun updateStoredMessageAsRead(messageId: String, recognitionId: Int) {
        if (isMemberLoggedIn) {
            // Requires a stored message list for the logged-in member; the !! throws when it is
            // absent.
            val messages = loyaltyStorage.loyaltyMemberMessages!!
            updateMessageInListAsRead(messageId, recognitionId, messages)

            loyaltyStorage.putLoyaltyMemberMessages(messages)
        } else {
            val anonymousMember = anonymousMember
            if (anonymousMember != null) {
                // Same requirement for the anonymous list when an anonymous member exists; with no
                // anonymous member nothing is changed.
                val anonymousMessages = loyaltyStorage.anonymousMemberMessages!!

                updateMessageInListAsRead(messageId, recognitionId, anonymousMessages)
                loyaltyStorage.putAnonymousMemberMessages(anonymousMessages)
            }
        }
    }

    /**
     * Both MessageId and RecognitionId must match. Only the first match gets the current time, and
     * the passed array itself is returned.
     */
    private fun updateMessageInListAsRead(
        messageId: String,
        recognitionId: Int,
        messages: Array<LoyaltyMessage>
    ): Array<LoyaltyMessage> {
        for (loyaltyMessage in messages) {
            if (loyaltyMessage.MessageId == messageId && loyaltyMessage.RecognitionId == recognitionId) {
                loyaltyMessage.MessageReadDate = DateTime()

                break
            }
        }
        return messages
    }
}
