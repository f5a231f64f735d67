/*
 * Converts the second-version order response into the same domain Order that the first-version
 * mapper builds. Session, fees and tickets are all read from the first session only, so at least
 * one session must be present. Deal vouchers are always null here. Session and ticket ids are
 * turned into strings, and seats map one-to-one from the entity's seat list without filtering.
 */
package nz.co.garlerex.android.movie.abc.feature.order

import nz.co.garlerex.android.framework.service.responses.OrderSeatV2Entity
import nz.co.garlerex.android.framework.service.responses.OrderSuggestedDealV2Entity
import nz.co.garlerex.android.framework.service.responses.OrderTicketDetailV2Entity
import nz.co.garlerex.android.framework.service.responses.OrderTicketV2Entity
import nz.co.garlerex.android.framework.service.responses.OrderV2Response
import nz.co.garlerex.android.movie.abc.models.InSeatDeliveryFee

/**
 * Maps [OrderV2Response] into an [Order].
 */
fun OrderV2Response.toDomain(): Order =
    Order(
        userSessionId = this.order.userSessionId,
        cinemaId = this.order.cinemaId,
        bookingFeeInCents = this.order.bookingFeeTotalValueInCents,
        session = OrderSession(
            this.order.sessions[0].id.toString(),
            InSeatDeliveryFee.convert(this.order.sessions[0].inSeatDeliveryFee)
        ),
        tickets = this.order.sessions[0].tickets.map { it.toDomain() },
        suggestedDeals = this.suggestedDeals?.map { it.toDomain() },
        loyaltyPointsPayableValueInCents = this.order.loyaltyPointsPayableValueInCents,
        dealVouchers = null
    )

/**
 * Every seat field is copied directly, with the row and column display values becoming the labels.
 */
fun OrderSeatV2Entity.toDomainSeatDetail(): OrderSeatDetail =
    OrderSeatDetail(
        rowIndex = rowIndex,
        columnIndex = columnIndex,
        rowLabel = rowDisplay,
        columnLabel = columnDisplay,
        areaNumber = areaNumber,
        areaCategoryCode = areaCategoryCode
    )

/**
 * ticketId is converted with toString to fit the domain's string id, and the voucher barcode fills
 * barcode; the booking fee stays null when the entity has none.
 */
fun OrderTicketDetailV2Entity.toDomainTicketDetail(): OrderTicketDetail =
    OrderTicketDetail(
        id = ticketId.toString(),
        priceInCents = finalPriceInCents,
        barcode = voucherBarcode,
        dealDefinitionId = dealDefinitionId,
        ticketTypeCode = ticketTypeCode,
        loyaltyRecognitionId = loyaltyRecognitionId,
        bookingFeeInCents = this.bookingFee?.finalPriceInCents,
        savedInCents = this.savedInCents
    )

/**
 * A missing ticketDetails gives a null ticket, and missing seats give null rather than an empty
 * list; when seats are present, there may be more than one.
 */
fun OrderTicketV2Entity.toDomain(): OrderTicket =
    OrderTicket(
        ticket = this.ticketDetails?.toDomainTicketDetail(),
        seats = this.seats?.map { it.toDomainSeatDetail() }
    )

/**
 * Unlike the first-version deal mapper, this never returns null, so the id is passed through as it
 * stands; a null hopk becomes empty.
 */
fun OrderSuggestedDealV2Entity.toDomain(): OrderSuggestedDeal =
    OrderSuggestedDeal(
        id = id,
        description = description,
        isSeasonPass = isSeasonPass,
        isTicketUpgrade = isTicketUpgrade,
        limitPerOrder = limitPerOrder,
        requiresLoyalty = requiresLoyalty,
        requiresVoucher = requiresVoucher,
        excludesExistingDeals = excludesExistingDeals,
        excludesExistingDealsAvailable = excludesExistingDealsAvailable,
        hopk = this.hopk.orEmpty()
    )
