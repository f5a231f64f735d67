/*
 * Extension functions on Booking and BookingConcession that decide what the app may offer for a
 * booking: whether it is past, whether food can be added, help requested, an order started, a
 * refund, share, invite or rating offered, and how its screen and seat text is built. Most checks
 * read the first session when there is one and otherwise fall back to the booking's delivery info,
 * so concession-only bookings are judged by their delivery showtime and seat. Time checks compare
 * DateTime.now() against a showtime shifted by a number of seconds. Answers that need services
 * come back as an RxJava Single or a jdeferred Promise, and the rest are plain booleans.
 */
@file:JvmName("BookingUtilsKt")

package nz.co.garlerex.android.movie.abc.utils

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.IBookingCollectionService
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dataprovider.settings.FoodAndDrinkMode
import nz.co.garlerex.android.movie.abc.dataprovider.settings.TicketingSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.bookings.BookingsRepository
import nz.co.garlerex.android.movie.abc.feature.featuremanager.FeatureManager
import nz.co.garlerex.android.movie.abc.feature.ratings.IRatingSettingsService
import nz.co.garlerex.android.movie.abc.models.Booking
import nz.co.garlerex.android.movie.abc.models.BookingConcession
import nz.co.garlerex.android.movie.abc.models.BookingPrepareStatus
import nz.co.garlerex.android.movie.abc.models.Seat
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.ConcessionItemDeliveryModeHelper
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.utils.SeatUtils
import nz.co.garlerex.android.movie.abc.ui.views.BookingRowSpec
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject
import org.joda.time.DateTime

/**
 * A booking counts as past once its expiry date is before now or once it has been refunded, so a
 * refunded booking reads as past even before it expires.
 */
fun Booking.isPast(): Boolean = this.expiryDate.isBeforeNow || this.hasBeenRefunded

/**
 * Checks whether this booking is for the same session as another booking.
 * If the other booking is not concession only:
 *  true when either booking has no sessions, otherwise the first sessions of both must have the same screen name,
 *  show time and session id.
 * If the other booking is concession only:
 *  when the other booking has delivery info, both bookings must have the same show time, screen, area, row and seat number.
 *  @return true if both bookings have the same session or the same delivery info (if any)
 */
fun Booking.hasSameSessionCompareTo(booking: Booking): Boolean {
    if (!booking.isConcessionOnly) {
        if (this.sessions.isNotEmpty() && booking.sessions.isNotEmpty()) {
            return (this.sessions[0].screenName == booking.sessions[0].screenName)
                    && (this.sessions[0].showtime.isEqual(booking.sessions[0].showtime))
                    && (this.sessions[0].sessionId == booking.sessions[0].sessionId)
        }

        return true
    } else {
        if (booking.deliveryInfo != null) {
            if (this.deliveryInfo == null) return false

            // Two null showtimes count as equal, while a null against a set showtime does not;
            // when both are set, isEqual compares the instants.
            val sameShowtime = if (this.deliveryInfo.showtime == null) {
                booking.deliveryInfo.showtime == null
            } else if (booking.deliveryInfo.showtime != null) {
                this.deliveryInfo.showtime!!.isEqual(booking.deliveryInfo.showtime)
            } else {
                false
            }

            return sameShowtime
                    && (this.deliveryInfo.screen == booking.deliveryInfo.screen)
                    && (this.deliveryInfo.area == booking.deliveryInfo.area)
                    && (this.deliveryInfo.row == booking.deliveryInfo.row)
                    && (this.deliveryInfo.seatNumber == booking.deliveryInfo.seatNumber)
        }
    }

    return true
}

/**
 * These filters sort concessions by preparation status; a status that is in neither list passes
 * neither filter.
 */
val FILTER_CONCESSION_WAITING: (BookingConcession) -> Boolean = { concession -> concession.isWaitingStatus() }
val FILTER_CONCESSION_COMPLETED: (BookingConcession) -> Boolean = { concession -> concession.isCompletedStatus() }

/**
 * The pickup and delivery filters are complements on deliveryOption == 1, so each concession
 * passes exactly one of them.
 */
