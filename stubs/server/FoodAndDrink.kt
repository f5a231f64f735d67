package server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import kotlin.math.roundToInt

/**
 * Food and drink, deals, vouchers and the tip of the stand-in's orders (see Orders).
 *
 * The data: "concessionTabs" (id, name, the items of the tab in order), "concessionItems" (an item,
 * the cinemas that sell it, its price, whether it is delivered to the seat or picked up, its
 * modifier groups, its smart modifiers (ingredients; an extra costs its price) and the most that
 * all orders may hold of it, "quantityAvailable"), "concessionRecommendations" (the items offered
 * to the customer at a cinema), "deals" (a ticket of a type and an item at a deal price: fixed
 * price, a reduction or a percentage off, in the app's DealGroupTicketComponentDiscountType; one a
 * ticket up to "limitPerOrder", or one a redemption of a deal voucher where "requiresVoucher"),
 * "dealVouchers" (barcode, status, the deals on it, its redemptions) and "ticketVouchers"
 * (TicketVouchers': barcode, cinemas, the tickets it pays for; here also its "redemptions", one
 * if not given).
 *
 * An order gains:
 *   "concessions": [{"itemId", "headOfficeItemCode", "description", "quantity", "deliveryOption",
 *                    "deliveryInfo", "modifiers": [{"modifierItemId", "description", "priceInCents",
 *                    "quantity"}], "smartModifiers": [{"smartModifierItemId", "modification"}],
 *                    "smartModifierExtras": [{"smartModifierItemId", "side", "priceInCents"}],
 *                    "priceInCents" (the item's), "finalPriceCents" (after its deal),
 *                    "dealDefinitionId", "dealDescription", "voucherBarcode"}]
 *   "dealVouchers": [{"barcode", "dealDefinitionId", "redemptions"}]
 *   "tipInCents"
 * Each line's value is (finalPriceCents + its modifiers + its extras) x quantity; the order's
 * total adds the lines and the tip to the tickets. Deals are applied when the concessions are set
 * or a deal voucher comes or goes: each deal covers as many units of its item as the order has
 * tickets of its type (at most its limit) or redemptions of its vouchers, a line split where a
 * deal covers part of it.
 */
object FoodAndDrink {

    const val SOLD_OUT = "164"

    // -- The menu -------------------------------------------------------------------------------

    fun items(data: JsonObject, cinemaId: String): List<JsonObject> =
            Catalogue.list(data, "concessionItems").filter { cinemaId in Catalogue.strings(it, "cinemaIds") }

    fun item(data: JsonObject, cinemaId: String, itemId: String?): JsonObject? = items(data, cinemaId).firstOrNull { it["id"].asString == itemId }

    /** How many of the item all orders but the given one hold (open or completed). */
    fun held(data: JsonObject, itemId: String, exceptUserSessionId: String?): Int =
            Orders.all(data).entrySet().map { it.value.asJsonObject }
                    .filter { Orders.status(it) != Orders.CANCELLED && Orders.string(it, "userSessionId") != exceptUserSessionId }
                    .flatMap { lines(it) }.filter { it["itemId"].asString == itemId }.sumOf { it["quantity"].asInt }

    /**
     * The cinema's tabs (GetConcessionItemsGroupedByTabsResponse), each with the items it sells
     * there; an item with a limit says how many are left.
     */
    fun tabs(data: JsonObject, cinemaId: String): JsonObject {
        if (Catalogue.cinema(data, cinemaId) == null) return JsonObject().apply {
            add("concessionTabs", JsonArray())
            addProperty("responseCode", 50)
            addProperty("errorDescription", "No cinema $cinemaId")
        }
        val items = items(data, cinemaId).associateBy { it["id"].asString }
        return JsonObject().apply {
            add("concessionTabs", Catalogue.array(Catalogue.list(data, "concessionTabs").mapNotNull { tab ->
                val tabItems = Catalogue.strings(tab, "itemIds").mapNotNull { items[it] }.map { itemEntity(data, it) }
                if (tabItems.isEmpty()) null else JsonObject().apply {
                    addProperty("id", tab["id"].asInt)
                    addProperty("name", tab["name"].asString)
                    add("concessionItems", Catalogue.array(tabItems))
                }
            }))
            addProperty("responseCode", 0)
            addProperty("errorDescription", "")
        }
    }

