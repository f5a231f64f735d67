/*
 * Keeps orders as mutable JsonObjects under data["orders"], keyed by user session id, and works
 * out what each catalogue session sells from its screen and screenTicketing entry. Callers get an
 * order from open() or create(), change its tickets or seats in place, and must then call
 * update(), which stores bookingFeeValueCents and totalValueCents (ticket prices plus booking fees
 * plus FoodAndDrink.total). v1() and v2() read these stored sums instead of recomputing them. A
 * seat is taken if its "area-row-column" seatKey is held by another non-cancelled order of the
 * same cinema and ticketing session, or by Bookings.takenSeats. seatAt() accepts only area 1
 * within the screen's rows and seatsPerRow, so row 0 is labelled A and column 0 is seat 1.
 * theatre() and both replies pair the n-th seat with the n-th ticket by position.
 */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject

/**
 * The orders of the stand-in, kept in the data under "orders" by their user session id, and what
 * a session sells: its ticket types at the prices of its screen and its seats.
 *
 * An order:
 *   {"userSessionId", "cinemaId", "sessionId" (the ticketing id, the catalogue id less "<cinemaId>-"),
 *    "status": "open" | "cancelled" | "completed",
 *    "tickets": [{"id" ("1", "2", ...), "ticketTypeCode", "description", "areaCategoryCode",
 *                 "priceInCents", "bookingFeeInCents", "barcode", "loyaltyRecognitionId"}],
 *    "seats": [{"areaNumber", "areaCategoryCode", "rowIndex", "columnIndex", "rowId", "seatNumber"}],
 *    "nextTicketId", "totalValueCents", "bookingFeeValueCents"}
 * The n-th seat is the n-th ticket's (a seat-first order may hold seats before it has tickets).
 * Every change goes through update(), which sums the order. The seats of every order that is not
 * cancelled (open or completed) are taken for the other orders of the session; cancelling frees them.
 *
 * Other objects extend an order with their own lists (concessions, deals, vouchers, tip, payments) and
 * add them to total(); a completed order keeps its seats. FoodAndDrink adds the concessions, deal
 * vouchers and tip.
 *
 * The data's "screenTicketing" says what each screen sells: its area category, the ticket types
 * (of "ticketTypes") with their prices and booking fees, and the most tickets an order may hold.
 */
object Orders {

    const val OPEN = "open"
    const val CANCELLED = "cancelled"

    fun all(data: JsonObject): JsonObject {
        if (!data.has("orders")) data.add("orders", JsonObject())
        return data.getAsJsonObject("orders")
    }

    fun get(data: JsonObject, userSessionId: String?): JsonObject? =
            userSessionId?.let { all(data).getAsJsonObject(it) }

    /** The user session's open order for the session, a new one if it has none or had another. */
    fun open(data: JsonObject, userSessionId: String, cinemaId: String, sessionId: String): JsonObject {
        val existing = get(data, userSessionId)
        if (existing != null && status(existing) == OPEN && existing.str("cinemaId") == cinemaId &&
                (existing.str("sessionId") == null || existing.str("sessionId") == sessionId)) {
            existing.addProperty("sessionId", sessionId)
            return existing
        }
        val order = JsonObject().apply {
            addProperty("userSessionId", userSessionId)
            addProperty("cinemaId", cinemaId)
            addProperty("sessionId", sessionId)
            addProperty("status", OPEN)
            add("tickets", JsonArray())
            add("seats", JsonArray())
            addProperty("nextTicketId", 1)
        }
        all(data).add(userSessionId, order)
        return update(order)
    }

    /** A new order of the cinema with no session yet (the v2 create order). */
    fun create(data: JsonObject, cinemaId: String): JsonObject {
        val userSessionId = "ORD" + (1000 + all(data).size() + 1)
        return JsonObject().apply {
            addProperty("userSessionId", userSessionId)
            addProperty("cinemaId", cinemaId)
            add("sessionId", JsonNull.INSTANCE)
            addProperty("status", OPEN)
            add("tickets", JsonArray())
            add("seats", JsonArray())
            addProperty("nextTicketId", 1)
        }.also { all(data).add(userSessionId, update(it)) }
    }

    /** Cancels the order: its tickets and seats are dropped and its seats freed. */
    fun cancel(order: JsonObject) {
        order.addProperty("status", CANCELLED)
        order.add("tickets", JsonArray())
        order.add("seats", JsonArray())
        update(order)
    }

