package server

import com.google.gson.JsonObject

/**
 * The v2 order calls under <host>/WSVistaWebClient/orders (RestDataV2ApiImpl): create an order and
 * set its tickets and seats for a session, as the seat-first flow does. Orders are kept by Orders;
 * a refused request answers 400 with an errorCode (110: a seat another order holds).
 */
class OrderV2Handler(server: CinemaServer) : ApiHandler(server, "/WSVistaWebClient/orders") {

    init {
        route("POST", "/WSVistaWebClient/orders") { request ->
            val cinemaId = Orders.string(request.json(), "cinemaId")
            if (cinemaId == null || Catalogue.cinema(data, cinemaId) == null) return@route error(ERROR_INVALID, "No such cinema")
            val order = Orders.create(data, cinemaId)
            Reply.ok(JsonObject().apply {
                add("order", JsonObject().apply {
                    addProperty("cinemaId", cinemaId)
                    addProperty("userSessionId", order["userSessionId"].asString)
                })
            })
        }
        route("POST", "/WSVistaWebClient/orders/([^/]+)/sessions/([^/]+)/set-tickets") { request ->
            val (userSessionId, sessionId) = request.groups
            setTickets(userSessionId, sessionId, request.json())
        }
    }

    /**
     * The order's tickets and seats for the session become those asked for: entries with ticket
     * details add a ticket at the price the session sells its type for, and every entry's seats
     * are held (seats without a ticket too). Refused: an unknown order, a type the session does
     * not sell, a seat the screen lacks or another order holds, more tickets than an order may hold.
     */
    private fun setTickets(userSessionId: String, sessionId: String, request: JsonObject): Reply {
        val existing = Orders.get(data, userSessionId)?.takeIf { Orders.status(it) == Orders.OPEN }
                ?: return Reply(404, Reply.GSON.toJson(JsonObject().apply { addProperty("message", "No order $userSessionId") }))
        val cinemaId = existing["cinemaId"].asString
        val session = Orders.session(data, cinemaId, sessionId) ?: return error(ERROR_INVALID, "No session $sessionId")
        val order = Orders.open(data, userSessionId, cinemaId, Orders.ticketingId(session))
        val types = Orders.ticketTypes(data, session, Orders.isMember(data, userSessionId)).associateBy { it["code"].asString }
        val taken = Orders.takenSeats(data, cinemaId, Orders.ticketingId(session), userSessionId)
        val entries = Catalogue.list(request, "tickets")
        val tickets = entries.mapNotNull { it.getAsJsonObject("ticketDetails") }.map { details ->
            types[Orders.string(details, "ticketTypeCode")] ?: return error(ERROR_INVALID, "Ticket type ${Orders.string(details, "ticketTypeCode")} is not sold for this session")
        }
        if (tickets.size > Orders.maxTickets(data, session)) return error(ERROR_INVALID, "At most ${Orders.maxTickets(data, session)} tickets an order")
        val seats = entries.flatMap { Catalogue.list(it, "seats") }.map { chosen ->
            val seat = Orders.seatAt(data, session, chosen["areaNumber"].asInt, chosen["rowIndex"].asInt, chosen["columnIndex"].asInt)
                    ?: return error(ERROR_INVALID, "No such seat")
            if (Orders.seatKey(seat) in taken) return error(ERROR_SEATS_TAKEN, "Seat ${seat["rowId"].asString}${seat["seatNumber"].asString} is taken")
            seat
        }
        if (seats.map(Orders::seatKey).toSet().size != seats.size) return error(ERROR_INVALID, "A seat is chosen twice")
        order.add("tickets", com.google.gson.JsonArray())
        entries.forEach { entry ->
            entry.getAsJsonObject("ticketDetails")?.let { details ->
                Orders.addTicket(order, types.getValue(Orders.string(details, "ticketTypeCode")!!), Orders.string(details, "voucherBarcode"))
            }
        }
        order.add("seats", Catalogue.array(seats))
        Orders.update(order)
        return Reply.ok(Orders.v2(order))
    }

    private fun error(code: Int, message: String) = Reply(400, Reply.GSON.toJson(JsonObject().apply {
        addProperty("errorCode", code)
        addProperty("message", message)
    }))

    companion object {
        const val ERROR_INVALID = 100
        const val ERROR_SEATS_TAKEN = 110
    }
}