    private fun itemEntity(data: JsonObject, item: JsonObject) = item.deepCopy().apply {
        remove("cinemaIds")
        remove("quantityAvailable")?.let { limit ->
            add("sellingLimits", JsonObject().apply {
                add("indefiniteLimit", JsonObject().apply {
                    addProperty("quantityAvailable", maxOf(limit.asInt - held(data, item["id"].asString, null), 0))
                })
            })
        }
    }

    /**
     * The items offered to the customer at the cinema (ConcessionRecommendationApiResponse), less
     * those that can't be delivered or picked up when the request leaves those out.
     */
    fun recommendations(data: JsonObject, request: Request): JsonObject {
        val cinemaId = request.param("cinemaId").orEmpty()
        val noDelivery = request.param("excludeUnavailableDelivery")?.toBoolean() ?: false
        val noPickup = request.param("excludeUnavailablePickup")?.toBoolean() ?: false
        return JsonObject().apply {
            add("concessions", Catalogue.array(Catalogue.list(data, "concessionRecommendations").filter { it["cinemaId"].asString == cinemaId }.mapNotNull { offer ->
                val item = item(data, cinemaId, offer["itemId"].asString) ?: return@mapNotNull null
                if (noDelivery && !flag(item, "isAvailableForInSeatDelivery") || noPickup && !flag(item, "isAvailableForPickupAtCounter")) return@mapNotNull null
                JsonObject().apply {
                    addProperty("id", item["id"].asString)
                    add("modifiers", Catalogue.array(Catalogue.strings(offer, "modifiers").map { id -> JsonObject().apply { addProperty("id", id) } }))
                    add("smartModifiers", JsonArray())
                    add("smartModifierExtras", Catalogue.array(Catalogue.strings(offer, "smartModifierExtras").map { id ->
                        JsonObject().apply { addProperty("id", id); addProperty("isSide", false) }
                    }))
                }
            }))
        }
    }

    // -- The order's concessions ----------------------------------------------------------------

    fun lines(order: JsonObject): List<JsonObject> = Catalogue.list(order, "concessions")

    fun vouchers(order: JsonObject): List<JsonObject> = Catalogue.list(order, "dealVouchers")

    private fun lineValue(line: JsonObject): Int = (line["finalPriceCents"].asInt +
            Catalogue.list(line, "modifiers").sumOf { it["priceInCents"].asInt * it["quantity"].asInt } +
            Catalogue.list(line, "smartModifierExtras").sumOf { it["priceInCents"].asInt }) * line["quantity"].asInt

    /** The order's food and drink and its tip, which Orders adds to its tickets. */
    fun total(order: JsonObject): Int = lines(order).sumOf(::lineValue) + (order["tipInCents"]?.asInt ?: 0)

    /**
     * The user session's open order of the cinema (RESTTicketing's AddConcessionsRequest): its
     * concessions become those asked for (added to them unless ReplaceExistingConcessions), each
     * at the price of the data. Refused: an item the cinema does not sell, a modifier the item
     * lacks or a group chosen outside its least and most, delivery to the seat of an item that
     * is not delivered, and more of an item than the other orders leave (ErrorCode 164 each).
     */
    fun setConcessions(data: JsonObject, request: JsonObject): JsonObject {
        val cinemaId = Orders.string(request, "CinemaId") ?: return failure("InvalidRequestData", "No cinema")
        val userSessionId = Orders.string(request, "UserSessionId") ?: return failure("InvalidRequestData", "No user session")
        val order = orderFor(data, userSessionId, cinemaId, Orders.string(request, "SessionId"))
                ?: return failure("SessionUnavailable", "The session is not on sale")
        val lines = mutableListOf<JsonObject>()
        for (wanted in Catalogue.list(request, "Concessions")) {
            val item = item(data, cinemaId, Orders.string(wanted, "ItemId"))
                    ?: return failure("InvalidRequestData", "Item ${Orders.string(wanted, "ItemId")} is not sold here")
            lines += line(item, wanted) ?: return failure("InvalidRequestData", "Choose the modifiers of ${item["description"].asString}")
        }
        if (request["ReplaceExistingConcessions"]?.asBoolean != true) lines.addAll(0, lines(order))
        val soldOut = lines.groupBy { it["itemId"].asString }.filter { (itemId, itemLines) ->
            val limit = item(data, cinemaId, itemId)!!["quantityAvailable"]?.asInt ?: return@filter false
            itemLines.sumOf { it["quantity"].asInt } > limit - held(data, itemId, userSessionId)
        }.keys
        if (soldOut.isNotEmpty()) return failure("InvalidRequestData", "Sold out").apply {
            add("FailedConcessions", Catalogue.array(soldOut.map { id ->
                JsonObject().apply { addProperty("ItemId", id); addProperty("ErrorCode", SOLD_OUT) }
            }))
        }
        Orders.string(request.getAsJsonObject("InSeatOrderDeliveryInfo"), "Comment")?.let { order.addProperty("deliveryComment", it) }
        order.add("concessions", Catalogue.array(lines))
        applyDeals(data, order)
        return ok(data, order)
    }

