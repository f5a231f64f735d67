/*
 * Turns the raw ticket types from the server into the NewTicketType list offered for ticket
 * selection. getTicketList first collects the codes of redemption tickets. It then passes every
 * ticket through a chain of filters that read login state from LoyaltyMemberStorage, AppSettings
 * flags, the seat-first order state and friend-shared subscription cards. The tickets that pass
 * are converted and sorted. Conversion works out each ticket's quantity limit and a price
 * breakdown of full, discounted and booking-fee prices.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

import com.google.inject.Inject

import java.math.BigDecimal

import kotlin.math.min

import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.dataprovider.settings.AppSettings
import nz.co.garlerex.android.movie.abc.db.loyalty.LoyaltyMemberStorage
import nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty.ThirdPartyService
import nz.co.garlerex.android.movie.abc.utils.orFalse
import nz.co.garlerex.android.movie.abc.utils.orZero
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.LoyaltyMemberSubscriptionStatus

import unnamed.TicketCategory

class TicketTypeListBuilderImpl @Inject constructor(
    private val loyaltyMemberStorage: LoyaltyMemberStorage,
    private val settings: AppSettings,
    private val orderState: OrderState,
    private val thirdPartyService: ThirdPartyService
) : TicketTypeListBuilder {

    override fun getTicketList(serverTickets: List<TicketType>): List<NewTicketType> {

        // Built from the whole server list, so packages are checked against every redemption code,
        // including codes of tickets that are filtered out later.
        val redemptionTicketCodes: Set<String> = buildRedemptionSet(serverTickets)

        // Also taken from the unfiltered list, so one member-only ticket anywhere can hide all
        // ordinary tickets from a signed-in member.
        val anyTicketsAvailableForMembersOnly = serverTickets.any { it.isAvailableForLoyaltyMembersOnly }

        // A package holding a redemption ticket is dropped unless it is flagged as a third-party
        // member ticket, and a null flag counts as not third-party. A voucher is kept only if it
        // has a loyalty recognition id.
        return serverTickets
            .filterNot { it.hasRedemptionTicketsInPackage(redemptionTicketCodes) && it.isThirdPartyMemberTicket != true }
            .filter { it.isAvailableForThisMember(anyTicketsAvailableForMembersOnly) }
            .filter { !it.isVoucher() || !it.loyaltyRecognitionId.isNullOrEmpty() }
            .filter { it.availableForAreaCategories() }
            .filter { it.isNotComplimentaryTicket() }
            .filter { !it.isNoneValidSubscriptionTicket() }
            .filter { !it.isInvalidRecognitionOnlyTicketForLoggedMember() }
            .mapNotNull(::convertToNewTicket)
            .sortTickets()
    }

    /** For seat first orders */
    private fun TicketType.availableForAreaCategories(): Boolean =
        if (orderState.isSeatFirstOrdering) {
            // If no seats are selected the list is empty, so in seat-first mode every ticket is
            // rejected. Otherwise the ticket's area category must match the area category of a
            // selected seat.
            val selectedAreacategoryCodes = orderState.selectedSeats.selectedSeats?.map { it.AreaCategoryCode } ?: emptyList()
            selectedAreacategoryCodes.contains(this.areaCategoryCode)
        } else true

    private fun buildRedemptionSet(serverTickets: List<TicketType>): Set<String> =
        serverTickets
            .filter { ticketType -> ticketType.isRedemptionTicket }
            .map { ticketType -> ticketType.ticketTypeCode }
            .toSet()

    /**
     * A ticket with no package content, or with a null package ticket list, counts as having no
     * redemption tickets.
     */
    private fun TicketType.hasRedemptionTicketsInPackage(redemptionTicketCodes: Set<String>): Boolean =
        packageContent?.tickets?.any { redemptionTicketCodes.contains(it.ticketTypeCode) } ?: false

    /**
     * A complimentary ticket is kept only if it is a third-party member ticket or has a loyalty
     * recognition id.
     */
    private fun TicketType.isNotComplimentaryTicket(): Boolean =
        !isComplimentaryTicket || isThirdPartyMemberTicket.orFalse() || !loyaltyRecognitionId.isNullOrEmpty()

    /**
     * A member-only ticket is shown to a signed-in member, or to a guest when the ticket shows to
     * non-members and loyalty is enabled. Any other ticket is hidden only when a member is signed
     * in, the show-only-member-tickets setting is on and the server sent at least one member-only
     * ticket.
     */
    private fun TicketType.isAvailableForThisMember(anyTicketsAvailableForMembersOnly: Boolean) =
        if (isAvailableForLoyaltyMembersOnly)
            loyaltyMemberStorage.isMemberLoggedIn || (showToNonMembers && settings.loyaltyEnabled)
        else
            !(loyaltyMemberStorage.isMemberLoggedIn && settings.showOnlyMemberTicketsWhenSignedIn && anyTicketsAvailableForMembersOnly)

    /** A subscription ticket is invalid unless the member has it active or a friend shares it. */
    private fun TicketType.isNoneValidSubscriptionTicket(): Boolean =
        if (isSubscriptionTicket) {
            // With no stored member, the member id and the active subscription are null, so
            // validMember is false.
            val member = loyaltyMemberStorage.getLoyaltyMember()
            val memberId = member?.memberId
            val subscription = member?.subscriptions
            val activeSubscription = subscription?.current
            val activeSubscriptionId = activeSubscription?.subscriptionId
            val isActiveSubscription =
                activeSubscription?.status == LoyaltyMemberSubscriptionStatus.Active
            // Looks up friend-shared cards for this ticket's subscriptionIds. Any shared card
            // keeps the ticket even when the member has no valid subscription of their own.
            val sharedSubscriptionCards = thirdPartyService.getFriendSharedSubscriptionCards(subscriptionIds)
            // The member is valid when their current subscription id is among the ticket's ids,
            // its status is Active and the member id is not empty.
            val validMember = subscriptionIds.contains(activeSubscriptionId) &&
                    isActiveSubscription &&
                    !memberId.isNullOrEmpty()
            isSubscriptionTicket && !validMember && sharedSubscriptionCards.isEmpty()
        } else false

    /**
     * A signed-in member must have a loyalty recognition id to keep a recognition-only ticket.
     * Guests are not filtered here.
     */
    private fun TicketType.isInvalidRecognitionOnlyTicketForLoggedMember(): Boolean =
        loyaltyMemberStorage.isMemberLoggedIn && isAvailableAsLoyaltyRecognitionOnly && loyaltyRecognitionId.isNullOrEmpty()

    private fun List<NewTicketType>.sortTickets(): List<NewTicketType> {
        val comparator = naturalOrder<String>()
        // Sorts by displaySequence, then money, then points, then description. The discounted
        // price is used when there is one, and nulls sort before values. For example, two tickets
        // with sequence 1 costing a discounted 1200 cents and a full 1500 cents sort with the 1200
        // ticket first.
        return sortedWith(compareBy<NewTicketType> { it.displaySequence }
            .thenBy { it.breakdown.discountedPrice?.money ?: it.breakdown.fullPrice.money }
            .thenBy { it.breakdown.discountedPrice?.points ?: it.breakdown.fullPrice.points }
            .thenBy(comparator) { it.description })
    }

    private fun convertToNewTicket(serverTicket: TicketType): NewTicketType? {
        val id = serverTicket.ticketTypeCode
        // A ticket without a description returns null, and mapNotNull in getTicketList drops it.
        val name = serverTicket.description ?: return null
        val nameOnSite = serverTicket.longDescription
        val maxQuantity: Int = getMaxQuantity(serverTicket)
        val isThirdPartyMemberTicket = serverTicket.isThirdPartyMemberTicket.orFalse()
        val priceBreakdown = getPriceBreakdown(serverTicket)
        val optionalBarcode: String? = serverTicket.optionalBarcode
        val loyaltyRecognitionId: String? = serverTicket.loyaltyRecognitionId
        val loyaltyBalanceTypeId = serverTicket.loyaltyBalanceTypeId
        val isDefaultLoyaltyBalanceType = serverTicket.isDefaultLoyaltyBalanceType
        val isRedemption = serverTicket.isRedemptionTicket
        // Reads the login state at conversion time, so the value holds only for the moment
        // getTicketList ran.
        val showToNonMember = serverTicket.showToNonMember()
        val isSubscription = serverTicket.isSubscriptionTicket
        // A missing display sequence becomes zero, so the ticket sorts among sequence-0 tickets.
        val displaySequence = serverTicket.displaySequence.orZero()
        val discount = serverTicket.discount
        val loyaltyPriceCalculation = serverTicket.loyaltyPriceCalculation
        val amountSavedInCents = serverTicket.amountSavedInCents
        val subscriptionIds = serverTicket.subscriptionIds

        return NewTicketType(
            ticketTypeCode = id,
            description = name,
            longDescription = nameOnSite,
            quantityAvailable = maxQuantity,
            isThirdPartyTicket = isThirdPartyMemberTicket,
            breakdown = priceBreakdown,
            barcode = optionalBarcode,
            loyaltyRecognitionId = loyaltyRecognitionId,
            loyaltyBalanceTypeId = loyaltyBalanceTypeId,
            isDefaultLoyaltyBalanceType = isDefaultLoyaltyBalanceType,
            isRedemptionTicket = isRedemption,
            showToNonMember = showToNonMember,
            isSubscriptionTicket = isSubscription,
            displaySequence = displaySequence,
            discount = discount,
            loyaltyPriceCalculation = loyaltyPriceCalculation,
            savedInCents = amountSavedInCents,
            subscriptionIds = subscriptionIds
        )
    }

    private fun getDiscountedPrice(serverTicket: TicketType): Price? {
        // Null when the ticket has no discount, and sorting then falls back to the full price.
        return serverTicket.discount?.let {
            Price(
                money = it.priceToUseInCents.toBigDecimal(),
                points = it.loyaltyPointsCost.toBigDecimal(),
                isDefaultBalanceType = it.isDefaultBalanceType
            )
        }
    }

    /**
     * Points stay null when the server gives no loyalty points cost.
     */
    private fun getFullPrice(serverTicket: TicketType): Price =
        Price(
            money = serverTicket.priceInCents.toBigDecimal(),
            points = serverTicket.loyaltyPointsCost?.toBigDecimal(),
            balanceType = serverTicket.loyaltyBalanceTypeId,
            isDefaultBalanceType = serverTicket.isDefaultLoyaltyBalanceType
        )

    /**
     * Takes the smaller of the per-order limit and, for member-only or recognition-only tickets,
     * the loyalty quantity. A missing limit counts as unlimited. For example, a per-order limit of
     * 10 and a loyalty quantity of 4 give 4, and neither set gives Int.MAX_VALUE.
     */
    private fun getMaxQuantity(serverTicket: TicketType): Int {
        val maxQuantityOrder = serverTicket.quantityAvailablePerOrder ?: Int.MAX_VALUE
        val memberQuantityAvailable =
            if (serverTicket.isAvailableForLoyaltyMembersOnly || serverTicket.isAvailableAsLoyaltyRecognitionOnly) {
                serverTicket.loyaltyQuantityAvailable?.toInt() ?: Int.MAX_VALUE
            } else Int.MAX_VALUE
        return min(maxQuantityOrder, memberQuantityAvailable)
    }

    private fun getPriceBreakdown(serverTicket: TicketType): PriceBreakdown {
        val fullPrice = getFullPrice(serverTicket)
        val discountPrice = getDiscountedPrice(serverTicket)
        // The override fee takes precedence over the standard booking fee. If both are null, the
        // fee Price carries null money.
        val bookingPrice: BigDecimal? = serverTicket.bookingFeeOverridePriceCents?.toBigDecimal()
            ?: serverTicket.bookingFeeCents?.toBigDecimal()
        val bookingFee = Price(money = bookingPrice)
        return PriceBreakdown(fullPrice = fullPrice, discountedPrice = discountPrice, bookingFee = bookingFee)
    }

    private fun TicketType.isVoucher(): Boolean = this.ticketCategory == TicketCategory.VOUCHER

    /**
     * True only for a guest, when loyalty is enabled and the ticket allows non-members.
     */
    private fun TicketType.showToNonMember(): Boolean =
        showToNonMembers && settings.loyaltyEnabled && !loyaltyMemberStorage.isMemberLoggedIn
}
