package nz.co.garlerex.android.movie.abc.service

import com.google.inject.Inject
import nz.co.garlerex.android.framework.model.SelectedSeat
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionModifier
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.models.BookingConcession
import nz.co.garlerex.android.movie.abc.models.BookingDeliveryInfo
import nz.co.garlerex.android.movie.abc.models.BookingPayment
import nz.co.garlerex.android.movie.abc.models.BookingPrepareStatus
import nz.co.garlerex.android.movie.abc.models.BookingTicket
import nz.co.garlerex.android.movie.abc.models.BookingTip
import nz.co.garlerex.android.movie.abc.models.Film
import nz.co.garlerex.android.movie.abc.models.Seat
import nz.co.garlerex.android.movie.abc.models.Session
import nz.co.garlerex.android.movie.abc.models.SoldOutStatus
import nz.co.garlerex.android.movie.abc.models.WalletCard
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrlHelper
import nz.co.garlerex.android.movie.mobileApi.models.BookingConcessionEntity
import nz.co.garlerex.android.movie.mobileApi.models.BookingEntity
import nz.co.garlerex.android.movie.mobileApi.models.DeliveryInfoV1Entity
import nz.co.garlerex.android.movie.mobileApi.models.FilmEntity
import nz.co.garlerex.android.movie.mobileApi.models.SessionEntity
import unnamed.MasterPassCard

/** Value of BookingConcession.deliveryOption for a concession delivered to the seat. */
private const val DELIVERY_OPTION_DELIVERY = 1

/** Value of BookingConcession.deliveryOption for a concession picked up at the counter. */
private const val DELIVERY_OPTION_PICKUP = 2

