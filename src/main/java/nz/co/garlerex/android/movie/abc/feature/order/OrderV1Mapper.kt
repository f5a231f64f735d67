package nz.co.garlerex.android.movie.abc.feature.order

import nz.co.garlerex.android.framework.service.responses.OrderDealVoucherEntity
import unnamed.OrderResponse
import unnamed.OrderSuggestedDealEntity
import nz.co.garlerex.android.framework.service.responses.OrderTicketEntity
import nz.co.garlerex.android.movie.abc.models.InSeatDeliveryFee

/**
 * Maps [OrderResponse] into an [Order].
 */
fun OrderResponse.toDomain(): Order =
    Order(
        userSessionId = this.UserSessionId,
        cinemaId = this.CinemaId,
        bookingFeeInCents = this.BookingFeeValueCents,
        session = this.Sessions?.firstOrNull()?.let { session ->
            OrderSession(
                id = session.SessionId,
                inSeatDeliveryFee = InSeatDeliveryFee.convert(session.InSeatDeliveryFee)
            )
        },
        tickets = this.Sessions?.flatMap { session ->
            session.Tickets.orEmpty().toList()
        }?.map { it.toDomain() }.orEmpty(),
        suggestedDeals = this.SuggestedDeals.mapNotNull { it.toDomain() },
        loyaltyPointsPayableValueInCents = this.LoyaltyPointsPayableValueInCents,
        dealVouchers = this.DealVouchers.mapNotNull { it.toDomain() }
    )

/**
 * Yields a seat only when all six seat fields are present; one missing field, such as a null
 * seatAreaCatCode, discards the whole seat.
 */
private fun OrderTicketEntity.toDomainSeatDetail(): OrderSeatDetail? =
    if (this.seatRowIndex == null ||
        this.seatColumnIndex == null ||
        this.seatNumber == null ||
        this.seatRowId == null ||
        this.seatAreaNumber == null ||
        this.seatAreaCatCode == null
    ) {
        null
    } else {
        // The display fields are copied across as they stand: seatRowId becomes rowLabel and
        // seatNumber becomes columnLabel.
        OrderSeatDetail(
            rowIndex = this.seatRowIndex,
            columnIndex = this.seatColumnIndex,
            rowLabel = this.seatRowId,
            columnLabel = this.seatNumber,
            areaNumber = this.seatAreaNumber,
            areaCategoryCode = this.seatAreaCatCode
        )
    }

/**
 * The price comes from the final price in cents, and the booking fee from the nested fee's final
 * price; the booking fee stays null when the entity has no fee.
 */
private fun OrderTicketEntity.toDomainTicketDetail(): OrderTicketDetail =
    OrderTicketDetail(
        id = id,
        priceInCents = finalPriceCents,
        barcode = barcode,
        dealDefinitionId = dealDefinitionId,
        ticketTypeCode = ticketTypeCode,
        loyaltyRecognitionId = loyaltyRecognitionId,
        bookingFeeInCents = this.bookingFee?.finalPriceInCents,
        savedInCents = this.amountSavedCents
    )

/**
 * Each first-version ticket carries at most one seat, so seats is a one-element list, or null when
 * the seat fields are incomplete.
 */
fun OrderTicketEntity.toDomain(): OrderTicket =
    OrderTicket(
        ticket = toDomainTicketDetail(),
        seats = toDomainSeatDetail()?.let {
            listOf(it)
        }
    )

/**
 * Returns null when the deal has no id, so the order mapper's mapNotNull drops it; a null HOPK
 * becomes empty.
 */
fun OrderSuggestedDealEntity.toDomain(): OrderSuggestedDeal? =
    if (id == null) null else OrderSuggestedDeal(
        id = id,
        description = description,
        isSeasonPass = isSeasonPass,
        isTicketUpgrade = isTicketUpgrade,
        limitPerOrder = limitPerOrder,
        requiresLoyalty = requiresLoyalty,
        requiresVoucher = requiresVoucher,
        excludesExistingDeals = excludesExistingDeals,
        excludesExistingDealsAvailable = excludesExistingDealsAvailable,
        hopk = this.HOPK.orEmpty()
    )

fun OrderDealVoucherEntity.toDomain(): OrderDealVoucher? {
    // Each elvis returns null from the function as soon as barcode or dealDefinitionId is missing,
    // so redemptions is not evaluated for such a voucher.
    return OrderDealVoucher(barcode = this.barcode ?: return null, dealDefinitionId = this.dealDefinitionId ?: return null, redemptions = redemptions)
}