val FILTER_CONCESSION_PICKUP: (BookingConcession) -> Boolean = { concession -> concession.deliveryOption != 1 }
val FILTER_CONCESSION_DELIVERY: (BookingConcession) -> Boolean = { concession -> concession.deliveryOption == 1 }

/**
 * Keeps only seats with both a row label and a seat label, and returns an empty list when
 * getSession(null) gives no session or no seats.
 */
fun Booking.getAllocatedSeats(): List<Seat> =
        this.getSession(null)
                ?.seats
                ?.filter { !it.rowLabel.isNullOrEmpty() && !it.seatLabel.isNullOrEmpty() }
                ?: emptyList()

/**
 * The screen comes from the first session, else from the delivery screen, else is empty. Each row
 * line of each non-empty row then appends ", ", the row text, the row, ", ", the seat text and the
 * formatted seat line.
 */
fun Booking.buildScreenAndSeatInfo(stringResources: StringResources): String {
    val screenName = if (this.sessions.isNullOrEmpty().not()) this.sessions[0].screenName else this.deliveryInfo?.screen ?: ""

    val seatInfo = StringBuilder()
    this.findSeatSpecs().filter { it.row.isNotEmpty() }.forEach { spec ->
        spec.seats.forEach { rowLine ->
            seatInfo.append(", ")
            seatInfo.append(stringResources.getString(R.string.delivery_seat_row))
            seatInfo.append(" ")
            seatInfo.append(spec.row)
            seatInfo.append(", ")
            seatInfo.append(stringResources.getString(R.string.delivery_seat_seat))
            seatInfo.append(" ")
            seatInfo.append(SeatUtils.formatRowLine(rowLine, " "))
        }
    }

    // The seat text already begins with ", ", so it is appended straight after the screen name.
    return screenName + (if (seatInfo.isNotEmpty()) seatInfo.toString() else "")
}

/**
 * Wraps a synchronous check in a Single: food must be enabled and at least one of delivery or
 * pickup must be allowed.
 */
fun Booking.canAddConcession(uiFlowSettings: UiFlowSettings): Single<Boolean> {
    return Single.create {
        it.onSuccess(this.isFoodEnabled(uiFlowSettings) && (canDelivery(uiFlowSettings) || canPickup(uiFlowSettings)))
    }
}

/**
 * Help is offered only when the booking checks and the GET_HELP feature flag for the booking's
 * cinema are both true; Single.zip waits for both and fails if either source fails.
 */
fun Booking.canGetHelp(bookingsRepository: BookingsRepository, featureManager: FeatureManager, loyaltyService: LoyaltyService): Single<Boolean> {

    val notRefundedNorPickUpOnlyNorPast = when {
        // Linked bookings are judged by their parent booking, which is fetched with the member id
        // only while a loyalty member is logged in.
        this.isLinkedBooking -> {
            val memberId = if (loyaltyService.isMemberLoggedIn) loyaltyService.loyaltyMemberId else null

            // The parent must not be past, refunded or pickup-only, and must be within 1800
            // seconds of its start or already started; the unallocated-seating rule below is not
            // applied to it.
            bookingsRepository.getParentBooking(this.vistaBookingId, memberId)
                    .map { !it.isPast() && !it.hasBeenRefunded && !it.isPickUpOnlyConcessionBooking() && it.isSessionStarted(1800) }
        }
        else -> {
            // An unallocated-seating booking qualifies only if it is delivery-only.
            Single.just(
                    !this.isPast() && !this.hasBeenRefunded && !this.isPickUpOnlyConcessionBooking()
                            && (!this.isUnallocatedSeatingBooking() || this.isDeliveryOnlyConcessionBooking())
                            && this.isSessionStarted(1800)
            )
        }
    }


    val featureState = featureManager.getFeature(FeatureManager.FeatureType.GET_HELP, this.cinema?.id)

    return Single.zip(
            notRefundedNorPickUpOnlyNorPast,
            featureState,
            BiFunction { notRefundedNorPickUpOnlyNorPast: Boolean, featureState: Boolean -> notRefundedNorPickUpOnlyNorPast && featureState })
}