class MappingServiceImpl @Inject constructor(
    private val cdnUrlHelper: CdnUrlHelper
) : MappingService {

    override fun mapBooking(entity: BookingEntity): Booking {
        val booking = Booking()
        booking.vistaBookingId = entity.bookingId
        booking.vistaBookingNumber = entity.bookingNumber
        booking.vistaTransNumber = entity.vistaTransNumber?.toIntOrNull() ?: 0
        booking.bookingReference = entity.bookingNumber
        booking.barcode = entity.barcode
        booking.cinemaId = entity.cinemaId
        booking.loyaltyMemberId = entity.loyaltyMemberId
        booking.creationTime = entity.creationTime
        booking.expiryDate = entity.expiryDate
        booking.totalPurchaseValueCents = entity.totalValueCents
        booking.bookingFeeCents = entity.bookingFeeValueCents.toLong()
        booking.totalSavingsInCents = entity.totalSavingsInCents ?: 0
        booking.loyaltyPointsEarned = entity.loyaltyPointsEarned ?: 0.0
        booking.loyaltyPointsRedeemed = entity.loyaltyPointsRedeemed ?: 0.0
        booking.loyaltyPointsBalance = entity.loyaltyPointsBalance ?: 0.0
        booking.hasBeenRefunded = entity.isRefunded
        booking.LinkedBookingId = entity.linkedBookingId
        booking.orderComment = entity.orderComment
        booking.bookingTip = entity.tip?.let { BookingTip(it.amountInCents) }
        booking.payments = entity.payments.orEmpty().mapTo(mutableListOf()) {
            BookingPayment(it.billingValueCents, it.orderPaymentAmount, it.cardName, it.maskedCardNumber,
                    it.cardType, it.tenderCategory, it.bankReference, it.cardExpiryMonth, it.cardExpiryYear)
        }
        booking.sessions = entity.sessions.orEmpty().mapTo(mutableListOf()) { mapBookingSession(entity, it) }
        booking.concessions = entity.concessions.orEmpty().mapTo(mutableListOf()) { mapBookingConcession(it) }
        booking.deliveryInfo = mapDeliveryInfo(entity)
        return booking
    }

    private fun mapBookingSession(booking: BookingEntity, entity: BookingEntity.Session): Session {
        val session = Session()
        session.id = entity.sessionId
        session.sessionId = entity.sessionId
        session.cinemaId = booking.cinemaId
        session.filmId = entity.filmId
        session.showtime = entity.showtime
        session.endTime = entity.endTime
        session.screenName = entity.screenName
        session.seats = entity.seats.orEmpty().mapTo(mutableListOf()) { seat ->
            Seat(seat.rowId.orEmpty() + seat.seatNumber.orEmpty(), seat.areaNumber?.toString(), seat.rowId, seat.seatNumber, null).apply {
                areaCategoryCode = seat.areaCategoryCode
                areaNumber = seat.areaNumber
                rowIndex = seat.rowIndex
                columnIndex = seat.columnIndex
            }
        }
        session.tickets = entity.tickets.orEmpty().mapTo(mutableListOf()) {
            BookingTicket(it.description.orEmpty(), it.priceInCents, it.loyaltyPointsCost, it.quantity, it.bookingFeeCents)
        }
        session.ticketLoyaltyPoints = entity.tickets.orEmpty().sumOf { it.loyaltyPointsCost * it.quantity }
        return session
    }

    private fun mapBookingConcession(entity: BookingConcessionEntity): BookingConcession {
        val concession = BookingConcession()
        concession.itemId = entity.itemId
        concession.description = entity.description
        concession.quantityBooked = entity.quantity
        concession.quantityRefunded = entity.quantityRefunded
        concession.costInCents = entity.priceInCents
        concession.totalLoyaltyPointsCost = entity.loyaltyPointsCost * entity.quantity
        concession.deliveryOption = if (entity.isDelivery) DELIVERY_OPTION_DELIVERY else DELIVERY_OPTION_PICKUP
        concession.comment = entity.deliveryInfo?.Comment
        concession.deliverySeats = entity.deliveryInfo?.Seats.orEmpty().mapTo(mutableListOf()) {
            BookingConcession.DeliverySeat(it.RowLabel, it.SeatLabel)
        }
        concession.modifiers = entity.modifiers.orEmpty().mapTo(mutableListOf()) {
            ConcessionModifier(
                    modifierId = it.id.orEmpty(),
                    modifierDescription = it.description.orEmpty(),
                    priceInCents = it.priceInCents,
                    retailPriceInCents = it.priceInCents,
                    quantity = it.quantity
            )
        }
        concession.smartModifiers = mapBookingSmartModifiers(entity).toMutableList()
        concession.prepareStatus = BookingPrepareStatus.mapFromBackend(entity.prepareStatus)
        return concession
    }

    /**
     * The seat the first delivered concession goes to, with the session it belongs to; null when
     * nothing is delivered to a seat.
     */
    private fun mapDeliveryInfo(entity: BookingEntity): BookingDeliveryInfo? {
        val seat = entity.concessions.orEmpty()
                .filter { it.isDelivery }
                .firstNotNullOfOrNull { it.deliveryInfo?.Seats?.firstOrNull() }
                ?: return null
        val session = entity.sessions?.firstOrNull()
        return BookingDeliveryInfo(
                sessionId = session?.sessionId,
                filmTitle = session?.filmTitle,
                showtime = session?.showtime,
                endShowtime = session?.endTime,
                screen = session?.screenName,
                row = seat.RowLabel,
                seatNumber = seat.SeatLabel,
                areaNumber = seat.AreaNumber,
                columnIndex = seat.ColumnIndex,
                rowIndex = seat.RowIndex
        )
    }

    override fun mapSession(entity: SessionEntity): Session? {
        val id = entity.id ?: return null
        val session = Session()
        session.id = id
        // The listed id is "<cinemaId>-<sessionId>", the key the order's seat layout is kept under
        session.sessionId = id.removePrefix("${entity.cinemaId}-")
        session.cinemaId = entity.cinemaId
        session.filmId = entity.filmId
        session.cinemaOperatorCode = entity.cinemaOperatorCode
        session.showtime = entity.showtime
        session.endTime = entity.endTime
        session.deliveryEndTime = entity.deliveryEndTime
        session.screenName = entity.screenName
        session.attributeShortNames = entity.attributeShortNames.orEmpty().toMutableList()
        session.isAllocatedSeating = entity.isAllocatedSeating
        session.isDeliverable = entity.isDeliverable
        session.soldOutStatus = when (entity.soldOutStatus) {
            1 -> SoldOutStatus.Almost
            2 -> SoldOutStatus.Full
            else -> SoldOutStatus.No
        }
        return session
    }

    override fun mapFilm(entity: FilmEntity): Film? {
        val id = entity.id ?: return null
        val title = entity.title ?: return null
        return Film(id, title).apply {
            customerRating = entity.customerRating?.let { Film.RatingStatistics(it.count, it.value) }
            customerTrailerRating = entity.customerTrailerRating?.let { Film.LikeStatistics(it.views, it.likes) }
            genreName = entity.genreName
            hoCode = entity.hoCode
            hopk = entity.hopk
            openingDate = entity.openingDate
            advanceBookingDate = entity.advanceBookingDate
            rating = entity.rating
            ratingDescription = entity.ratingDescription
            runTime = entity.runTime
            synopsis = entity.synopsis
            cinemaIds = entity.cinemaIds.orEmpty().toTypedArray()
            cinemaAttributeLinks = entity.cinemaAttributeLinks.orEmpty().map {
                Film.CinemaAttributeLink(it.cinemaId, it.attributeShortNames.orEmpty().toTypedArray())
            }.toTypedArray()
            censorRatingCdnUrl = entity.rating?.let { cdnUrlHelper.createUrlForRatingImage(it) }
            websiteUrl = entity.websiteUrl
            twitterTag = entity.twitterTag
            trailerUrl = entity.trailerUrl
            regionCode = entity.regionCode
            landscapePosterUrl = entity.landscapePosterUrl
            landscapeFallbackUrl = entity.landscapeFallbackUrl
            directors = entity.directors.orEmpty().toTypedArray()
            actors = entity.actors.orEmpty().toTypedArray()
            averageRating = entity.averageRating
            displaySequence = entity.displaySequence
        }
    }

    override fun mapWalletCard(card: MasterPassCard): WalletCard = WalletCard(
            type = WalletCard.WalletCardType.SavedCreditCard,
            cardHolderName = card.CardHolderName,
            maskedCardNumber = card.MaskedCardNumber.orEmpty(),
            cardExpiry = card.CardExpiry,
            cardType = card.CardType,
            accessToken = card.AccessToken
    )

    override fun mapSelectedSeat(seat: DeliveryInfoV1Entity.Seat): SelectedSeat = SelectedSeat().apply {
        RowLabel = seat.RowLabel
        SeatLabelExcludingRow = seat.SeatLabel
        SeatLabel = seat.RowLabel.orEmpty() + seat.SeatLabel.orEmpty()
        AreaNumber = seat.AreaNumber
        ColumnIndex = seat.ColumnIndex
        RowIndex = seat.RowIndex
        IsDeliverable = true
    }
}
