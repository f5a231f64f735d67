package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * WSVistaWebClient's RESTTicketing.svc (RestTicketingApiImpl), the order's tickets and seats:
 * add and remove tickets, validate third party member tickets, the order's seat data, its chosen
 * seats, and cancelling it. Orders are kept by Orders; Result is the number the app reads as
 * ResultCode, ExtendedResultCode the name its GsonHolder reads.
 */
class RestTicketingHandler(server: CinemaServer) : ApiHandler(server, "/WSVistaWebClient/RESTTicketing.svc") {

    init {
        route("POST", "/WSVistaWebClient/RESTTicketing.svc/order/tickets") { request -> Reply.ok(addTickets(request.json())) }
        route("DELETE", "/WSVistaWebClient/RESTTicketing.svc/order/tickets") { request -> Reply.ok(removeTickets(request.json())) }
        route("POST", "/WSVistaWebClient/RESTTicketing.svc/order/validate/membertickets") { request ->
            Reply.ok(validateMemberTickets(request.json()))
        }
        route("POST", "/WSVistaWebClient/RESTTicketing.svc/order/seats/get") { request -> Reply.ok(seatData(request.json())) }
        route("POST", "/WSVistaWebClient/RESTTicketing.svc/order/seats") { request -> Reply.ok(setSeats(request.json())) }
        route("POST", "/WSVistaWebClient/RESTTicketing.svc/order/cancel") { request ->
            Orders.get(data, string(request.json(), "UserSessionId"))?.let { Orders.cancel(it) }
            Reply.ok(result(RESULT_OK))
        }
    }

    /**
     * Adds the tickets asked for to the user session's order for the session (a new order when
     * it has none), each at the price the session sells its type for. Refused: a type the session
     * does not sell, more of a type than it allows an order, more tickets than an order may hold,
     * or more than the seats the other orders leave free.
     */
    private fun addTickets(request: JsonObject): JsonObject {
        val cinemaId = string(request, "CinemaId") ?: return failure(RESULT_ERROR, "InvalidRequestData", "No cinema")
        val session = string(request, "SessionId")?.let { Orders.session(data, cinemaId, it) }
                ?: return failure(RESULT_ERROR, "SessionUnavailable", "The session is not on sale")
        val userSessionId = string(request, "UserSessionId") ?: return failure(RESULT_ERROR, "InvalidRequestData", "No user session")
        val types = Orders.ticketTypes(data, session, Orders.isMember(data, userSessionId)).associateBy { it["code"].asString }
        val wanted = Catalogue.list(request, "TicketTypes").flatMap { line ->
            val type = types[string(line, "TicketTypeCode")]
                    ?: return failure(RESULT_ERROR, "TicketTypeNotFound", "Ticket type ${string(line, "TicketTypeCode")} is not sold for this session")
            List(line["Qty"]?.asInt ?: 1) { type to string(line, "OptionalBarcode")?.takeIf { it.isNotEmpty() } }
        }
        val held = Orders.get(data, userSessionId)?.takeIf {
            Orders.status(it) == Orders.OPEN && Orders.string(it, "sessionId") == Orders.ticketingId(session)
        }?.let { order -> Orders.tickets(order).map { it["ticketTypeCode"].asString } }.orEmpty()
        val codes = held + wanted.map { it.first["code"].asString }
        codes.groupingBy { it }.eachCount().forEach { (code, count) ->
            val limit = types[code]?.get("quantityAvailablePerOrder")?.asInt ?: Int.MAX_VALUE
            if (count > limit) {
                return failure(RESULT_ERROR, "InvalidRequestData", "At most $limit ${types.getValue(code)["description"].asString} tickets an order")
            }
        }
        if (codes.size > Orders.maxTickets(data, session)) {
            return failure(RESULT_ERROR, "InvalidRequestData", "At most ${Orders.maxTickets(data, session)} tickets an order")
        }
        val screen = Orders.screen(data, session)
        val free = screen["rows"].asInt * screen["seatsPerRow"].asInt -
                Orders.takenSeats(data, cinemaId, Orders.ticketingId(session), userSessionId).size
        if (codes.size > free) {
            return failure(RESULT_SEATS_UNAVAILABLE, "SeatsUnavailable", "Only $free seats are left")
        }
        val order = Orders.open(data, userSessionId, cinemaId, Orders.ticketingId(session))
        wanted.forEach { (type, barcode) -> Orders.addTicket(order, type, barcode) }
        Orders.update(order)
        return result(RESULT_OK).apply {
            addProperty("ExtendedResultCode", "OK")
            add("Order", Orders.v1(order))
            add("SeatLayoutData", Orders.theatre(data, session, order))
        }
    }

