/*
 * Turns the current order, the ticket type list and the per-type validation results into one view
 * model for the ticket selection screen: a film header, one row per ticket type, a voucher entry
 * form, the already added voucher or barcoded tickets, a seat counter and an accessibility link.
 * createTicketViewData is the main entry and sends each ticket type through toViewData, which
 * picks a teaser, subscription, third-party or normal row layout. Every row shares getTicketPrice,
 * getTicketPointsDisplay and getDisplayText for its price, points and discount tag. OrderState is
 * read on each call, so the output reflects whatever seats and tickets the order holds at that
 * moment.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

import com.google.inject.Inject
import java.math.BigDecimal
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.dataprovider.settings.TicketingSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.VoucherSettings
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.loyalty.NumberFormatHelper
import nz.co.garlerex.android.movie.abc.feature.ticketlist.thirdparty.ThirdPartyService
import nz.co.garlerex.android.movie.abc.formatting.CurrencyDisplayFormatter
import nz.co.garlerex.android.movie.abc.models.Cinema
import nz.co.garlerex.android.movie.abc.models.Film
import nz.co.garlerex.android.movie.abc.ui.elements.filmdetail.DetailProviderArguments
import nz.co.garlerex.android.movie.abc.ui.elements.filmdetail.FilmDetailProviderFactory
import nz.co.garlerex.android.movie.abc.utils.orFalse
import nz.co.garlerex.android.movie.abc.utils.orZero
import nz.co.garlerex.android.movie.abc.utils.totalNumberOfSelectedTickets
import nz.co.garlerex.android.movie.abc.utils.TicketsUtils
import unnamed.FormatUtils
import unnamed.TicketCategory

/**
 * Injected implementation of TicketListViewDataBuilder that keeps no state of its own; every
 * result is built from the injected settings and services and from the method arguments.
 */
