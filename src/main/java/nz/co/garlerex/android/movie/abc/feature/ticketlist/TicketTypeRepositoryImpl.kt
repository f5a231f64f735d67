/*
 * Loads the ticket types offered for a cinema session, either from local storage or from one of
 * two backend APIs, and keeps them in memory per session. getAvailableTicketsSingle picks the
 * source; backend results are expanded into one entry per applicable discount and then may get a
 * service-fee surcharge, depending on a feature flag and the payment settings. Each result of
 * getAvailableTicketsSingle then goes through putTicketsForSession, which merges it into the
 * per-session cache, records unseen unique ids and pushes the merged list to the subject that
 * getAvailableTickets returns. The mobile API path also writes ticket types and discounts to
 * storage, which the non-clearing path reads first on later calls.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.dataprovider.UserSessionProvider
import nz.co.garlerex.android.movie.abc.dataprovider.settings.ConnectivitySettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.PaymentSettings
import nz.co.garlerex.android.movie.abc.db.loyalty.LoyaltyMemberStorage
import nz.co.garlerex.android.movie.abc.feature.featuremanager.FeatureManager
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionManager
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.sendWithRetry
import nz.co.garlerex.android.movie.abc.service.ServerError
import nz.co.garlerex.android.movie.abc.service.restdata.IRestDataApi
import nz.co.garlerex.android.movie.abc.utils.orFalse
import nz.co.garlerex.android.movie.abc.utils.orZero
import nz.co.garlerex.android.movie.mobileApi.models.ExtendedResultCode
import nz.co.garlerex.android.movie.mobileApi.models.GetTicketsRequest
import nz.co.garlerex.android.movie.mobileApi.service.MobileApi
import unnamed.DiscountStorage
import unnamed.DiscountStorageModel
import timber.log.Timber
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import unnamed.TicketTypeStorage
import unnamed.TicketTypeStorageModel
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy

class TicketTypeRepositoryImpl @Inject constructor(
    private val userSessionProvider: UserSessionProvider,
    private val connectivitySettings: ConnectivitySettings,
    private val featureManager: FeatureManager,
    private val restDataApi: IRestDataApi,
    private val mobileApi: MobileApi,
    private val ticketTypeStorage: TicketTypeStorage,
    private val loyaltyMemberStorage: LoyaltyMemberStorage,
    private val userSessionManager: UserSessionManager,
    private val paymentSettings: PaymentSettings,
    private val discountStorage: DiscountStorage
) : TicketTypeRepository {

    /*
     * Tickets retrieved per session Id.
     */
    private var mTickets: HashMap<String, MutableList<TicketType>> = HashMap()

    /*
     * TicketTypes keyed by uniqueTicketTypeId.
     */
    private var mTicketTypes: HashMap<String, TicketType> = HashMap()

    /**
     * Holds the last merged list for the most recent session passed to putTicketsForSession; as a
     * BehaviorSubject it replays that list to each new subscriber.
     */
    private val availableTickets: BehaviorSubject<List<TicketType>> = BehaviorSubject.create()

    /**
     * Swaps in fresh maps, so getTicketType returns null for every session until tickets are put
     * again; availableTickets is not reset and still replays its last list.
     */
    override fun clear() {
        mTickets = HashMap()
        mTicketTypes = HashMap()
    }

    private fun broadcastTickets(ticketList: List<TicketType>) {
        availableTickets.onNext(ticketList)
    }

    override fun getAvailableTicketsSingle(
        sessionId: String,
        cinemaId: String,
        clearCache: Boolean,
        maxTicketsAllowed: Int,
        isLoggedIn: Boolean
    ): Single<List<TicketType>> =
        if (clearCache) {
            // A forced refresh skips storage entirely and always calls the backend.
            getTicketListFromBackend(sessionId, cinemaId, maxTicketsAllowed, isLoggedIn)
                .doOnSuccess { tickets ->
                    putTicketsForSession(sessionId, tickets)
                }
                .map { tickets -> tickets.toList() }
        } else {
            // Stored rows are converted one to one, so this path adds no discount copies and no
            // service-fee surcharge of its own.
            ticketTypeStorage.getTicketTypes(sessionId, cinemaId)
                .flatMap { ticketList ->
                    if (ticketList.isNotEmpty()) {
                        val ticketListDomain = ticketList.map { ticket ->
                            fromStorageModelToDomainTicketType(ticket)
                        }
                        Single.just(ticketListDomain)
                    } else {
                        // An empty stored list is treated like a cache miss.
                        getTicketListFromBackend(sessionId, cinemaId, maxTicketsAllowed, isLoggedIn)
                    }
                }
                .onErrorResumeNext {
                    // A failing storage read, or a failing backend call made after an empty read,
                    // lands here and triggers one more backend call.
                    getTicketListFromBackend(sessionId, cinemaId, maxTicketsAllowed, isLoggedIn)
                }
                .doOnSuccess { tickets ->
                    // Cache the tickets for the session and broadcast the ticket list
                    putTicketsForSession(sessionId, tickets)
                }
                .map { tickets -> tickets.toList() }
        }

    /**
     * Returns false on the first rule that excludes the discount. Example: a 1500-cent ticket with
     * a discount priced at 1500 is dropped because it saves nothing; a maxAvailable of null counts
     * as zero and is also dropped.
     */
    private fun canApplyDiscountToTicket(ticket: TicketType, discount: ItemDiscount, canUseLoyalty: Boolean): Boolean {
        return when {
            discount.priceToUseInCents >= ticket.priceInCents -> false
            !canUseLoyalty && discount.isLoyaltyOnly -> false
            discount.maxAvailable.orZero() == 0 -> false
            // Excludes a points-only discount (points cost above zero, price zero) on a ticket
            // that is offered only as a loyalty recognition and carries a recognition id.
            discount.loyaltyPointsCost > 0 && discount.priceToUseInCents == 0 &&
                ticket.isAvailableAsLoyaltyRecognitionOnly && !ticket.loyaltyRecognitionId.isNullOrEmpty() -> false
            // Points can only be spent from the default balance type.
            discount.loyaltyPointsCost > 0 && !discount.isDefaultBalanceType -> false
            else -> true
        }
    }

    /**
     * Turns one ticket into the list of rows the caller shows: a recognition ticket becomes a
     * single copy without discounts; otherwise each discount that canApplyDiscountToTicket accepts
     * and that is not already in the list becomes its own copy. The undiscounted ticket is
     * appended only when none of the added discounts is unlimited for
     * maxUnlimitedDiscountQuantity. Example: two limited discounts give three rows, the two
     * discounted copies and the plain ticket.
     */
    private fun createTicketCopiesWithDiscounts(
        ticketType: TicketType,
        maxUnlimitedDiscountQuantity: Int,
        canUseLoyalty: Boolean
    ): List<TicketType> {
        val discounts = ticketType.discountsAvailable

        if (discounts.isNullOrEmpty()) {
            return listOf(ticketType)
        }

        val ticketCopiesWithDiscounts = mutableListOf<TicketType>()
        // The saving shown comes from the ticket's loyalty price calculation, not from any
        // discount.
        if (!ticketType.loyaltyRecognitionId.isNullOrEmpty()) {
            ticketCopiesWithDiscounts.add(
                ticketType.copy(
                    discountsAvailable = null,
                    amountSavedInCents = ticketType.loyaltyPriceCalculation?.amountSavedInCents
                )
            )
        } else {
            var ticketCopyWithZeroMaxQuantityOrLoyaltyDiscountAdded = false
            discounts.forEach { discount ->
                if (canApplyDiscountToTicket(ticketType, discount, canUseLoyalty) &&
                    ticketCopiesWithDiscounts.none { it.isTicketTypeSame(ticketType.copy(discount = discount)) }
                ) {
                    ticketCopiesWithDiscounts.add(
                        ticketType.copy(
                            discount = discount,
                            amountSavedInCents = discount.priceCalculation?.amountSavedInCents
                        )
                    )

                    if (!ticketCopyWithZeroMaxQuantityOrLoyaltyDiscountAdded) {
                        // Once one unlimited discount has been added, the flag stays true for the
                        // rest of the loop.
                        ticketCopyWithZeroMaxQuantityOrLoyaltyDiscountAdded = discount.isUnlimitedDiscount(maxUnlimitedDiscountQuantity)
                    }
                }
            }

            if (!ticketCopyWithZeroMaxQuantityOrLoyaltyDiscountAdded) {
                ticketCopiesWithDiscounts.add(ticketType)
            }
        }

        return ticketCopiesWithDiscounts
    }

    /**
     * The default-balance flag is computed now from the signed-in loyalty member, so it is false
     * when nobody is signed in.
     */
    private fun fromStorageModelToDomainTicketType(storageTicketType: TicketTypeStorageModel): TicketType {
        val isDefaultLoyaltyBalanceType = isDefaultLoyaltyBalanceType(storageTicketType.loyaltyBalanceTypeId)
        return TicketType(
            cinemaId = storageTicketType.cinemaId,
            sessionId = storageTicketType.sessionId,
            ticketTypeCode = storageTicketType.ticketTypeCode,
            areaCategoryCode = storageTicketType.areaCategoryCode,
            description = storageTicketType.description,
            isPackageTicket = storageTicketType.isPackage,
            isRedemptionTicket = storageTicketType.isRedemption,
            isComplimentaryTicket = storageTicketType.isComplimentary,
            priceInCents = storageTicketType.priceInCents,
            thirdPartyMembershipName = storageTicketType.thirdPartyMembershipName,
            isThirdPartyMemberTicket = storageTicketType.isThirdPartyMemberTicket,
            surchargeAmount = storageTicketType.surchargeAmount,
            isAvailableForLoyaltyMembersOnly = storageTicketType.isAvailableForLoyaltyMembersOnly,
            isAvailableAsLoyaltyRecognitionOnly = storageTicketType.isAvailableAsLoyaltyRecognitionOnly,
            loyaltyRecognitionId = storageTicketType.loyaltyRecognitionId,
            loyaltyBalanceTypeId = storageTicketType.loyaltyBalanceTypeId,
            isDefaultLoyaltyBalanceType = isDefaultLoyaltyBalanceType,
            loyaltyQuantityAvailable = storageTicketType.loyaltyQuantityAvailable,
            loyaltyPointsCost = storageTicketType.loyaltyPointsCost,
            quantityAvailablePerOrder = storageTicketType.quantityAvailablePerOrder,
            optionalBarcode = storageTicketType.barcode,
            optionalBarcodePin = storageTicketType.barcodePin,
            bookingFeeOverridePriceCents = storageTicketType.bookingFeeOverrideCents,
            bookingFeeCents = storageTicketType.bookingFeeCents,
            displayOrder = storageTicketType.displayOrder,
            showToNonMembers = storageTicketType.showToNonMembers,
            isSubscriptionTicket = storageTicketType.isSubscriptionTicket,
            subscriptionIds = storageTicketType.subscriptionIds
        )
    }

    /**
     * The same booking-fee-override flag both chooses the API and decides the surcharge, and both
     * lookups must succeed for the Single to emit. maxTicketsAllowed is passed on as the
     * unlimited-discount threshold, and isLoggedIn decides whether loyalty-only discounts may be
     * used.
     */
    private fun getTicketListFromBackend(
        sessionId: String,
        cinemaId: String,
        maxTicketsAllowed: Int,
        isLoggedIn: Boolean
    ): Single<List<TicketType>> {

        val getBookingFeeFeature =
            featureManager.getFeature(FeatureManager.FeatureType.BOOKING_FEE_OVERRIDE)

        val getTicketList =
            getBookingFeeFeature
                .flatMap { isFeatureEnabled ->
                    if (isFeatureEnabled) {
                        // The mobile API path also saves ticket types and discounts to storage;
                        // the legacy path saves nothing.
                        getTicketListFromMobileApi(sessionId, cinemaId)
                    } else {
                        getTicketListFromLegacyConnect(sessionId, cinemaId)
                    }
                }
                .map { tickets ->
                    val sortedTickets = mutableListOf<TicketType>()
                    // Copies keep the backend order, with each ticket's discount rows next to it.
                    tickets.forEach { ticket ->
                        sortedTickets.addAll(
                            createTicketCopiesWithDiscounts(
                                ticket,
                                maxTicketsAllowed,
                                isLoggedIn
                            )
                        )
                    }
                    sortedTickets
                }

        // Zip subscribes to the feature flag again and hands the discount-expanded list and that
        // flag to processBookingFeeOverride.
        return Single.zip(
            getTicketList,
            featureManager.getFeature(FeatureManager.FeatureType.BOOKING_FEE_OVERRIDE),
            processBookingFeeOverride()
        )
    }

    private fun getTicketListFromLegacyConnect(
        sessionId: String,
        cinemaId: String
    ): Single<List<TicketType>> {
        // The order id falls back to an empty string when the session provider has none.
        val request = GetTicketsRequest(
            userSessionId = sessionId,
            orderId = userSessionProvider.getOrderId().orEmpty(),
            clientClass = connectivitySettings.clientClass,
            cinemaId = cinemaId,
            isSystemToldToRefreshTicketList = true
        )

        // Any result code other than OK makes the Single fail with ServerError carrying the code
        // and description.
        return restDataApi.getTicketsForSession(request).map { response ->
            when (response.ResponseCode) {
                ExtendedResultCode.OK -> {
                    response.Tickets.toList()
                        .mapNotNull { it!!.mapToDomain(isDefaultLoyaltyBalanceType(it.loyaltyBalanceTypeId)) }
                }
                else -> {
                    response.ErrorDescription?.let { Timber.e(it) }
                    throw ServerError(response.ResponseCode.value, response.ErrorDescription)
                }
            }
        }
    }

    private fun getTicketListFromMobileApi(
        sessionId: String,
        cinemaId: String
    ): Single<List<TicketType>> {
        // sendWithRetry supplies the token; its userSessionId is sent as the order id, while the
        // sessionId argument stays the session being booked.
        return userSessionManager.sendWithRetry { token ->
            val request = GetTicketsRequest(
                userSessionId = sessionId,
                orderId = token.userSessionId,
                clientClass = connectivitySettings.clientClass,
                cinemaId = cinemaId,
                isSystemToldToRefreshTicketList = true,
                includeDiscounts = true
            )

            mobileApi.getTicketsForSession(request)
        }.map { response ->
            when (response.responseCode) {
                ExtendedResultCode.OK -> {
                    // Collects the stored form of every ticket whose mapToModel returns non-null,
                    // alongside the domain list built in the same pass.
                    val storageTicketTypes = mutableListOf<TicketTypeStorageModel>()
                    val ticketTypes = response.tickets!!
                        .mapNotNull {
                            // Both mappers receive the session id, so stored and domain models
                            // stay keyed alike.
                            it.mapToModel(sessionId = sessionId)?.also { model ->
                                storageTicketTypes.add(model)
                            }

                            it.mapToDomain(sessionId = sessionId, loyaltyBalanceTypeCode = getDefaultBalanceTypeId())
                        }

                    // Display order is each row's position in the response, so a later read from
                    // storage keeps the server order.
                    val storageTicketTypesWithSortOrder =
                        storageTicketTypes.mapIndexed { index, ticketType ->
                            ticketType.apply {
                                displayOrder = index
                            }
                        }

                    // The domain list gets the same positional order; mapIndexed is used only for
                    // its side effect here.
                    ticketTypes.mapIndexed { index, ticketType ->
                        ticketType.displayOrder = index
                    }

                    // The save runs on its own subscription and is not awaited, so tickets are
                    // returned even if it fails; a failure is only logged.
                    ticketTypeStorage.saveTicketTypes(storageTicketTypesWithSortOrder)
                        .subscribeBy({
                            Timber.e(it)
                        }, {
                            // No-op
                        })

                    // Each discount is stored together with its ticket type code, the only link
                    // back to the ticket in the storage model.
                    ticketTypes.forEach { ticketType ->
                        ticketType.discountsAvailable?.let { discounts ->
                            discountStorage.saveDiscounts(discounts.map { discount ->
                                convertDiscountFromDomainModelToStorageModel(discount, ticketType.ticketTypeCode)
                            })
                        }
                    }

                    ticketTypes
                }
                else -> {
                    response.errorDescription?.let { Timber.e(it) }
                    // Throwing inside map turns the error response into a failed Single.
                    throw ServerError(response.responseCode.value, response.errorDescription)
                }
            }
        }
    }

    private fun convertDiscountFromDomainModelToStorageModel(discount: ItemDiscount, ticketTypeCode: String): DiscountStorageModel {
        // Arguments are positional, so their order must match the DiscountStorageModel
        // constructor.
        return DiscountStorageModel(
            discount.code,
            discount.description,
            discount.priceToUseInCents,
            discount.loyaltyPointsCost,
            discount.isLoyaltyOnly,
            discount.maxAvailable,
            ticketTypeCode
        )
    }

    /**
     * Leaves tickets unchanged when the override flag is on or no positive service fee is
     * configured; otherwise each ticket's surcharge is replaced by that fee. Example: flag off and
     * a fee of 150 cents gives every ticket a surchargeAmount of 150, whatever it carried before.
     */
    private fun processBookingFeeOverride(): BiFunction<List<TicketType>, Boolean, List<TicketType>> {
        return BiFunction { ticketList, isOverrideFeatureEnabled ->
            val ticketListResponse = mutableListOf<TicketType>()
            ticketList.forEach { ticketType ->
                val updatedTicketType =
                    if (isOverrideFeatureEnabled || paymentSettings.serviceFeeInCents <= 0) {
                        ticketType
                    } else {
                        ticketType.copy(
                            surchargeAmount = paymentSettings.serviceFeeInCents
                        )
                    }
                ticketListResponse.add(updatedTicketType)
            }
            ticketListResponse
        }
    }

    /**
     * Looks only in the in-memory cache; returns null when the session was never put or no ticket
     * matches the code, recognition id and balance type.
     */
    override fun getTicketType(
        sessionId: String,
        ticketTypeCode: String,
        recognitionId: String?,
        loyaltyBalanceTypeId: String?
    ): TicketType? =
        mTickets[sessionId]?.find { it.isTicketTypeSame(ticketTypeCode, recognitionId, loyaltyBalanceTypeId) }

    /**
     * Merges rather than replaces: tickets already cached for the session that have no counterpart
     * in the new list remain.
     */
    override fun putTicketsForSession(sessionId: String, newTicketTypes: List<TicketType>) {

        // Once tickets are loaded at this point setting user session Id.
        val tickets =
            newTicketTypes.map { ticketType -> ticketType.copy(sessionId = sessionId) }

        // Check for and replace/override any matching ticket types with the updated ones.
        val existingTickets = mTickets[sessionId] ?: mutableListOf()
        for (ticketType in tickets) {
            // A replaced ticket is removed and the new one appended, so updated entries move to
            // the end of the session list.
            val existingTicketType = existingTickets.find { it.isTicketTypeSame(ticketType) }
            if (existingTicketType == null) {
                existingTickets.add(ticketType)
            } else {
                existingTickets.remove(existingTicketType)
                existingTickets.add(ticketType)
            }
        }

        // The list from the map is updated in place, so this reassignment only matters for a
        // session seen for the first time.
        mTickets[sessionId] = existingTickets

        // Populate ticket types in master list so they can be looked up by uniqueTicketTypeId.
        for (ticketType in tickets) {
            // The first ticket seen for a unique id is kept; later versions with the same id do
            // not overwrite it.
            if (!mTicketTypes.containsKey(ticketType.uniqueTicketTypeId)) {
                mTicketTypes[ticketType.uniqueTicketTypeId] = ticketType
            }
        }

        // Broadcast an update
        broadcastTickets(mTickets[sessionId]!!)
    }

    override fun getAvailableTickets(): BehaviorSubject<List<TicketType>> = availableTickets

    /**
     * False when no loyalty member is stored, the balance is not found or its isDefault is null.
     */
    private fun isDefaultLoyaltyBalanceType(loyaltyBalanceTypeId: String?): Boolean {
        return loyaltyMemberStorage.loyaltyMember?.findBalanceById(loyaltyBalanceTypeId)?.isDefault.orFalse()
    }

    /**
     * Returns the first balance flagged as default, or null when no member is stored or none is
     * flagged.
     */
    private fun getDefaultBalanceTypeId(): String? {
        val loyaltyMember = loyaltyMemberStorage.loyaltyMember
        return loyaltyMember?.balances
            ?.find { it.isDefault }
            ?.balanceTypeId
    }
}
