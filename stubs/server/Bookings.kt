package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.ZonedDateTime

/**
 * The bookings of the stand-in, kept in the data under "bookings" (a list), as the mobile API
 * returns them (the app's BookingEntity) plus who owns them:
 *
 *   {"bookingId", "bookingNumber", "vistaTransNumber", "cinemaId", "creationTime",
 *    "loyaltyMemberId": the member's MemberId, or null for a guest, whose booking is kept under
 *    "userSessionId": the user session of the guest's order (never replied),
 *    "barcode", "isRefunded", "isRefundable", "canSwapSeats", "linkedBookingId", "tags": [...],
 *    "sessions": [{"sessionId" (the ticketing id, the catalogue id less "<cinemaId>-"), "filmId",
 *                  "filmTitle", "showtime", "endTime", "screenName",
 *                  "seats": [{"areaNumber", "areaCategoryCode", "rowId", "seatNumber", "rowIndex",
 *                             "columnIndex", "ticketSequenceNumber" (1, 2, ...)}],
 *                  "tickets": [{"ticketTypeCode", "description", "priceInCents", "bookingFeeCents",
 *                               "quantity", "loyaltyPointsCost", "barcode"}]}],
 *    "concessions": [{"itemId", "description", "quantity", "quantityRefunded", "priceInCents",
 *                     "loyaltyPointsCost", "isDelivery"}],
 *    "payments": [{"billingValueCents", "orderPaymentAmount", "cardName", "maskedCardNumber",
 *                  "cardType", "tenderCategory", "bankReference", "cardExpiryMonth", "cardExpiryYear"}],
 *    "tip": {"amountInCents", "taxAmountInCents"},
 *    "pickupNumber": set once the booking is marked collected}
 *
 * A reply computes the rest: the totals (tickets with their booking fees, food and drink, tip),
 * the expiry (the end of its last session, or 14 days after a food and drink order), allocated
 * seating (a session with seats), the child bookings (those linked to it) and the pickup number on
 * its food and drink. The booking holds its seats: those of every booking not refunded are taken
 * (takenSeats); a refund frees them and a seat swap moves them. An order that becomes a booking
 * hands its seats over to it.
 *
 * The data may give a session by "day" (from today) and "time" of the film at the cinema, or by
 * "startsInMinutes" from now, and the creation by "createdDay"; all() dates them on first use, with
 * the catalogue's session id where the catalogue has that session.
 */
object Bookings {

    fun all(data: JsonObject): List<JsonObject> {
        if (!data.has("bookings")) data.add("bookings", JsonArray())
        return Catalogue.list(data, "bookings").onEach { date(data, it) }
    }

    fun find(data: JsonObject, bookingId: String): JsonObject? = all(data).firstOrNull { it.str("bookingId") == bookingId }

    /**
     * The bookings of a user session: those of its member (a member that is not anonymous) and
     * those a guest made under it.
     */
    fun ofUserSession(data: JsonObject, userSessionId: String?): List<JsonObject> {
        val member = member(data, userSessionId)
        return all(data).filter { booking ->
            (member != null && booking.str("loyaltyMemberId") == member) ||
                    (userSessionId != null && booking.str("loyaltyMemberId") == null && booking.str("userSessionId") == userSessionId)
        }
    }

    /** The MemberId of the user session's member, unless it is anonymous. */
    fun member(data: JsonObject, userSessionId: String?): String? {
        val memberId = userSessionId?.let { data.getAsJsonObject("memberSessions")?.get(it) }?.asString ?: return null
        val member = Catalogue.list(data, "members").firstOrNull { it.str("MemberId") == memberId } ?: return null
        return memberId.takeUnless { member["IsAnonymous"]?.asBoolean ?: false }
    }

    /** The booking as the mobile API replies it (BookingEntity). */
    fun entity(data: JsonObject, booking: JsonObject): JsonObject = booking.deepCopy().apply {
        remove("userSessionId")
        val pickupNumber = remove("pickupNumber")
        val tickets = sessions(this).flatMap { Catalogue.list(it, "tickets") }
        val fees = tickets.sumOf { it.int("bookingFeeCents") * it.int("quantity", 1) }
        val concessions = Catalogue.list(this, "concessions")
        addProperty("bookingFeeValueCents", fees)
        addProperty("totalValueCents", tickets.sumOf { it.int("priceInCents") * it.int("quantity", 1) } + fees +
                concessions.sumOf { it.int("priceInCents") * it.int("quantity") } +
                (getAsJsonObject("tip")?.int("amountInCents") ?: 0))
        addProperty("expiryDate", sessions(this).mapNotNull { it.str("endTime") }.maxOrNull()
                ?: Catalogue.iso(ZonedDateTime.parse(str("creationTime")).plusDays(14)))
        add("childBookingIds", Catalogue.array(emptyList()).apply {
            all(data).filter { it.str("linkedBookingId") == str("bookingId") }.forEach { add(it["bookingId"]) }
        })
        if (pickupNumber != null) concessions.forEach { it.add("pickupNumber", pickupNumber) }
        sessions(this).forEach { it.addProperty("isAllocatedSeating", Catalogue.list(it, "seats").isNotEmpty()) }
    }