class TicketListViewDataBuilderImpl @Inject constructor(
        private val orderState: OrderState,
        private val voucherSettings: VoucherSettings,
        private val ticketingSettings: TicketingSettings,
        private val filmDetailProviderFactory: FilmDetailProviderFactory,
        private val numberFormatHelper: NumberFormatHelper,
        private val currencyFormatter: CurrencyDisplayFormatter,
        private val loyaltyService: LoyaltyService,
        private val uiFlowSettings: UiFlowSettings,
        private val stringResources: StringResources,
        private val thirdPartyService: ThirdPartyService
) : TicketListViewDataBuilder {

    /**
     * Title and detail text come from a provider of the ticket-session type, so the header wording
     * follows that provider rather than the film's own fields.
     */
    private fun createHeaderData(film: Film): TicketListHeaderViewData {
        val filmDetailProviderArguments = DetailProviderArguments(FilmDetailProviderFactory.FilmDetailProviderType.TicketSessionDetailProvider)
        val filmDetailProvider = filmDetailProviderFactory.getFilmDetailProvider(filmDetailProviderArguments)
        val filmTitle = filmDetailProvider.getFilmTitle(film)
        val filmDetail = filmDetailProvider.getFilmDetail(film)
        return TicketListHeaderViewData(film, filmTitle, filmDetail)
    }

    /**
     * A blank or whitespace-only setting is mapped to null, so callers only need a null check to
     * hide the link.
     */
    private fun getAccessibilityUrl(): String? =
        if (uiFlowSettings.wheelchairAccessibleInfoUrl.isNotBlank())
            uiFlowSettings.wheelchairAccessibleInfoUrl
        else null

    /**
     * Shows "free" only when the discount price is 0 cents and the points cost is exactly 0.0; a
     * null discount or a null points cost falls through to the else branch. That branch returns
     * null when there is no discount or no price calculation, so the row gets no tag.
     */
    private fun getDiscountDisplayText(ticketType: NewTicketType,
                                       resources: StringResources,
                                       currencyFormat: CurrencyDisplayFormatter,
                                       cinema: Cinema): String? {
        return if (ticketType.discount?.priceToUseInCents == 0 && ticketType.loyaltyPointsCost?.toDouble() == 0.0) {
            "(${resources.getString(R.string.loyalty_recognition_free)})"
        } else {
            ticketType.discount?.priceCalculation?.run {
                // Each saving type uses its own field, and a missing amount shows as zero; for
                // example PRICE_CENTS_OFF with 250 cents is formatted through formatCurrency for
                // the cinema.
                val amountOffString = when (this.discountType) {
                    TicketSavingsType.SPECIAL_PRICE -> formatCurrency(cinema, amountSavedInCents.orZero())
                    TicketSavingsType.PRICE_CENTS_OFF -> formatCurrency(cinema, priceOffInCents.orZero())
                    TicketSavingsType.PERCENTAGE_OFF -> "${FormatUtils.truncateAndFormatPercentage(percentageOff.orZero())}%"
                }
                "(${resources.getString(R.string.format_recognition_amount_off, amountOffString)})"
            }
        }
    }

    /**
     * Ticket types with a loyalty recognition id take their tag from the loyalty price
     * calculation; all other types take it from the discount.
     */
    private fun getDisplayText(ticketType: NewTicketType,
                               resources: StringResources,
                               currencyFormat: CurrencyDisplayFormatter,
                               cinema: Cinema): String? {
        return if (ticketType.loyaltyRecognitionId.isNullOrEmpty())
            getDiscountDisplayText(ticketType, resources, currencyFormat, cinema)
        else getRecognitionDisplayText(ticketType, resources, currencyFormat, cinema)
    }

    /**
     * The free check here depends on getTicketPrice with the flag set to true, which returns null
     * once the final price, after any booking fee, is zero or less. A zero-point recognition
     * therefore reads as free only if no money is charged either.
     */
    private fun getRecognitionDisplayText(ticketType: NewTicketType,
                                          resources: StringResources,
                                          currencyFormat: CurrencyDisplayFormatter,
                                          cinema: Cinema): String? {
        return if (ticketType.loyaltyPointsCost?.toDouble() == 0.0 && getTicketPrice(ticketType, cinema, true).isNullOrEmpty()) {
            "(${resources.getString(R.string.loyalty_recognition_free)})"
        } else {
            // Null when the type has no loyalty price calculation, leaving the tag empty.
            ticketType.loyaltyPriceCalculation?.run {
                val amountOffString = when (this.type) {
                    TicketSavingsType.SPECIAL_PRICE -> formatCurrency(cinema, amountSavedInCents.orZero())
                    TicketSavingsType.PRICE_CENTS_OFF -> formatCurrency(cinema, priceOffInCents.orZero())
                    TicketSavingsType.PERCENTAGE_OFF -> "${FormatUtils.truncateAndFormatPercentage(percentageOff.orZero())}%"
                }
                "(${resources.getString(R.string.format_recognition_amount_off, amountOffString)})"
            }
        }
    }

    /**
     * A missing result (the type id is not in the map) and any result that is neither Valid nor
     * Invalid leave the stepper enabled. Invalid results found in validationErrorsToShow also keep
     * it enabled, so only the remaining Invalid results disable it.
     */
    private fun getStepperIncrementState(type: NewTicketType, validationResult: Map<String, TicketValidationResult>): TicketStepperState {
        val result = validationResult[type.uniqueTicketTypeId]
        return if (result is TicketValidationResult.Valid || result in validationErrorsToShow) {
            TicketStepperState.ENABLED
        } else {
            if (result is TicketValidationResult.Invalid) TicketStepperState.DISABLED else TicketStepperState.ENABLED
        }
    }

    /**
     * Only seat-first orders get a counter, which pairs the selected ticket count with the
     * selected seat count; a null seat list counts as 0.
     */
    private fun getTicketCounter(): TicketListItemCounterViewData? =
        if (orderState.isSeatFirstOrdering) {
            TicketListItemCounterViewData(
                orderState.totalNumberOfSelectedTickets(),
                orderState.selectedSeats.selectedSeats?.size.orZero()
            )
        } else null

    /**
     * Takes the points from the teaser price if it is present, otherwise the discounted price,
     * otherwise the full price. showNowLabel compares the result with 0.0, so null points never
     * count as free.
     */
    private fun getTicketPoints(type: NewTicketType): Double? {
        val price = type.breakdown.teaserPrice
                ?: type.breakdown.discountedPrice
                ?: type.breakdown.fullPrice
        return price.points?.toDouble()
    }

    /**
     * Uses the same teaser, then discounted, then full order as getTicketPoints, and passes along
     * whether that price uses the default balance type.
     */
    private fun getTicketPointsDisplay(type: NewTicketType): String? {
        val price = type.breakdown.teaserPrice
                ?: type.breakdown.discountedPrice
                ?: type.breakdown.fullPrice
        return TicketsUtils.getTicketLoyaltyPointsDisplay(price.points?.toDouble(), price.isDefaultBalanceType.orFalse(), stringResources, numberFormatHelper, true)
    }

    /**
     * The base price is the discounted money when hasDiscount holds, otherwise the full money, and
     * the booking fee is added when the setting asks for it. For example, a discounted 10.00 with
     * a 1.50 fee gives 11.50.
     */
    private fun getTicketPrice(type: NewTicketType, cinema: Cinema,
                               isAccessibleMessage: Boolean): String? {
        val hasDiscount = type.hasDiscount()
        val originalPrice: BigDecimal = if (hasDiscount) type.breakdown.discountedPrice?.money.orZero()
        else type.breakdown.fullPrice.money.orZero()

        val ticketPrice = if (ticketingSettings.applyBookingFeeToTicketPrice())
            originalPrice.plus(type.breakdown.bookingFee?.money.orZero())
        else originalPrice

        // With the flag set, a free or negative price returns null. Without the flag, a zero price
        // is still formatted.
        return if (isAccessibleMessage && ticketPrice <= BigDecimal.ZERO) {
            null
        } else if (type.savedInCents.orZero() > 0 ||
                (type.breakdown.discountedPrice?.money ?: type.breakdown.fullPrice.money.orZero()) < type.breakdown.fullPrice.money.orZero()) {
            // The reduced-price branch can show the "now" label. It is taken when the type reports
            // cents saved, or when the discounted money (or the full money if there is none) is
            // below the full money.
            val isMember = loyaltyService.isMemberLoggedIn
            val showNow = type.showNowLabel()
            numberFormatHelper.formatPriceLabel(cinema, isMember, showNow, ticketPrice)?.toString()
        } else {
            val isMember = loyaltyService.isMemberLoggedIn
            numberFormatHelper.formatPriceLabel(cinema, isMember, false, ticketPrice)?.toString()
        }
    }

    /**
     * Keeps only voucher-category tickets and tickets that have a barcode. A null ticket list
     * gives null rather than an empty list.
     */
    private fun getVoucherListViewData(tickets: List<Ticket>?, cinema: Cinema): List<TicketListVoucherTicketViewData>? =
        tickets
                ?.filter { ticket ->
                    ticket.type.ticketCategory == TicketCategory.VOUCHER ||
                            !ticket.barcode.isNullOrEmpty()
                }
                ?.map { ticket ->
                    val bookingFee = if (ticketingSettings.applyBookingFeeToTicketPrice()) {
                        // A per-type override of the booking fee takes precedence over the
                        // ticket's own fee, and the fee falls back to 0 when both are null.
                        ticket.type.bookingFeeOverridePriceCents ?: ticket.bookingFeeInCents ?: 0
                    } else 0
                    // Clamped so a negative sum never shows; for example -500 cents plus a 100
                    // cent fee is shown as 0.
                    val price = (ticket.priceInCents + bookingFee).coerceAtLeast(0)
                    val priceLabel = numberFormatHelper.formatPriceLabel(
                            cinema, loyaltyService.isMemberLoggedIn, false, price.toBigDecimal())
                            ?.toString().orEmpty()
                    // The label prefers the barcode, then the type description, then the type
                    // code.
                    val barcode = ticket.barcode ?: ticket.type.description ?: ticket.type.ticketTypeCode

                    TicketListVoucherTicketViewData(
                            ticket.type.ticketTypeCode,
                            barcode,
                            priceLabel,
                            ticket,
                            null
                    )
                }

    /**
     * A null discounted price is replaced by Long.MAX_VALUE, so the check only holds when a
     * discounted price exists and is strictly below the full price. For example, 12.00 against
     * 15.00 gives true.
     */
    private fun NewTicketType.hasDiscount(): Boolean =
        (breakdown.discountedPrice?.money ?: Long.MAX_VALUE.toBigDecimal()) <
                breakdown.fullPrice.money

    /**
     * True for a real discount whose discounted price has no points cost, or for a loyalty
     * recognition type whose chosen price costs exactly 0.0 points.
     */
    private fun NewTicketType.showNowLabel(): Boolean =
        (hasDiscount() && breakdown.discountedPrice?.hasNoPointsCost.orFalse()) ||
                (!loyaltyRecognitionId.isNullOrEmpty() && getTicketPoints(this) == 0.0)

    /**
     * When none of the type's subscription ids has a friend-shared card, the row falls back to the
     * third-party layout.
     */
    private fun toSubscriptionTicketViewData(ticketType: NewTicketType,
                                             tickets: List<Ticket>,
                                             validationResult: Map<String, TicketValidationResult>,
                                             cinema: Cinema): TicketListTicketViewData =
        if (thirdPartyService.getFriendSharedSubscriptionCards(ticketType.subscriptionIds).isEmpty()) {
            toThirdPartyTicketViewData(ticketType, tickets, validationResult, cinema)
        } else {
            // Computed once with the flag set to true, so a free ticket gives an empty string.
            // Every selected card under this type gets that same value.
            val ticketPrice = getTicketPrice(ticketType, cinema, true).orEmpty()
            TicketListTicketViewData(
                    name = ticketType.description,
                    priceMoney = getTicketPrice(ticketType, cinema, false),
                    pricePoints = getTicketPointsDisplay(ticketType),
                    ticketTypeCode = ticketType.ticketTypeCode,
                    loyaltyRecognitionId = ticketType.loyaltyRecognitionId,
                    discountCode = ticketType.discount?.code,
                    discountTag = getDisplayText(ticketType, stringResources, currencyFormatter, cinema),
                    action = TicketActionTypeSubscription(
                            tickets
                                    .filter { ticket -> ticket.type.isTicketTypeSame(ticketType) }
                                    .map { ticket ->
                                        val barcode = ticket.barcode.orEmpty()
                                        // Each ticket of this type becomes one entry, and its
                                        // barcode serves as the card number used to look up the
                                        // holder's name.
                                        TicketListSelectedSubscriptionData(
                                                name = thirdPartyService.getNameForSubscriptionCardNumber(barcode),
                                                ticket = ticket,
                                                cardNumber = barcode,
                                                price = ticketPrice
                                        )
                                    },
                            incrementState = getStepperIncrementState(ticketType, validationResult)
                    )
            )
        }

    /**
     * Teaser rows only display price, points and tag; TicketActionTypeTeaser carries no selected
     * tickets and no stepper state.
     */
    private fun toTeaserTicketViewData(ticketType: NewTicketType,
                                       cinema: Cinema): TicketListTicketViewData {
        return TicketListTicketViewData(
                name = ticketType.description,
                priceMoney = getTicketPrice(ticketType, cinema, false),
                pricePoints = getTicketPointsDisplay(ticketType),
                ticketTypeCode = ticketType.ticketTypeCode,
                loyaltyRecognitionId = ticketType.loyaltyRecognitionId,
                discountCode = ticketType.discount?.code,
                discountTag = getDisplayText(ticketType, stringResources, currencyFormatter, cinema),
                action = TicketActionTypeTeaser
        )
    }

    /**
     * Same row content as the other layouts, but each matching ticket is listed with its barcode
     * as card number and without a holder name.
     */
    private fun toThirdPartyTicketViewData(ticketType: NewTicketType,
                                           tickets: List<Ticket>,
                                           validationResult: Map<String, TicketValidationResult>,
                                           cinema: Cinema): TicketListTicketViewData {
        // The flag makes a free ticket show as an empty price on each listed entry, while
        // priceMoney below still formats zero.
        val ticketPrice = getTicketPrice(ticketType, cinema, true).orEmpty()
        return TicketListTicketViewData(
            name = ticketType.description,
            priceMoney = getTicketPrice(ticketType, cinema, false),
            pricePoints = getTicketPointsDisplay(ticketType),
            ticketTypeCode = ticketType.ticketTypeCode,
            loyaltyRecognitionId = ticketType.loyaltyRecognitionId,
            discountCode = ticketType.discount?.code,
            discountTag = getDisplayText(ticketType, stringResources, currencyFormatter, cinema),
            action = TicketActionTypeThirdParty(
                tickets
                    .filter { ticket -> ticket.type.isTicketTypeSame(ticketType) }
                    .map { ticket ->
                        val barcode = ticket.barcode.orEmpty()
                        TicketListSelectedThirdPartyData(
                            ticket = ticket,
                            cardNumber = barcode,
                            price = ticketPrice
                        )
                    },
                incrementState = getStepperIncrementState(ticketType, validationResult)
            )
        )
    }

    /**
     * The normal row stores only how many selected tickets share this type, together with the
     * stepper state, rather than the tickets themselves.
     */
    private fun toTicketViewData(ticketType: NewTicketType,
                                 tickets: List<Ticket>,
                                 validationResult: Map<String, TicketValidationResult>,
                                 cinema: Cinema): TicketListTicketViewData {
        return TicketListTicketViewData(
                name = ticketType.description,
                priceMoney = getTicketPrice(ticketType, cinema, false),
                pricePoints = getTicketPointsDisplay(ticketType),
                ticketTypeCode = ticketType.ticketTypeCode,
                loyaltyRecognitionId = ticketType.loyaltyRecognitionId,
                discountCode = ticketType.discount?.code,
                discountTag = getDisplayText(ticketType, stringResources, currencyFormatter, cinema),
                action = TicketActionTypeNormal(tickets.count { ticket ->
                    ticket.type.isTicketTypeSame(ticketType)
                }, getStepperIncrementState(ticketType, validationResult))
        )
    }

    /**
     * The branches are checked in order, so a type flagged as shown to non-members always gets the
     * teaser row, even if it is also a subscription or third-party type.
     */
    private fun toViewData(ticketType: NewTicketType,
                           tickets: List<Ticket>,
                           validationResult: Map<String, TicketValidationResult>,
                           cinema: Cinema): TicketListTicketViewData {

        // Subscription is tested before third-party; a type flagged as both takes the subscription
        // path.
        return when {
            ticketType.showToNonMember -> toTeaserTicketViewData(ticketType, cinema)
            ticketType.isSubscriptionTicket -> toSubscriptionTicketViewData(ticketType, tickets, validationResult, cinema)
            ticketType.isThirdPartyTicket -> toThirdPartyTicketViewData(ticketType, tickets, validationResult, cinema)
            else -> toTicketViewData(ticketType, tickets, validationResult, cinema)
        }
    }

    /**
     * Keeps the header, counter and accessibility link so the screen can still show the film while
     * tickets, voucher form and vouchers are all null.
     */
    override fun createErrorViewData(film: Film) =
        TicketListViewData(createHeaderData(film),
                null,
                null,
                null,
                ticketCounter = getTicketCounter(),
                accessibilityUrl = getAccessibilityUrl())

    /**
     * Rows are built only when both lists are present; if either is null the ticket section is
     * null. The vouchers section still follows dynamicTicketTypes alone.
     */
    override fun createTicketViewData(dynamicTicketTypes: List<Ticket>?,
                                      ticketTypes: List<NewTicketType>?,
                                      ticketValidationResult: Map<String, TicketValidationResult>,
                                      film: Film,
                                      cinema: Cinema,
                                      voucherFormData: VoucherFormData): TicketListViewData {

        // Builds the view data for each ticket type against the selected tickets.
        val selectedTicketsByType = if (ticketTypes != null && dynamicTicketTypes != null)
            // Each type is matched against the whole selected ticket list, so building all rows
            // costs the number of types times the number of tickets.
            ticketTypes.map { toViewData(it, dynamicTicketTypes, ticketValidationResult, cinema) }
        else null

        // Build voucher form data
        val voucherViewData = if (voucherSettings.isVouchersEnabled) {
            // While loading, the form stays in LOADING no matter what its capacity or input is.
            val state = when {
                voucherFormData.isLoading -> VoucherFormState.LOADING
                else -> {
                    // Seat-first orders are capped by the number of seats selected; other orders
                    // are capped by the configured maximum.
                    val maxTickets = if (orderState.isSeatFirstOrdering) orderState.selectedSeats.selectedSeats?.size
                    else ticketingSettings.maxTicketsAllowed
                    // Seat-first orders add up each ticket's own ticket count, so a ticket type
                    // covering several people counts more than once; other orders count list
                    // entries.
                    val currTickets = if (orderState.isSeatFirstOrdering) dynamicTicketTypes?.sumOf {
                        it.type.totalNumberOfTickets()
                    } else dynamicTicketTypes?.size

                    // Checks run in order. With 4 seats and tickets summing to 4, the form is
                    // disabled before the barcode is looked at. If both values are null, 0 >= 0
                    // also disables the form.
                    when {
                        currTickets.orZero() >= maxTickets.orZero() -> VoucherFormState.FORM_DISABLED
                        voucherFormData.barcode.isEmpty() -> VoucherFormState.ADD_DISABLED
                        // When a PIN is required, adding stays disabled until both a barcode and a
                        // non-empty PIN are entered.
                        voucherSettings.isVoucherPinRequired ->
                            if (voucherFormData.pin.isNullOrEmpty()) VoucherFormState.ADD_DISABLED
                            else VoucherFormState.ENABLED
                        else -> VoucherFormState.ENABLED
                    }
                }
            }

            // Lengths and the PIN requirement come straight from voucher settings; the barcode,
            // PIN and focus request come from the caller's form data.
            TicketListVoucherViewData(
                    maximumLength = voucherSettings.voucherMaxLength,
                    pinRequired = voucherSettings.isVoucherPinRequired,
                    maximumPinLength = voucherSettings.voucherPinMaxLength,
                    barcode = voucherFormData.barcode,
                    pin = voucherFormData.pin,
                    formState = state,
                    focusRequest = voucherFormData.focusRequest
            )
        } else null

        // The header, counter and link are rebuilt on every call, so they pick up changes in
        // OrderState or settings.
        return TicketListViewData(
                headerData = createHeaderData(film),
                tickets = selectedTicketsByType,
                voucherFormData = voucherViewData,
                vouchers = getVoucherListViewData(dynamicTicketTypes, cinema),
                ticketCounter = getTicketCounter(),
                accessibilityUrl = getAccessibilityUrl()
        )
    }

    /**
     * Widens cents to Long and formats them for the given cinema; the discount and recognition
     * tags use it for currency amounts.
     */
    fun formatCurrency(cinema: Cinema, amountInCents: Int): String {
        return currencyFormatter.formatCurrencyForCinema(cinema, amountInCents.toLong())
    }
}