    private fun orderFor(data: JsonObject, userSessionId: String, cinemaId: String, sessionId: String?): JsonObject? {
        if (sessionId != null) {
            val session = Orders.session(data, cinemaId, sessionId) ?: return null
            return Orders.open(data, userSessionId, cinemaId, Orders.ticketingId(session))
        }
        // food on its own: the user session's open order of the cinema, or a new one
        Orders.get(data, userSessionId)?.takeIf { Orders.status(it) == Orders.OPEN && Orders.string(it, "cinemaId") == cinemaId }?.let { return it }
        return JsonObject().apply {
            addProperty("userSessionId", userSessionId)
            addProperty("cinemaId", cinemaId)
            add("sessionId", JsonNull.INSTANCE)
            addProperty("status", Orders.OPEN)
            add("tickets", JsonArray())
            add("seats", JsonArray())
            addProperty("nextTicketId", 1)
        }.also { Orders.all(data).add(userSessionId, Orders.update(it)) }
    }

    /** An order line of the item as asked for, or null if its modifiers don't fit the item. */
    private fun line(item: JsonObject, wanted: JsonObject): JsonObject? {
        val groups = Catalogue.list(item, "modifierGroups")
        val chosen = Catalogue.list(wanted, "Modifiers")
        val modifiers = chosen.map { modifier ->
            val id = Orders.string(modifier, "ModifierItemId")
            groups.flatMap { Catalogue.list(it, "modifiers") }.firstOrNull { it["id"].asString == id } ?: return null
        }
        for (group in groups) {
            val ids = Catalogue.list(group, "modifiers").map { it["id"].asString }
            val count = chosen.filter { Orders.string(it, "ModifierItemId") in ids }.sumOf { it["Quantity"].asInt }
            if (count < (group["minimumQuantity"]?.asInt ?: 0) || count > (group["maximumQuantity"]?.asInt ?: Int.MAX_VALUE)) return null
        }
        val smart = Catalogue.list(item, "smartModifiers").associateBy { it["id"].asString }
        val smartChosen = Catalogue.list(wanted, "SmartModifiers") + Catalogue.list(wanted, "SmartModifierExtras")
        if (smartChosen.any { Orders.string(it, "SmartModifierItemId") !in smart }) return null
        val delivery = wanted["DeliveryOption"]?.asInt ?: 0
        if (delivery == 1 && !flag(item, "isAvailableForInSeatDelivery") || delivery == 2 && !flag(item, "isAvailableForPickupAtCounter")) return null
        return JsonObject().apply {
            addProperty("itemId", item["id"].asString)
            addProperty("headOfficeItemCode", Orders.string(item, "headOfficeItemCode"))
            addProperty("description", item["description"].asString)
            addProperty("quantity", wanted["Quantity"].asInt)
            addProperty("deliveryOption", delivery)
            add("deliveryInfo", wanted["DeliveryInfo"] ?: JsonNull.INSTANCE)
            add("modifiers", Catalogue.array(chosen.mapIndexed { index, modifier ->
                JsonObject().apply {
                    addProperty("modifierItemId", modifiers[index]["id"].asString)
                    addProperty("description", modifiers[index]["description"].asString)
                    addProperty("priceInCents", modifiers[index]["priceInCents"].asInt)
                    addProperty("quantity", modifier["Quantity"].asInt)
                }
            }))
            add("smartModifiers", Catalogue.array(Catalogue.list(wanted, "SmartModifiers").map { it.deepCopy() }))
            add("smartModifierExtras", Catalogue.array(Catalogue.list(wanted, "SmartModifierExtras").map { extra ->
                JsonObject().apply {
                    addProperty("smartModifierItemId", Orders.string(extra, "SmartModifierItemId"))
                    add("side", extra["Side"] ?: JsonNull.INSTANCE)
                    addProperty("priceInCents", smart.getValue(Orders.string(extra, "SmartModifierItemId")!!)["priceInCents"].asInt)
                }
            }))
            addProperty("priceInCents", item["priceInCents"].asInt)
        }
    }