/**
 * Unlike getScreenName, this never falls back to the delivery info.
 */
fun Booking.findScreenName(): String = if (this.sessions.isNullOrEmpty().not()) this.sessions[0].screenName ?: "" else ""

/**
 * Groups the first session's seats into row specs through SeatUtils.prepareRowLineMap. With no
 * sessions it builds one seat from the delivery area, row and seat number, and with neither it
 * returns an empty list.
 */
fun Booking.findSeatSpecs(): List<BookingRowSpec> {

    val rowLines = ArrayList<BookingRowSpec>()

    if (this.sessions.isNullOrEmpty().not()) {
        this.sessions[0]?.run {
            val rowLineMap = SeatUtils.prepareRowLineMap(seats)
            rowLineMap.keys.forEach {
                rowLines.add(BookingRowSpec(it, rowLineMap[it]))
            }
        }
    } else if (this.deliveryInfo != null) {
        this.deliveryInfo?.run {
            val seats = ArrayList<Seat>()

            // Delivery info holds only one seat, so the map has at most one row; seatNumber must
            // be non-null here or !! throws.
            seats.add(Seat(this.seatNumber!!, this.area, this.row, this.seatNumber, true))

            val rowLineMap = SeatUtils.prepareRowLineMap(seats)
            rowLineMap.keys.forEach {
                rowLines.add(BookingRowSpec(it, rowLineMap[it]))
            }
        }
    }

    return rowLines
}

/**
 * True once now plus the given seconds has reached the showtime and, for sessions, while now is
 * still before the end time. With 600 seconds, a 19:00 show and a 21:00 end: at 18:45 the shifted
 * time is 18:55, which is before 19:00, so the result is false; at 18:52 it is true; at 21:00 it
 * is false.
 */
fun Booking.isInUpdateTimeSpan(stopBookingUpdateTimeInSeconds: Int): Boolean {

    if (!this.isConcessionOnly) {
        if (this.sessions.isNullOrEmpty().not()) {
            val session = this.getSession(null)
            val showtime: DateTime = session.showtime
            val endTime: DateTime = session.endTime

            val now = DateTime.now()
            val currentTime = now.plusSeconds(stopBookingUpdateTimeInSeconds)

            return !(currentTime < showtime || now >= endTime)
        }
        return false
    } else {
        this.deliveryInfo?.run {
            // A concession-only booking with no delivery info or no delivery showtime is never in
            // the span.
            val showtime = this.showtime ?: return false

            val currentTime = DateTime.now().plusSeconds(stopBookingUpdateTimeInSeconds)

            return (currentTime < showtime || isPast()).not()
        }
    }

    return false
}

/**
 * Linked and delivery-only bookings are never unallocated. Otherwise a booking with no session or
 * no seats counts as unallocated, and one with seats counts only when no seat has both a row label
 * and a seat label.
 */
fun Booking.isUnallocatedSeatingBooking(): Boolean {

    if (!this.isLinkedBooking && !this.isDeliveryOnlyConcessionBooking()) {
        if (!this.sessions.isEmpty() && !this.getSession(null).seats.isEmpty()) {
            return (this.getSession(null)
                    .seats.none { !it.rowLabel.isNullOrEmpty() && !it.seatLabel.isNullOrEmpty() })
        }

        return true
    }

    return false
}

/**
 * True once now reaches the start time minus the given seconds, using the first session's showtime
 * or else the delivery showtime. With 1800 seconds and a 20:00 show it turns true at 19:30 and
 * stays true after that; with no known showtime it is false.
 */
fun Booking.isSessionStarted(beforeStartWithInSecond: Int): Boolean {

    if (this.sessions.isNullOrEmpty().not()) {
        val startTime = this.getSession(null).showtime
        val now = DateTime.now()
        return now.compareTo(startTime.minusSeconds(beforeStartWithInSecond)) >= 0

    } else if (this.deliveryInfo != null && this.deliveryInfo.showtime != null) {
        val startTime = this.deliveryInfo.showtime!!
        val now = DateTime.now()
        return now.compareTo(startTime.minusSeconds(beforeStartWithInSecond)) >= 0
    }

    return false
}