    fun status(order: JsonObject): String = order.str("status") ?: OPEN

    fun tickets(order: JsonObject): List<JsonObject> = Catalogue.list(order, "tickets")

    fun seats(order: JsonObject): List<JsonObject> = Catalogue.list(order, "seats")

    /** A ticket of the given type at the price the session sells it for. */
    fun addTicket(order: JsonObject, type: JsonObject, barcode: String? = null) {
        val id = order["nextTicketId"].asInt
        order.addProperty("nextTicketId", id + 1)
        order.getAsJsonArray("tickets").add(JsonObject().apply {
            addProperty("id", id.toString())
            addProperty("ticketTypeCode", type.str("code"))
            addProperty("description", type.str("description"))
            addProperty("areaCategoryCode", type.str("areaCategoryCode"))
            addProperty("priceInCents", type["priceInCents"].asInt)
            addProperty("bookingFeeInCents", type["bookingFeeInCents"]?.asInt ?: 0)
            addProperty("barcode", barcode)
            add("loyaltyRecognitionId", JsonNull.INSTANCE)
        })
    }

    /** Sums the order: its tickets and their booking fees, its food and drink and its tip. */
    fun total(order: JsonObject): Int = tickets(order).sumOf { it["priceInCents"].asInt + it["bookingFeeInCents"].asInt } +
            FoodAndDrink.total(order)

    /** What points may pay of the order: all but its booking fees. */
    fun pointsPayable(order: JsonObject): Int = total(order) - order["bookingFeeValueCents"].asInt

    fun update(order: JsonObject): JsonObject = order.apply {
        addProperty("bookingFeeValueCents", tickets(this).sumOf { it["bookingFeeInCents"].asInt })
        addProperty("totalValueCents", total(this))
    }

    // -- What a session sells ------------------------------------------------------------------

    /** The catalogue's session of the cinema with this ticketing id (or the catalogue's own id). */
    fun session(data: JsonObject, cinemaId: String, sessionId: String): JsonObject? =
            Catalogue.sessions(data).firstOrNull {
                it["cinemaId"].asString == cinemaId && (it["id"].asString == "$cinemaId-$sessionId" || it["id"].asString == sessionId)
            }

    /** The ticketing id of a catalogue session. */
    fun ticketingId(session: JsonObject): String = session["id"].asString.removePrefix(session["cinemaId"].asString + "-")

    fun screen(data: JsonObject, session: JsonObject): JsonObject = Catalogue.list(data, "screens").first {
        it["cinemaId"].asString == session["cinemaId"].asString && it["screenNumber"].asInt == session["screenNumber"].asInt
    }

    fun ticketing(data: JsonObject, session: JsonObject): JsonObject = Catalogue.list(data, "screenTicketing").first {
        it["cinemaId"].asString == session["cinemaId"].asString && it["screenNumber"].asInt == session["screenNumber"].asInt
    }

    /** The most tickets an order of the session may hold. */
    fun maxTickets(data: JsonObject, session: JsonObject): Int = ticketing(data, session)["maxTicketsPerOrder"].asInt

    /**
     * The ticket types the session sells, each with its price, booking fee and area category;
     * those for members only ("membersOnly") are left out unless the buyer is a member.
     */
    fun ticketTypes(data: JsonObject, session: JsonObject, member: Boolean = true): List<JsonObject> {
        val ticketing = ticketing(data, session)
        val types = Catalogue.list(data, "ticketTypes").associateBy { it["code"].asString }
        return Catalogue.list(ticketing, "tickets").mapNotNull { price ->
            val type = types.getValue(price["code"].asString)
            if (type["membersOnly"]?.asBoolean == true && !member) return@mapNotNull null
            type.deepCopy().apply {
                addProperty("priceInCents", price["priceInCents"].asInt)
                addProperty("bookingFeeInCents", price["bookingFeeInCents"]?.asInt ?: 0)
                addProperty("areaCategoryCode", ticketing["areaCategoryCode"].asString)
            }
        }
    }