    // -- Deals ----------------------------------------------------------------------------------

    fun deals(data: JsonObject, cinemaId: String?): List<JsonObject> =
            Catalogue.list(data, "deals").filter { cinemaId in Catalogue.strings(it, "cinemaIds") }

    /** How many units of its item the deal may cover in the order. */
    private fun dealUnits(deal: JsonObject, order: JsonObject): Int =
            if (deal["requiresVoucher"]?.asBoolean == true) {
                vouchers(order).filter { it["dealDefinitionId"].asString == deal["id"].asString }.sumOf { it["redemptions"].asInt }
            } else {
                minOf(Orders.tickets(order).count { it["ticketTypeCode"].asString == deal["ticketTypeCode"].asString },
                        deal["limitPerOrder"]?.asInt ?: Int.MAX_VALUE)
            }

    fun dealPrice(deal: JsonObject, priceInCents: Int): Int {
        val value = deal["discountValue"].asDouble
        return maxOf(when (deal["discountType"].asInt) {
            1 -> (value * 100).roundToInt()
            2 -> (priceInCents - value * 100).roundToInt()
            3 -> (priceInCents - value * 1e-2 * priceInCents).roundToInt()
            else -> priceInCents
        }, 0)
    }

    /** Prices the order's lines afresh: each deal takes the units it may cover, splitting lines. */
    fun applyDeals(data: JsonObject, order: JsonObject) {
        // merge the lines split by an earlier pricing
        var lines: List<JsonObject> = lines(order).map { line ->
            line.deepCopy().apply { listOf("finalPriceCents", "dealDefinitionId", "dealDescription", "voucherBarcode").forEach { remove(it) } }
        }.fold(mutableListOf<JsonObject>()) { merged, line ->
            val same = merged.firstOrNull { it.deepCopy().apply { remove("quantity") } == line.deepCopy().apply { remove("quantity") } }
            if (same == null) merged.add(line) else same.addProperty("quantity", same["quantity"].asInt + line["quantity"].asInt)
            merged
        }.onEach { it.addProperty("finalPriceCents", it["priceInCents"].asInt) }
        for (deal in deals(data, Orders.string(order, "cinemaId"))) {
            var units = dealUnits(deal, order)
            lines = lines.flatMap { line ->
                if (units == 0 || line["itemId"].asString != deal["concessionItemId"].asString || line.has("dealDefinitionId")) return@flatMap listOf(line)
                val covered = minOf(units, line["quantity"].asInt)
                units -= covered
                val dealLine = line.deepCopy().apply {
                    addProperty("quantity", covered)
                    addProperty("finalPriceCents", dealPrice(deal, line["priceInCents"].asInt))
                    addProperty("dealDefinitionId", deal["id"].asString)
                    addProperty("dealDescription", deal["description"].asString)
                    vouchers(order).firstOrNull { it["dealDefinitionId"].asString == deal["id"].asString }?.let { addProperty("voucherBarcode", it["barcode"].asString) }
                }
                val rest = line["quantity"].asInt - covered
                listOf(dealLine) + if (rest > 0) listOf(line.deepCopy().apply { addProperty("quantity", rest) }) else emptyList()
            }
        }
        order.add("concessions", Catalogue.array(lines))
        Orders.update(order)
    }