    fun entities(data: JsonObject, bookings: List<JsonObject>) = Catalogue.array(bookings.map { entity(data, it) })

    /**
     * Refunds the booking and the bookings linked to it, which frees their seats; a booking that
     * is refunded, not refundable or whose session has started is refused with the reason.
     */
    fun refund(data: JsonObject, booking: JsonObject): String? {
        if (booking.bool("isRefunded")) return "This booking has already been refunded."
        if (!booking.bool("isRefundable")) return "This booking can't be refunded."
        if (sessions(booking).any { !ZonedDateTime.parse(it.str("showtime")).isAfter(ZonedDateTime.now()) }) {
            return "This session has started, so the booking can't be refunded."
        }
        (listOf(booking) + all(data).filter { it.str("linkedBookingId") == booking.str("bookingId") }).forEach {
            it.addProperty("isRefunded", true)
            it.addProperty("canSwapSeats", false)
            Catalogue.list(it, "concessions").forEach { concession -> concession.addProperty("quantityRefunded", concession.int("quantity")) }
        }
        return null
    }

    /**
     * Moves the booking's tickets, by their sequence number, to the seats asked for, once: each new
     * seat must be on the screen ("rows" and "seatsPerRow" of the data's screen), in the ticket's
     * area and not taken by another booking. Returns the reason when refused.
     */
    fun swapSeats(data: JsonObject, booking: JsonObject, swaps: List<JsonObject>): String? {
        if (booking.bool("isRefunded") || !booking.bool("canSwapSeats")) return "The seats of this booking can't be changed."
        val session = sessions(booking).firstOrNull() ?: return "This booking has no seats."
        val seats = Catalogue.list(session, "seats")
        val screen = screen(data, booking.str("cinemaId")!!, session.str("filmId")) ?: return "No seat plan for this session."
        val taken = takenSeats(data, booking.str("cinemaId")!!, session.str("sessionId")!!) - seats.map(::seatKey).toSet()
        val moves = swaps.map { swap ->
            val seat = seats.firstOrNull { it.int("ticketSequenceNumber") == swap.int("ticketSequenceNumber") }
                    ?: return "No ticket ${swap.int("ticketSequenceNumber")} in this booking."
            val to = swap.getAsJsonObject("newSeat")
            val (row, column) = to.int("rowIndex") to to.int("columnIndex")
            if (to.int("areaNumber") != seat.int("areaNumber") || row !in 0 until screen.int("rows") ||
                    column !in 0 until screen.int("seatsPerRow")) return "There is no such seat in this area."
            if (seatKey(to.int("areaNumber"), row, column) in taken) return "That seat has been taken."
            seat to to
        }
        val seatsAfter = seats.map { seat -> moves.firstOrNull { it.first === seat }?.let { seatKey(it.second) } ?: seatKey(seat) }
        if (seatsAfter.distinct().size != seatsAfter.size) return "Two tickets can't have one seat."
        moves.forEach { (seat, to) ->
            seat.addProperty("rowIndex", to.int("rowIndex"))
            seat.addProperty("columnIndex", to.int("columnIndex"))
            seat.addProperty("rowId", ('A' + to.int("rowIndex")).toString())
            seat.addProperty("seatNumber", (to.int("columnIndex") + 1).toString())
        }
        booking.addProperty("canSwapSeats", false)
        return null
    }

    /** "area-row-column" of the seats that bookings not refunded hold in the session. */
    fun takenSeats(data: JsonObject, cinemaId: String, sessionId: String): Set<String> =
            all(data).filter { it.str("cinemaId") == cinemaId && !it.bool("isRefunded") }
                    .flatMap { sessions(it) }.filter { it.str("sessionId") == sessionId }
                    .flatMap { Catalogue.list(it, "seats") }.map(::seatKey).toSet()