    /**
     * The ticket types of the session as the app reads them, PascalCase for RESTData (connect)
     * or camelCase for the mobile API. Those for members are listed to everyone, shown to
     * non-members as such (the app offers them to sign in); only a member may buy them.
     */
    fun ticketEntities(data: JsonObject, session: JsonObject, connect: Boolean): List<JsonObject> =
            ticketTypes(data, session).mapIndexed { index, type ->
                val fields = linkedMapOf<String, Any?>(
                        "CinemaId" to session["cinemaId"].asString,
                        "SessionId" to ticketingId(session),
                        "TicketTypeCode" to type["code"].asString,
                        "AreaCategoryCode" to type["areaCategoryCode"].asString,
                        "Description" to type["description"].asString,
                        "LongDescription" to type["longDescription"]?.asString,
                        "IsChildOnlyTicket" to (type["childOnly"]?.asBoolean ?: false),
                        "PriceInCents" to type["priceInCents"].asInt,
                        "DisplaySequence" to index,
                        "IsAvailableForLoyaltyMembersOnly" to (type["membersOnly"]?.asBoolean ?: false),
                        "QuantityAvailablePerOrder" to type["quantityAvailablePerOrder"]?.asInt,
                        "MaxNumberOfTicketsPerOrder" to maxTickets(data, session),
                        "IsThirdPartyMemberTicket" to (type["thirdPartyMembershipName"] != null),
                        "ThirdPartyMembershipName" to type["thirdPartyMembershipName"]?.asString,
                        "IsShowToNonLoyaltyMembers" to (type["membersOnly"]?.asBoolean ?: false)
                )
                JsonObject().apply {
                    fields.forEach { (name, value) ->
                        val key = if (connect) name else name.replaceFirstChar { it.lowercase() }
                        when (value) {
                            is String -> addProperty(key, value)
                            is Number -> addProperty(key, value)
                            is Boolean -> addProperty(key, value)
                        }
                    }
                    add(if (connect) "BookingFee" else "bookingFee", JsonObject().apply {
                        addProperty("FinalPriceInCents", type["bookingFeeInCents"].asInt)
                        addProperty("TaxInCents", 0)
                    })
                }
            }

    /** Whether the user session belongs to a member who signed in (not the anonymous member). */
    fun isMember(data: JsonObject, userSessionId: String?): Boolean {
        val memberId = userSessionId?.let { data.getAsJsonObject("memberSessions")?.get(it) }?.asString ?: return false
        val member = Catalogue.list(data, "members").firstOrNull { it["MemberId"].asString == memberId } ?: return false
        return member["IsAnonymous"]?.asBoolean != true
    }

    fun areaCategory(data: JsonObject, code: String): JsonObject =
            Catalogue.list(data, "areaCategories").first { it["code"].asString == code }

    /** "area-row-column" of a seat given by its position. */
    fun seatKey(areaNumber: Int, rowIndex: Int, columnIndex: Int) = "$areaNumber-$rowIndex-$columnIndex"

    fun seatKey(seat: JsonObject) = seatKey(seat["areaNumber"].asInt, seat["rowIndex"].asInt, seat["columnIndex"].asInt)

    /** The seats that the session's orders other than this user session's hold, and its bookings. */
    fun takenSeats(data: JsonObject, cinemaId: String, sessionId: String, userSessionId: String?): Set<String> =
            all(data).entrySet().map { it.value.asJsonObject }.filter { order ->
                order.str("userSessionId") != userSessionId && status(order) != CANCELLED &&
                        order.str("cinemaId") == cinemaId && order.str("sessionId") == sessionId
            }.flatMap { seats(it).map(::seatKey) }.toSet() + Bookings.takenSeats(data, cinemaId, sessionId)

    /**
     * The seat at a position of the session's screen, with its labels; null where the screen
     * has none.
     */
    fun seatAt(data: JsonObject, session: JsonObject, areaNumber: Int, rowIndex: Int, columnIndex: Int): JsonObject? {
        val screen = screen(data, session)
        if (areaNumber != 1 || rowIndex !in 0 until screen["rows"].asInt || columnIndex !in 0 until screen["seatsPerRow"].asInt) return null
        return JsonObject().apply {
            addProperty("areaNumber", areaNumber)
            addProperty("areaCategoryCode", ticketing(data, session)["areaCategoryCode"].asString)
            addProperty("rowIndex", rowIndex)
            addProperty("columnIndex", columnIndex)
            addProperty("rowId", rowLabel(rowIndex))
            addProperty("seatNumber", (columnIndex + 1).toString())
        }
    }

    private fun rowLabel(rowIndex: Int) = ('A' + rowIndex).toString()

    // -- Replies in the app's models -----------------------------------------------------------