    /**
     * The deals the order may still take (suggested deals): those of its cinema with a ticket
     * type it holds, not bought with vouchers, each saying how many more it covers.
     */
    fun suggestedDeals(data: JsonObject?, order: JsonObject, connect: Boolean): JsonArray {
        if (data == null) return JsonArray()
        return Catalogue.array(deals(data, Orders.string(order, "cinemaId")).filter { deal ->
            deal["requiresVoucher"]?.asBoolean != true && dealUnits(deal, order) > 0
        }.map { deal ->
            val used = lines(order).filter { Orders.string(it, "dealDefinitionId") == deal["id"].asString }.sumOf { it["quantity"].asInt }
            named(connect, linkedMapOf(
                    "Id" to deal["id"].asString,
                    "Description" to deal["description"].asString,
                    "IsSeasonPass" to false,
                    "IsTicketUpgrade" to false,
                    "LimitPerOrder" to deal["limitPerOrder"]?.asInt,
                    "RequiresLoyalty" to false,
                    "RequiresVoucher" to false,
                    "ExcludesExistingDeals" to true,
                    "ExcludesExistingDealsAvailable" to maxOf(dealUnits(deal, order) - used, 0)
            )).apply { addProperty(if (connect) "HOPK" else "hopk", deal["hopk"].asString) }
        })
    }

    /**
     * RESTTicketing's deal suggestions for tickets and concessions not yet in an order
     * (DealSuggestionsRequest): the deals of the cinema whose ticket type is asked for, less the
     * units of their items that the concessions asked about (those taken under a deal) hold.
     */
    fun dealSuggestions(data: JsonObject, request: JsonObject): JsonObject {
        val cinemaId = Orders.string(request, "CinemaId")
        val probe = JsonObject().apply {
            addProperty("cinemaId", cinemaId)
            add("tickets", Catalogue.array(Catalogue.list(request, "Sessions").flatMap { Catalogue.list(it, "TicketTypes") }.flatMap { type ->
                List(type["Quantity"]?.asInt ?: 0) { JsonObject().apply { addProperty("ticketTypeCode", Orders.string(type, "TicketTypeCode")) } }
            }))
            add("concessions", Catalogue.array(Catalogue.list(request, "Concessions").mapNotNull { concession ->
                val deal = deals(data, cinemaId).firstOrNull { it["concessionItemId"].asString == Orders.string(concession, "ItemId") && !it.has("requiresVoucher") }
                        ?: return@mapNotNull null
                JsonObject().apply {
                    addProperty("itemId", deal["concessionItemId"].asString)
                    addProperty("quantity", concession["Quantity"]?.asInt ?: 0)
                    addProperty("dealDefinitionId", deal["id"].asString)
                }
            }))
        }
        return JsonObject().apply {
            addProperty("Result", 0)
            add("SuggestedDeals", suggestedDeals(data, probe, connect = true))
        }
    }

    /** A deal's groups (DealDetailsResponse): its ticket, one at most, and its item at the deal price. */
    fun dealDetails(data: JsonObject, cinemaId: String, dealId: String): Reply {
        val deal = deals(data, cinemaId).firstOrNull { it["id"].asString == dealId } ?: return Reply.notFound("No deal $dealId at cinema $cinemaId")
        fun range() = JsonObject().apply { addProperty("MinimumRequired", 1); addProperty("MaximumAvailable", 1) }
        return Reply.ok(JsonObject().apply {
            addProperty("Result", 0)
            addProperty("DealDefinitionId", deal["id"].asString)
            add("DealGroups", JsonArray().apply {
                if (deal.has("ticketTypeCode")) add(JsonObject().apply {
                    addProperty("Id", 1)
                    addProperty("DealGroupDescription", "Ticket")
                    add("AcceptanceCriteria", JsonObject().apply { add("QuantityRange", range()) })
                    add("Components", JsonObject().apply {
                        add("Tickets", JsonArray().apply {
                            add(JsonObject().apply {
                                addProperty("DiscountType", 0)
                                addProperty("DiscountValue", 0)
                                addProperty("TicketTypeCode", deal["ticketTypeCode"].asString)
                                addProperty("OrderedQuantity", 1)
                            })
                        })
                    })
                })
                add(JsonObject().apply {
                    addProperty("Id", 2)
                    addProperty("DealGroupDescription", "Food")
                    add("AcceptanceCriteria", JsonObject().apply { add("QuantityRange", range()) })
                    add("Components", JsonObject().apply {
                        add("Concessions", JsonArray().apply {
                            add(JsonObject().apply {
                                addProperty("DiscountType", deal["discountType"].asInt)
                                addProperty("DiscountValue", deal["discountValue"].asDouble)
                                addProperty("ConcessionCode", deal["concessionItemId"].asString)
                                addProperty("OrderedQuantity", 1)
                            })
                        })
                    })
                })
            })
        })
    }

