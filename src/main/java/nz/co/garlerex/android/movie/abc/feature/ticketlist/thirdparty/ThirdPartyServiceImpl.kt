/*
 * Builds loyalty card lists from the loaded loyalty member and the friends who share subscriptions
 * with them. It also reads and stores remembered card numbers through the repository, and checks a
 * card against a ticket type over the ticketing API. Each card-list call reads
 * loyaltyService.loyaltyMember afresh, and getAllSubscriptionCards and
 * getNameForSubscriptionCardNumber both build on getFriendSharedSubscriptionCards. The validation
 * request is filled from the current order state and stored user session, so those must already be
 * set when it is called. Rejected responses and lost connections come back as errors.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty

import com.android.volley.NoConnectionError
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleResumeNext
import nz.co.garlerex.android.framework.service.requests.ValidateMemberTicketRequest
import nz.co.garlerex.android.framework.service.responses.ValidateMemberTicketResponse
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dataprovider.UserSessionProvider
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.dataprovider.settings.TicketingSettings
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.ticketlist.ThirdPartySavedCardViewData
import nz.co.garlerex.android.movie.abc.feature.ticketlist.TicketType
import nz.co.garlerex.android.movie.abc.service.restticketing.IRestTicketingApi
import io.reactivex.Completable
import io.reactivex.internal.operators.completable.CompletableEmpty
import com.google.inject.Inject
import io.reactivex.Single
import unnamed.ThirdPartyMemberSchemeData
import unnamed.ConnectTicketType

class ThirdPartyServiceImpl @Inject constructor(
    private val restApi: IRestTicketingApi,
    private val repository: ThirdPartyLoyaltyCardRepository,
    private val orderState: OrderState,
    private val userSessionProvider: UserSessionProvider,
    private val ticketingSettings: TicketingSettings,
    private val loyaltyService: LoyaltyService,
    private val stringResources: StringResources
) : ThirdPartyService {

    /**
     * Walks every friend's shared subscriptions and keeps those with a non-empty card number. A
     * null validTicketTypeIds keeps all of them, while an empty list keeps none; for example, ids
     * [5] keeps subscriptionId 5 and drops 7. When no loyalty member is loaded the result is an
     * empty list.
     */
    override fun getFriendSharedSubscriptionCards(validTicketTypeIds: List<Int>?): List<ThirdPartySavedCardViewData> {
        val loyaltyMember = loyaltyService.loyaltyMember ?: return emptyList()

        val result = mutableListOf<ThirdPartySavedCardViewData>()
        loyaltyMember.friends?.forEach { friend ->
            friend.sharedSubscriptions?.forEach { sharedSubscription ->
                val cardNumber = sharedSubscription.cardNumber
                val friendName = getName(friend.firstName, friend.lastName)
                if (!cardNumber.isNullOrEmpty() && (validTicketTypeIds == null || validTicketTypeIds.contains(sharedSubscription.subscriptionId))) {
                    result.add(ThirdPartySavedCardViewData(friendName, cardNumber, false))
                }
            }
        }

        return result
    }

    /**
     * Friend cards come first. The member's own card is appended last, and only if it has a
     * current subscription id and a non-empty number that pass the same id filter.
     */
    override fun getAllSubscriptionCards(validTicketTypeIds: List<Int>?): List<ThirdPartySavedCardViewData> {
        val loyaltyMember = loyaltyService.loyaltyMember ?: return emptyList()

        val loyaltySubscriptionId = loyaltyMember.subscriptions?.current?.subscriptionId
        val loyaltyUserName = getName(loyaltyMember.firstName, loyaltyMember.lastName)
        val loyaltyCardNumber = loyaltyMember.cardNumber

        val cards = getFriendSharedSubscriptionCards(validTicketTypeIds)
        if (loyaltySubscriptionId != null && !loyaltyCardNumber.isNullOrEmpty()) {
            if (validTicketTypeIds == null || validTicketTypeIds.contains(loyaltySubscriptionId)) {
                return cards + listOf(ThirdPartySavedCardViewData(loyaltyUserName, loyaltyCardNumber, false))
            }
        }

        return cards
    }

    /**
     * The repository is read when this method runs, not when the Single is subscribed. A null key
     * skips the repository and yields an empty list.
     */
    override fun getSavedCardNumbers(preferredKey: String?): Single<List<String>> {
        return if (preferredKey != null) {
            Single.just(repository.getSavedCardNumbers(preferredKey))
        } else {
            Single.just(emptyList<String>())
        }
    }

    private fun getName(firstName: String?, lastName: String?): String {
        // Trimming keeps a lone first or last name free of a stray space, e.g. "Ann " becomes
        // "Ann"; two empty or missing names give "".
        return "${firstName.orEmpty()} ${lastName.orEmpty()}".trim()
    }

    /**
     * Searches the unfiltered cards in order, so if a friend's card has the same number as the
     * member's own, the friend's name wins. No match, or no loaded member, gives "".
     */
    override fun getNameForSubscriptionCardNumber(cardNumber: String): String {
        val allCards = getAllSubscriptionCards(null)
        return allCards.firstOrNull { card -> card.cardNumber == cardNumber }?.name ?: ""
    }

    override fun validateMemberTickets(
        type: TicketType,
        quantity: Int,
        cardNumber: String
    ): Single<ValidateMemberTicketResponse> {
        // Works like flatMap followed by onErrorResumeNext. The response check runs first, and its
        // rejection error then passes through the resume handler unchanged; only a
        // NoConnectionError is replaced.
        return SingleResumeNext<ValidateMemberTicketResponse>(
            SingleFlatMap<ValidateMemberTicketResponse, ValidateMemberTicketResponse>(
                restApi.validateMemberTickets(
                    getRequest(type, quantity, cardNumber)
                ),
                { response ->
                    // A non-zero result or missing approvals means the card was rejected
                    if (response.Result != 0 || response.MemberTicketApprovals == null) {
                        // The server's ErrorDescription becomes the error message.
                        Single.error(Throwable(response.ErrorDescription))
                    } else {
                        Single.just(response)
                    }
                }
            )
        ) {
            if (it is NoConnectionError) {
                // Lets callers tell a lost connection apart from a rejected card.
                Single.error(ThirdPartyService.NetworkError())
            } else {
                Single.error(it)
            }
        }
    }

    /**
     * Reads the cinema and session ids from the shared order state at call time, so the request
     * reflects whichever order is current when validation starts.
     */
    private fun getRequest(ticketType: TicketType, quantity: Int, cardNumber: String): ValidateMemberTicketRequest {
        return ValidateMemberTicketRequest().also {
            it.CinemaId = orderState.getCinemaId()
            it.SessionId = orderState.getTicketingSessionId()
            it.UserSessionId = userSessionProvider.getStoredUserSessionId()
            it.TicketTypes = arrayOf(
                ConnectTicketType().apply {
                    // A zero override is sent as null; for example, 0 becomes null while 150 is
                    // sent as 150.
                    this.BookingFeeOverride = ticketType.bookingFeeOverridePriceCents?.takeIf { it != 0 }
                    this.Qty = quantity
                    this.TicketTypeCode = ticketType.ticketTypeCode
                    this.PriceInCents = ticketType.priceInCents.toInt()
                    this.OptionalAreaCatSequence = DEFAULT_OPTIONAL_AREA_CAT_CODE
                    this.OptionalBarcode = ticketType.optionalBarcode.orEmpty()
                    this.LoyaltyRecognitionId = ticketType.loyaltyRecognitionId
                    this.ThirdPartyMemberScheme = ThirdPartyMemberSchemeData().also {
                        // Upper-cases the number, then strips leading and trailing spaces and
                        // control characters (every char up to ' '); for example, " ab12 " becomes
                        // "AB12".
                        it.MemberCard = cardNumber.toUpperCase().trim { it <= ' ' }
                    }
                }
            )
        }
    }

    /**
     * Unless the setting disables remembering, the card is stored synchronously during this call.
     * The returned Completable is already complete and does nothing on subscription.
     */
    override fun storeCard(cardNumber: String, thirdPartyMembershipName: String): Completable {
        if (!ticketingSettings.shouldDisableRememberThirdPartyTicketCardNumbers()) {
            repository.storeThirdPartyTicketCard(cardNumber, thirdPartyMembershipName)
        }

        return CompletableEmpty.INSTANCE
    }

    companion object {
        /**
         * Sent as OptionalAreaCatSequence for the ticket type in every request.
         */
        private const val DEFAULT_OPTIONAL_AREA_CAT_CODE = 2
    }
}