    /**
     * The session's seat layout (Theatre) as the order sees it: seats of other orders are Sold,
     * the order's own Reserved, the rest Empty; the area category asks for a seat a ticket.
     */
    fun theatre(data: JsonObject, session: JsonObject, order: JsonObject?): JsonObject {
        val screen = screen(data, session)
        val rows = screen["rows"].asInt
        val columns = screen["seatsPerRow"].asInt
        val cinemaId = session["cinemaId"].asString
        val taken = takenSeats(data, cinemaId, ticketingId(session), order?.str("userSessionId"))
        val own = order?.let { seats(it).map(::seatKey).toSet() }.orEmpty()
        val code = ticketing(data, session)["areaCategoryCode"].asString
        val tickets = order?.let { o -> tickets(o).count { it.str("areaCategoryCode") == code } } ?: 0
        return JsonObject().apply {
            add("AreaCategories", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("AreaCategoryCode", code)
                    addProperty("Name", areaCategory(data, code)["name"].asString)
                    addProperty("SeatsToAllocate", tickets)
                    addProperty("SeatsAllocatedCount", minOf(own.size, tickets))
                    addProperty("SeatsNotAllocatedCount", maxOf(tickets - own.size, 0))
                    addProperty("IsInSeatDeliveryEnabled", session["isDeliverable"].asBoolean)
                    addProperty("Hopk", code)
                    add("SelectedSeats", JsonArray().apply { order?.let { seats(it) }.orEmpty().forEach { add(position(it)) } })
                })
            })
            add("Areas", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("Number", 1)
                    addProperty("AreaCategoryCode", code)
                    addProperty("Description", areaCategory(data, code)["name"].asString)
                    addProperty("IsAllocatedSeating", session["isAllocatedSeating"].asBoolean)
                    addProperty("ColumnCount", columns)
                    addProperty("RowCount", rows)
                    addProperty("Left", 0.0)
                    addProperty("Top", 10.0)
                    addProperty("Width", 100.0)
                    addProperty("Height", 90.0)
                    add("Rows", JsonArray().apply {
                        for (row in 0 until rows) add(JsonObject().apply {
                            addProperty("PhysicalName", rowLabel(row))
                            add("Seats", JsonArray().apply {
                                for (column in 0 until columns) add(JsonObject().apply {
                                    val key = seatKey(1, row, column)
                                    val status = when (key) {
                                        in taken -> "Sold"
                                        in own -> "Reserved"
                                        else -> "Empty"
                                    }
                                    addProperty("Id", (column + 1).toString())
                                    add("Position", position(1, row, column))
                                    addProperty("Priority", 0)
                                    addProperty("Status", status)
                                    addProperty("OriginalStatus", "Empty")
                                })
                            })
                        })
                    })
                })
            })
            addProperty("BoundaryLeft", 0.0)
            addProperty("BoundaryRight", 100.0)
            addProperty("BoundaryTop", 0.0)
            addProperty("ScreenStart", 10.0)
            addProperty("ScreenWidth", 80.0)
        }
    }

    fun soldOut(data: JsonObject, session: JsonObject): Boolean {
        val screen = screen(data, session)
        return takenSeats(data, session["cinemaId"].asString, ticketingId(session), null).size >=
                screen["rows"].asInt * screen["seatsPerRow"].asInt
    }

    private fun position(seat: JsonObject) = position(seat["areaNumber"].asInt, seat["rowIndex"].asInt, seat["columnIndex"].asInt)

    private fun position(areaNumber: Int, rowIndex: Int, columnIndex: Int) = JsonObject().apply {
        addProperty("AreaNumber", areaNumber)
        addProperty("RowIndex", rowIndex)
        addProperty("ColumnIndex", columnIndex)
    }

    /**
     * The order as RESTTicketing returns it (OrderResponse): the n-th ticket with the n-th seat;
     * with the data, the deals it may take.
     */
    fun v1(order: JsonObject, data: JsonObject? = null): JsonObject = JsonObject().apply {
        val seats = seats(order)
        addProperty("UserSessionId", order.str("userSessionId"))
        addProperty("CinemaId", order.str("cinemaId"))
        addProperty("BookingFeeValueCents", order["bookingFeeValueCents"].asInt)
        addProperty("TotalValueCents", order["totalValueCents"].asInt)
        addProperty("LoyaltyPointsPayableValueInCents", pointsPayable(order))
        add("Sessions", JsonArray().apply {
            if (order.str("sessionId") != null) add(JsonObject().apply {
                addProperty("SessionId", order.str("sessionId"))
                add("Tickets", JsonArray().apply {
                    tickets(order).forEachIndexed { index, ticket ->
                        add(JsonObject().apply {
                            addProperty("Id", ticket.str("id"))
                            addProperty("TicketTypeCode", ticket.str("ticketTypeCode"))
                            addProperty("FinalPriceCents", ticket["priceInCents"].asInt)
                            addProperty("Barcode", ticket.str("barcode"))
                            addProperty("LoyaltyRecognitionId", ticket.str("loyaltyRecognitionId"))
                            add("BookingFee", JsonObject().apply {
                                addProperty("FinalPriceInCents", ticket["bookingFeeInCents"].asInt)
                                addProperty("TaxInCents", 0)
                            })
                            addProperty("AmountSavedCents", 0)
                            seats.getOrNull(index)?.let { seat ->
                                addProperty("SeatAreaNumber", seat["areaNumber"].asInt)
                                addProperty("SeatAreaCatCode", seat.str("areaCategoryCode"))
                                addProperty("SeatRowIndex", seat["rowIndex"].asInt)
                                addProperty("SeatColumnIndex", seat["columnIndex"].asInt)
                                addProperty("SeatRowId", seat.str("rowId"))
                                addProperty("SeatNumber", seat.str("seatNumber"))
                            }
                        })
                    }
                })
            })
        })
        FoodAndDrink.addToV1(this, order, data)
    }

    /**
     * The order as the v2 calls return it (OrderV2Response): each ticket with its seat, then the
     * seats held without a ticket; with the data, the deals it may take.
     */
    fun v2(order: JsonObject, data: JsonObject? = null): JsonObject = JsonObject().apply {
        val tickets = tickets(order)
        val seats = seats(order)
        add("order", JsonObject().apply {
            addProperty("userSessionId", order.str("userSessionId"))
            addProperty("cinemaId", order.str("cinemaId"))
            addProperty("bookingFeeTotalValueInCents", order["bookingFeeValueCents"].asInt)
            addProperty("totalValueInCents", order["totalValueCents"].asInt)
            addProperty("loyaltyPointsPayableValueInCents", pointsPayable(order))
            add("sessions", JsonArray().apply {
                if (order.str("sessionId") != null) add(JsonObject().apply {
                    addProperty("id", order.str("sessionId"))
                    add("inSeatDeliveryFee", JsonNull.INSTANCE)
                    add("tickets", JsonArray().apply {
                        for (index in 0 until maxOf(tickets.size, seats.size)) add(JsonObject().apply {
                            val ticket = tickets.getOrNull(index)
                            add("ticketDetails", ticket?.let {
                                JsonObject().apply {
                                    addProperty("ticketId", it["id"].asString.toInt())
                                    addProperty("ticketTypeCode", it.str("ticketTypeCode"))
                                    addProperty("finalPriceInCents", it["priceInCents"].asInt)
                                    addProperty("voucherBarcode", it.str("barcode"))
                                    addProperty("loyaltyRecognitionId", it.str("loyaltyRecognitionId"))
                                    add("bookingFee", JsonObject().apply {
                                        addProperty("finalPriceInCents", it["bookingFeeInCents"].asInt)
                                        addProperty("taxInCents", 0)
                                        addProperty("bookingStatus", 0)
                                    })
                                    addProperty("savedInCents", 0)
                                }
                            } ?: JsonNull.INSTANCE)
                            add("seats", JsonArray().apply {
                                seats.getOrNull(index)?.let { seat ->
                                    add(JsonObject().apply {
                                        addProperty("areaCategoryCode", seat.str("areaCategoryCode"))
                                        addProperty("areaNumber", seat["areaNumber"].asInt)
                                        addProperty("rowIndex", seat["rowIndex"].asInt)
                                        addProperty("columnIndex", seat["columnIndex"].asInt)
                                        addProperty("rowDisplay", seat.str("rowId"))
                                        addProperty("columnDisplay", seat.str("seatNumber"))
                                    })
                                }
                            })
                        })
                    })
                })
            })
        })
        add("suggestedDeals", FoodAndDrink.suggestedDeals(data, order, connect = false))
    }

    private fun JsonObject.str(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString

    fun string(item: JsonElement?, name: String): String? = item?.asJsonObject?.get(name)?.takeIf { !it.isJsonNull }?.asString
}