    /**
     * Discounts on the order's tickets (ApplyDiscountsRequest): each ticket named by its id costs
     * the price that "ticketDiscounts" gives its type under the code. Refused: a ticket the order
     * lacks or a code its type has no price under (InvalidRequestData), and a discount that the
     * session's orders have used up ("discounts", maxPerSession; DealCannotBeApplied).
     */
    fun applyDiscounts(data: JsonObject, request: JsonObject): JsonObject {
        val order = Orders.get(data, Orders.string(request, "UserSessionId"))?.takeIf { Orders.status(it) == Orders.OPEN }
                ?: return failure("OrderDoesNotExist", "No order")
        val cinemaId = Orders.string(order, "cinemaId")
        val wanted = Catalogue.list(request, "TicketDiscounts").map { discount ->
            val ticket = Orders.tickets(order).firstOrNull { it["id"].asString == discount["ItemId"].asString }
                    ?: return failure("InvalidRequestData", "The order has no ticket ${discount["ItemId"].asString}")
            val price = Catalogue.list(data, "ticketDiscounts").firstOrNull {
                it["cinemaId"].asString == cinemaId && it["code"].asString == Orders.string(discount, "DiscountCode") &&
                        it["ticketTypeCode"].asString == ticket["ticketTypeCode"].asString
            } ?: return failure("InvalidRequestData", "No discount ${Orders.string(discount, "DiscountCode")} on this ticket")
            ticket to price
        }
        val used = Orders.all(data).entrySet().map { it.value.asJsonObject }
                .filter { Orders.status(it) != Orders.CANCELLED && it != order && Orders.string(it, "sessionId") == Orders.string(order, "sessionId") }
                .flatMap { Orders.tickets(it) }.groupingBy { Orders.string(it, "discountCode") }.eachCount()
        wanted.groupingBy { it.second["code"].asString }.eachCount().forEach { (code, count) ->
            val limit = Catalogue.list(data, "discounts").firstOrNull { it["cinemaId"].asString == cinemaId && it["code"].asString == code }
                    ?.get("maxPerSession")?.asInt ?: Int.MAX_VALUE
            if ((used[code] ?: 0) + count > limit) return failure("DealCannotBeApplied", "No more $code discounts for this session")
        }
        wanted.forEach { (ticket, price) ->
            ticket.addProperty("discountCode", price["code"].asString)
            ticket.addProperty("priceInCents", price["priceInCents"].asInt)
        }
        applyDeals(data, order)
        return ok(data, order)
    }

    // -- Deal vouchers, ticket vouchers, the tip ------------------------------------------------

    fun dealVoucher(data: JsonObject, barcode: String): JsonObject? =
            Catalogue.list(data, "dealVouchers").firstOrNull { it["barcode"].asString == barcode }

    /** Redemptions of the voucher that orders other than the given one hold. */
    private fun redeemed(data: JsonObject, barcode: String, exceptUserSessionId: String?): Int =
            Orders.all(data).entrySet().map { it.value.asJsonObject }
                    .filter { Orders.status(it) != Orders.CANCELLED && Orders.string(it, "userSessionId") != exceptUserSessionId }
                    .flatMap { vouchers(it) }.filter { it["barcode"].asString == barcode }.sumOf { it["redemptions"].asInt }

    /** The voucher's details (GetVoucherDetailsResponse): 400 with errorCode 110 for a barcode it does not know. */
    fun voucherDetails(data: JsonObject, barcode: String): Reply {
        val voucher = dealVoucher(data, barcode) ?: return error(110, "No voucher $barcode")
        val left = voucher["redemptions"].asInt - redeemed(data, barcode, null)
        return Reply.ok(JsonObject().apply {
            addProperty("id", barcode)
            addProperty("code", barcode)
            addProperty("typeName", voucher["typeName"].asString)
            add("miscellaneousRedemptions", JsonObject().apply {
                addProperty("available", left)
                add("deals", Catalogue.array(Catalogue.strings(voucher, "dealIds").map { id -> JsonObject().apply { addProperty("id", id) } }))
            })
            addProperty("status", if (voucher["status"].asString == "ISSUED" && left == 0) "REDEEMED" else voucher["status"].asString)
        })
    }