/**
 * True when the showtime lies in (now - before, now + after]: the show starts no later than after
 * seconds from now and began less than before seconds ago.
 */
fun Booking.isCurrentTimeWithinSessionStartRange(beforeStartOffsetSeconds: Int, afterStartOffsetSeconds: Int): Boolean {
    if (!this.sessions.isNullOrEmpty()) {
        val showTime = this.getSession(null).showtime
        val sessionStartTime = DateTime.now()
        return sessionStartTime.plusSeconds(afterStartOffsetSeconds) >= showTime
                && sessionStartTime.minusSeconds(beforeStartOffsetSeconds) < showTime
    }

    return false
}

fun Booking.isSessionStartWithin(seconds: Long) : Boolean {
    // With a zero lower offset the show must still be in the future: 3600 accepts a show 59
    // minutes away but not one that began a minute ago. The Long is narrowed with toInt.
    return isCurrentTimeWithinSessionStartRange(0, seconds.toInt())
}

/**
 * Uses the session id from getSession(null), else the delivery info's session id, else null.
 */
fun Booking.getSessionId(): String? =
        if (this.getSession(null) != null) this.getSession(null).sessionId else this.deliveryInfo?.sessionId

fun Booking.getScreenName(): String {
    return when {
        this.sessions.isNullOrEmpty().not() -> this.sessions[0]?.screenName ?: ""
        else -> this.deliveryInfo?.screen ?: ""
    }
}


/**
 * Resolves false at once for refunded bookings; otherwise the eligibility check below decides.
 * When withStatusCheck is set, the collection status is fetched and a failed lookup rejects the
 * promise.
 */
fun Booking.canStartMyOrder(bookingCollectionService: IBookingCollectionService, ticketingSettings: TicketingSettings, withStatusCheck: Boolean = true, forConcessionsOnly: Boolean = false): Promise<Boolean, Throwable, Void> {

    if (this.hasBeenRefunded) {
        return Promises.resolve(false)
    }

    var deferred = DeferredObject<Boolean, Throwable, Void>()

    // session has to start within the next hour
    val canStartMyOrder = ticketingSettings.isStartMyOrderEnabled() && !this.isPast()
            && ConcessionItemDeliveryModeHelper.includeItemsForPickUp(this)
            && (this.isConcessionOnly || forConcessionsOnly || this.isSessionStartWithin(3600L))

    // Concession-only bookings and calls with forConcessionsOnly skip the one-hour window; with
    // withStatusCheck off, eligibility alone resolves the promise.
    if (canStartMyOrder) {
        if (withStatusCheck) {
            bookingCollectionService.getCollectionStatus(this)
                    .then {
                        // A null status resolves true; otherwise only a null or empty pickup
                        // number resolves true.
                        deferred.resolve(if (it == null) true else it.pickUpNumber.isNullOrEmpty())
                    }
                    .fail {
                        deferred.reject(it)
                    }
        } else {
            deferred.resolve(true)
        }
    } else {
        deferred.resolve(false)
    }

    return deferred.promise()
}

fun Booking.canRefund(): Boolean {
    return this.isRefundable && !this.hasBeenRefunded
}

/**
 * Sharing needs the setting on, a session, and a booking that is neither concession-only nor
 * refunded; an expired booking that was not refunded can still be shared.
 */
fun Booking.canShare(uiFlowSettings: UiFlowSettings): Boolean {
    return uiFlowSettings.isSocialSharingEnabled() && this.getSession(null) != null
            && !this.isConcessionOnly && !this.hasBeenRefunded
}

/**
 * Invites need sharing on, a session, a booking that is not concession-only with at least one tag,
 * a booking that is not past, and a non-empty invite URL.
 */
fun Booking.canInvite(uiFlowSettings: UiFlowSettings): Boolean {
    return uiFlowSettings.isSocialSharingEnabled() && this.getSession(null) != null
            && !this.isConcessionOnly
            && this.tags != null && !this.tags.isEmpty() && !this.isPast()
            && !uiFlowSettings.getInviteUrl().isEmpty()
}