    /**
     * The bookings carrying the tag (an invitation) as MobileApi.getBookingInfosForTag reads them
     * (BookingTagInfoEntity): one a session, with its seats; refunded ones are left out.
     */
    fun tagInfos(data: JsonObject, tag: String): JsonArray = Catalogue.array(all(data).filter { booking ->
        !booking.bool("isRefunded") && Catalogue.strings(booking, "tags").contains(tag)
    }.flatMap { booking ->
        sessions(booking).map { session ->
            JsonObject().apply {
                addProperty("bookingNumber", booking.str("bookingNumber"))
                addProperty("bookingId", booking.str("bookingId"))
                addProperty("cinemaId", booking.str("cinemaId"))
                addProperty("movieId", session.str("filmId"))
                addProperty("sessionId", session.str("sessionId"))
                add("seats", Catalogue.array(Catalogue.list(session, "seats").map { seat ->
                    JsonObject().apply {
                        addProperty("rowId", seat.str("rowId"))
                        addProperty("number", seat.str("seatNumber"))
                    }
                }))
            }
        }
    })

    /**
     * Marks the booking of the cinema with this number collected (the food and drink to be
     * prepared): its pickup number, the same for a second request. Null when there is no such
     * booking or it has nothing to collect.
     */
    fun markCollected(data: JsonObject, cinemaId: String?, bookingNumber: String?): String? {
        val booking = all(data).firstOrNull { it.str("cinemaId") == cinemaId && it.str("bookingNumber") == bookingNumber }
                ?: return null
        if (booking.bool("isRefunded") || Catalogue.list(booking, "concessions").none { it.int("quantity") > it.int("quantityRefunded") }) return null
        if (booking.str("pickupNumber") == null) {
            val next = all(data).count { it.str("pickupNumber") != null } + 1
            booking.addProperty("pickupNumber", "P%03d".format(next))
        }
        return booking.str("pickupNumber")
    }

    fun sessions(booking: JsonObject): List<JsonObject> = Catalogue.list(booking, "sessions")

    private fun seatKey(seat: JsonObject) = seatKey(seat.int("areaNumber"), seat.int("rowIndex"), seat.int("columnIndex"))

    private fun seatKey(areaNumber: Int, rowIndex: Int, columnIndex: Int) = "$areaNumber-$rowIndex-$columnIndex"

    /** The screen that the data shows the film on at the cinema. */
    private fun screen(data: JsonObject, cinemaId: String, filmId: String?): JsonObject? {
        val number = Catalogue.list(data, "sessionTimes").firstOrNull { it.str("cinemaId") == cinemaId && it.str("filmId") == filmId }
                ?.int("screenNumber") ?: return null
        return Catalogue.list(data, "screens").firstOrNull { it.str("cinemaId") == cinemaId && it.int("screenNumber") == number }
    }

    /** Dates a booking of the data given by days and times (see the top). */
    private fun date(data: JsonObject, booking: JsonObject) {
        val cinemaId = booking.str("cinemaId")!!
        sessions(booking).filter { it.str("showtime") == null }.forEach { session ->
            val film = Catalogue.film(data, session.str("filmId")!!)!!
            val minutes = session.remove("startsInMinutes")?.asLong
            val day = session.remove("day")?.asLong ?: 0
            val time = session.remove("time")?.asString ?: "00:00"
            val showtime = if (minutes != null) ZonedDateTime.now().withSecond(0).withNano(0).plusMinutes(minutes)
                    else Catalogue.at(Catalogue.today().plusDays(day), time)
            // the catalogue's session of the film at that time, as the seat plan and orders know it
            val id = Catalogue.sessions(data).firstOrNull {
                it.str("cinemaId") == cinemaId && it.str("filmId") == film.str("id") && it.str("showtime") == Catalogue.iso(showtime)
            }?.let(Orders::ticketingId)
                    ?: if (minutes != null) "${film.str("hoCode")}-now-${showtime.toLocalTime().toString().replace(":", "")}"
                    else "${film.str("hoCode")}-$day-${time.replace(":", "")}"
            session.addProperty("sessionId", id)
            session.addProperty("filmTitle", film.str("title"))
            session.addProperty("showtime", Catalogue.iso(showtime))
            session.addProperty("endTime", Catalogue.iso(showtime.plusMinutes(film["runTime"].asLong)))
            session.addProperty("screenName", screen(data, cinemaId, film.str("id"))?.str("screenName"))
        }
        booking.remove("createdDay")?.let {
            booking.addProperty("creationTime", Catalogue.iso(Catalogue.at(Catalogue.today().plusDays(it.asLong), "10:00")))
        }
    }

    private fun JsonObject.str(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString

    private fun JsonObject.int(name: String, default: Int = 0): Int = get(name)?.takeIf { !it.isJsonNull }?.asInt ?: default

    private fun JsonObject.bool(name: String): Boolean = get(name)?.takeIf { !it.isJsonNull }?.asBoolean ?: false
}