    /**
     * Applies a deal voucher to the order (ApplyDealVoucherRequest). Refused with 400: an unknown
     * voucher or one not issued (101), a deal not on the voucher (101), no redemption left (100),
     * a deal the order's cinema does not offer (110).
     */
    fun applyDealVoucher(data: JsonObject, userSessionId: String, request: JsonObject): Reply {
        val order = Orders.get(data, userSessionId)?.takeIf { Orders.status(it) == Orders.OPEN } ?: return Reply.notFound("No order $userSessionId")
        val barcode = Orders.string(request, "barcode").orEmpty()
        val dealId = Orders.string(request, "dealDefinitionId")
        val voucher = dealVoucher(data, barcode)?.takeIf { it["status"].asString == "ISSUED" } ?: return error(101, "Voucher $barcode is not valid")
        if (dealId !in Catalogue.strings(voucher, "dealIds")) return error(101, "The voucher is not for deal $dealId")
        if (deals(data, Orders.string(order, "cinemaId")).none { it["id"].asString == dealId }) return error(110, "Deal $dealId is not offered here")
        val held = vouchers(order).filter { it["barcode"].asString == barcode }.sumOf { it["redemptions"].asInt }
        val left = voucher["redemptions"].asInt - redeemed(data, barcode, userSessionId) - held
        val wanted = if (request["useAllAvailableRedemptions"]?.asBoolean == true) left else request["redemptions"]?.takeIf { !it.isJsonNull }?.asInt ?: 1
        if (left <= 0 || wanted > left) return error(100, "The voucher has $left redemptions left")
        order.add("dealVouchers", Catalogue.array(vouchers(order) + JsonObject().apply {
            addProperty("barcode", barcode)
            addProperty("dealDefinitionId", dealId)
            addProperty("redemptions", wanted)
        }))
        applyDeals(data, order)
        return Reply.empty()
    }

    /** Takes a deal voucher off the order; 400 with errorCode 110 when the order does not hold it. */
    fun removeDealVoucher(data: JsonObject, userSessionId: String, request: JsonObject): Reply {
        val order = Orders.get(data, userSessionId)?.takeIf { Orders.status(it) == Orders.OPEN } ?: return Reply.notFound("No order $userSessionId")
        val kept = vouchers(order).filterNot {
            it["barcode"].asString == Orders.string(request, "barcode") && it["dealDefinitionId"].asString == Orders.string(request, "dealDefinitionId")
        }
        if (kept.size == vouchers(order).size) return error(110, "The order holds no such voucher")
        order.add("dealVouchers", Catalogue.array(kept))
        applyDeals(data, order)
        return Reply.empty()
    }

    /**
     * What a ticket voucher pays for at a session (ValidateTicketVoucherRequest): its ticket types
     * that the session sells and the redemptions that orders leave it; 400 for a barcode it does
     * not know or a session not on sale.
     */
    fun validateTicketVoucher(data: JsonObject, request: JsonObject): Reply {
        val voucher = Catalogue.list(data, "ticketVouchers").firstOrNull { it["barcode"].asString == Orders.string(request, "barcode") }
                ?: return error(101, "Voucher ${Orders.string(request, "barcode")} is not valid")
        val session = Orders.session(data, Orders.string(request, "cinemaId").orEmpty(), Orders.string(request, "sessionId").orEmpty())
                ?: return error(100, "The session is not on sale")
        val sold = Orders.ticketTypes(data, session).map { it["code"].asString }
        val codes = if (Orders.string(request, "cinemaId") !in Catalogue.strings(voucher, "cinemaIds")) emptyList()
                else Catalogue.list(voucher, "tickets").map { it["ticketTypeCode"].asString }.filter { it in sold }.distinct()
        val used = Orders.all(data).entrySet().map { it.value.asJsonObject }.filter { Orders.status(it) != Orders.CANCELLED }
                .flatMap { Orders.tickets(it) }.count { Orders.string(it, "barcode") == voucher["barcode"].asString }
        return Reply.ok(JsonObject().apply {
            add("ticketTypes", Catalogue.array(codes.map { code -> JsonObject().apply { addProperty("ticketTypeCode", code) } }))
            addProperty("numberOfRedemptionsRemaining", maxOf((voucher["redemptions"]?.asInt ?: 1) - used, 0))
        })
    }