/**
 * Rating is offered only once the booking is past and not refunded, and only when the rating
 * service enables it for this booking.
 */
fun Booking.canRateVisit(rattingSettingsService: IRatingSettingsService): Single<Boolean> {
    return Single.create {
        val canRate = rattingSettingsService.isExperienceRatingFeatureEnabledForBooking(this)
        && this.isPast() && !this.hasBeenRefunded
        it.onSuccess(canRate)
    }
}

fun Booking.shouldAskForInvite(uiFlowSettings: UiFlowSettings) : Boolean {
    // Asks only when there are no child bookings, and a null list counts as none.
    return  canInvite(uiFlowSettings) && (this.childBookingIds == null || this.childBookingIds.size <= 0)
}

/**
 * Food needs a booking that is not past, refunded or concession-only, a food mode other than
 * disabled, and a cinema flagged with concessions; a missing cinema gives false through orFalse.
 */
private fun Booking.isFoodEnabled(uiFlowSettings: UiFlowSettings): Boolean {
    return !this.isPast() && !this.hasBeenRefunded &&
            (uiFlowSettings.foodAndDrinkMode != FoodAndDrinkMode.FOODANDDRINKDISABLED)
            && !this.isConcessionOnly && this.getCinema()?.hasConcessions.orFalse()
}

/**
 * Pickup is refused by the mode, by missing sessions, or when the first session's operator at a
 * known cinema lacks pickup concessions; an unknown cinema or operator does not block it.
 */
private fun Booking.canPickup(uiFlowSettings: UiFlowSettings): Boolean {

    if (uiFlowSettings.foodAndDrinkMode == FoodAndDrinkMode.INSEATDELIVERYONLY
            || uiFlowSettings.foodAndDrinkMode == FoodAndDrinkMode.FOODANDDRINKDISABLED) {

        return false
    }

    if (this.sessions.isNullOrEmpty()) {
        return false
    } else {
        val cinema = this.getCinema()
        val operator = cinema?.getCinemaOperatorById(this.sessions[0].cinemaOperatorCode)

        val cantPickup = cinema != null && operator != null && !operator.hasPickupConcessions
        if (cantPickup) return false
    }

    return true
}

/**
 * Follows the same rules as canPickup for delivery, but the final answer also needs the booking's
 * isDeliverable flag.
 */
private fun Booking.canDelivery(uiFlowSettings: UiFlowSettings): Boolean {

    if (uiFlowSettings.foodAndDrinkMode == FoodAndDrinkMode.COUNTERPICKUPONLY
            || uiFlowSettings.foodAndDrinkMode == FoodAndDrinkMode.FOODANDDRINKDISABLED) {

        return false
    }

    if (this.sessions.isNullOrEmpty()) {
        return false
    } else {

        val cinema = this.getCinema()
        val operator = cinema?.getCinemaOperatorById(this.sessions[0].cinemaOperatorCode)

        val cantDeliver = cinema != null && operator != null && !operator.hasDeliveryConcessions
        if (cantDeliver) return false
    }

    return this.isDeliverable
}

fun BookingConcession.isWaitingStatus() =
        listOf(BookingPrepareStatus.NOT_STARTED, BookingPrepareStatus.STARTED, BookingPrepareStatus.MADE).contains(this.prepareStatus)

fun BookingConcession.isCompletedStatus() =
        listOf(BookingPrepareStatus.UNKNOWN, BookingPrepareStatus.COLLECTED, BookingPrepareStatus.DELIVERED).contains(this.prepareStatus)

/**
 * Compares two seat lists by their seat values regardless of order: the sizes must match and, once
 * both are sorted by seat, every position must hold equal values.
 */
private fun isSeatsEqual(seats: List<Seat>, others: List<Seat>) : Boolean = when {
    seats.size != others.size -> false
    else -> {
        val list1 = seats.sortedBy { it.seat }.map { seat -> seat.seat }
        val list2 = others.sortedBy { other -> other.seat }.map { seat -> seat.seat }
        list1.indices.none { i -> list1[i] != list2[i] }
    }
}