    /** Takes the tickets of the given ids (and the seats they held) out of the order. */
    private fun removeTickets(request: JsonObject): JsonObject {
        val order = openOrder(string(request, "UserSessionId")) ?: return failure(RESULT_ERROR, "OrderDoesNotExist", "No order")
        val ids = Catalogue.list(request, "TicketRemovals").flatMap { Catalogue.strings(it, "Tickets") }
        val tickets = Orders.tickets(order)
        if (ids.any { id -> tickets.none { it["id"].asString == id } }) {
            return failure(RESULT_ERROR, "InvalidRequestData", "The order has no such ticket")
        }
        val seats = Orders.seats(order)
        val kept = tickets.indices.filter { tickets[it]["id"].asString !in ids }
        order.add("tickets", Catalogue.array(kept.map { tickets[it] }))
        order.add("seats", Catalogue.array(kept.mapNotNull { seats.getOrNull(it) }))
        Orders.update(order)
        return result(RESULT_OK).apply { add("Order", Orders.v1(order)) }
    }

    /**
     * A third party member card may buy a member ticket type when the data knows the card for
     * that membership and the session's orders leave it enough of its tickets a session.
     */
    private fun validateMemberTickets(request: JsonObject): JsonObject {
        val cinemaId = string(request, "CinemaId")
        val session = cinemaId?.let { id -> string(request, "SessionId")?.let { Orders.session(data, id, it) } }
                ?: return memberTicketsRefused("The session is not on sale")
        val types = Orders.ticketTypes(data, session, Orders.isMember(data, string(request, "UserSessionId"))).associateBy { it["code"].asString }
        val approvals = JsonArray()
        for (line in Catalogue.list(request, "TicketTypes")) {
            val type = types[string(line, "TicketTypeCode")] ?: return memberTicketsRefused("The ticket type is not sold for this session")
            val card = line.getAsJsonObject("ThirdPartyMemberScheme")?.let { string(it, "MemberCard") }
            val member = Catalogue.list(data, "thirdPartyMembers").firstOrNull {
                it["cardNumber"].asString == card && it["membershipName"].asString == type["thirdPartyMembershipName"]?.asString
            } ?: return memberTicketsRefused("The card $card is not a member card for ${type["description"].asString}")
            val used = Orders.all(data).entrySet().map { it.value.asJsonObject }
                    .filter { Orders.status(it) != Orders.CANCELLED && Orders.string(it, "sessionId") == Orders.ticketingId(session) &&
                            Orders.string(it, "userSessionId") != string(request, "UserSessionId") }
                    .sumOf { order -> Orders.tickets(order).count { Orders.string(it, "barcode") == card } }
            val quantity = line["Qty"]?.asInt ?: 1
            if (used + quantity > member["ticketsPerSession"].asInt) {
                return memberTicketsRefused("The card $card has no more tickets for this session")
            }
            approvals.add(JsonObject().apply {
                addProperty("TicketTypeCode", type["code"].asString)
                addProperty("MemberCard", card)
                addProperty("Qty", quantity)
            })
        }
        return result(RESULT_OK).apply { add("MemberTicketApprovals", approvals) }
    }