    /** The order's tip becomes the amount asked for (SetTipRequest); 400 for a negative amount. */
    fun setTip(data: JsonObject, userSessionId: String, request: JsonObject): Reply {
        val order = Orders.get(data, userSessionId)?.takeIf { Orders.status(it) == Orders.OPEN } ?: return Reply.notFound("No order $userSessionId")
        val tip = request["amountInCents"]?.asLong ?: return error(100, "No amount")
        if (tip < 0 || tip > Int.MAX_VALUE) return error(100, "The tip must be between 0 and ${Int.MAX_VALUE}")
        order.addProperty("tipInCents", tip.toInt())
        Orders.update(order)
        return Reply.empty()
    }

    // -- Replies --------------------------------------------------------------------------------

    /** What the food and drink add to the order as RESTTicketing returns it (OrderResponse). */
    fun addToV1(reply: JsonObject, order: JsonObject, data: JsonObject?) {
        reply.add("Concessions", Catalogue.array(lines(order).map { line ->
            JsonObject().apply {
                addProperty("ItemId", line["itemId"].asString)
                addProperty("HeadOfficeItemCode", Orders.string(line, "headOfficeItemCode"))
                addProperty("Quantity", line["quantity"].asInt)
                addProperty("DeliveryOption", line["deliveryOption"].asInt)
                add("DeliveryInfo", line["deliveryInfo"])
                add("Modifiers", Catalogue.array(Catalogue.list(line, "modifiers").map { modifier ->
                    JsonObject().apply {
                        addProperty("ModifierItemId", modifier["modifierItemId"].asString)
                        addProperty("Description", modifier["description"].asString)
                        addProperty("PriceInCents", modifier["priceInCents"].asInt)
                        addProperty("Quantity", modifier["quantity"].asInt)
                    }
                }))
                add("SmartModifiers", line["smartModifiers"])
                add("SmartModifierExtras", Catalogue.array(Catalogue.list(line, "smartModifierExtras").map { extra ->
                    JsonObject().apply {
                        addProperty("SmartModifierItemId", extra["smartModifierItemId"].asString)
                        add("Side", extra["side"])
                    }
                }))
                addProperty("FinalPriceCents", line["finalPriceCents"].asInt)
                Orders.string(line, "dealDefinitionId")?.let {
                    addProperty("DealPriceCents", line["finalPriceCents"].asInt)
                    addProperty("DealDefinitionId", it)
                    addProperty("DealDescription", Orders.string(line, "dealDescription"))
                }
                addProperty("VoucherBarcode", Orders.string(line, "voucherBarcode"))
            }
        }))
        reply.add("SuggestedDeals", suggestedDeals(data, order, connect = true))
        reply.add("DealVouchers", Catalogue.array(vouchers(order).map { voucher ->
            JsonObject().apply {
                addProperty("Barcode", voucher["barcode"].asString)
                addProperty("DealDefinitionId", voucher["dealDefinitionId"].asString)
                addProperty("Redemptions", voucher["redemptions"].asInt)
            }
        }))
    }

    private fun ok(data: JsonObject, order: JsonObject) = JsonObject().apply {
        addProperty("Result", 0)
        addProperty("ExtendedResultCode", "OK")
        add("Order", Orders.v1(order, data))
    }

    private fun failure(extendedResult: String, message: String) = JsonObject().apply {
        addProperty("Result", 1)
        addProperty("ExtendedResultCode", extendedResult)
        addProperty("ErrorDescription", message)
    }

    private fun error(code: Int, message: String) = Reply(400, Reply.GSON.toJson(JsonObject().apply {
        addProperty("errorCode", code)
        addProperty("message", message)
    }))

    private fun flag(item: JsonObject, name: String) = item[name]?.asBoolean ?: false

    /** PascalCase fields for RESTTicketing, camelCase for the v2 calls. */
    private fun named(connect: Boolean, fields: Map<String, Any?>) = JsonObject().apply {
        fields.forEach { (name, value) ->
            val key = if (connect) name else name.replaceFirstChar { it.lowercase() }
            when (value) {
                null -> add(key, JsonNull.INSTANCE)
                is String -> addProperty(key, value)
                is Number -> addProperty(key, value)
                is Boolean -> addProperty(key, value)
                is JsonElement -> add(key, value)
            }
        }
    }
}