    /** The session's seat layout as the user session's order sees it. */
    private fun seatData(request: JsonObject): JsonObject {
        val cinemaId = string(request, "CinemaId")
        val session = cinemaId?.let { id -> string(request, "SessionId")?.let { Orders.session(data, id, it) } }
                ?: return failure(RESULT_ERROR, "SessionUnavailable", "The session is not on sale")
        val order = openOrder(string(request, "UserSessionId"))?.takeIf { Orders.string(it, "sessionId") == Orders.ticketingId(session) }
        return result(RESULT_OK).apply {
            if (request["ReturnOrder"]?.asBoolean == true && order != null) add("Order", Orders.v1(order))
            add("SeatLayoutData", Orders.theatre(data, session, order))
            addProperty("SeatsNotAllocated", order != null && Orders.seats(order).size < Orders.tickets(order).size)
        }
    }

    /**
     * The order's seats become the ones chosen: a seat each ticket, seats of the screen in the
     * tickets' area, none that another order holds. A refusal returns the order as it stands.
     */
    private fun setSeats(request: JsonObject): JsonObject {
        val reply = chooseSeats(request)
        if (reply["Result"].asInt != RESULT_OK) openOrder(string(request, "UserSessionId"))?.let { reply.add("Order", Orders.v1(it)) }
        return reply
    }

    private fun chooseSeats(request: JsonObject): JsonObject {
        val order = openOrder(string(request, "UserSessionId")) ?: return failure(RESULT_ERROR, "OrderDoesNotExist", "No order")
        val session = Orders.session(data, Orders.string(order, "cinemaId")!!, Orders.string(order, "sessionId")!!)
                ?: return failure(RESULT_ERROR, "SessionUnavailable", "The session is not on sale")
        if (string(request, "SessionId") != Orders.ticketingId(session)) {
            return failure(RESULT_ERROR, "InvalidRequestData", "The order is for another session")
        }
        val taken = Orders.takenSeats(data, session["cinemaId"].asString, Orders.ticketingId(session), Orders.string(order, "userSessionId"))
        val seats = Catalogue.list(request, "SelectedSeats").map { chosen ->
            val seat = Orders.seatAt(data, session, chosen["AreaNumber"].asInt, chosen["RowIndex"].asInt, chosen["ColumnIndex"].asInt)
                    ?.takeIf { it["areaCategoryCode"].asString == string(chosen, "AreaCategoryCode") }
                    ?: return failure(RESULT_ERROR, "SelectedSeatsInvalidForTickets", "No such seat")
            if (Orders.seatKey(seat) in taken) return failure(RESULT_SEATS_UNAVAILABLE, "SeatsUnavailable", "Seat ${seat["rowId"].asString}${seat["seatNumber"].asString} is taken")
            seat
        }
        if (seats.map(Orders::seatKey).toSet().size != seats.size || seats.size != Orders.tickets(order).size) {
            return failure(RESULT_ERROR, "SelectedSeatsInvalidForTickets", "Choose one seat for each ticket")
        }
        order.add("seats", Catalogue.array(seats))
        Orders.update(order)
        return result(RESULT_OK).apply {
            add("Order", Orders.v1(order))
            add("SeatLayoutData", Orders.theatre(data, session, order))
        }
    }

    private fun openOrder(userSessionId: String?): JsonObject? = Orders.get(data, userSessionId)?.takeIf { Orders.status(it) == Orders.OPEN }

    private fun memberTicketsRefused(message: String) = result(RESULT_MEMBER_TICKET_NOT_APPROVED).apply { addProperty("ErrorDescription", message) }

    private fun failure(result: Int, extendedResult: String, message: String) = result(result).apply {
        addProperty("ExtendedResultCode", extendedResult)
        addProperty("ErrorDescription", message)
    }

    private fun result(code: Int) = JsonObject().apply { addProperty("Result", code) }

    private fun string(item: JsonObject, name: String) = Orders.string(item, name)

    companion object {
        const val RESULT_OK = 0
        const val RESULT_ERROR = 1
        const val RESULT_SEATS_UNAVAILABLE = 8
        const val RESULT_MEMBER_TICKET_NOT_APPROVED = 59
    }
}
