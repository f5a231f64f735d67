package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.ZonedDateTime

/**
 * How the stand-in's orders are paid for and completed.
 *
 * The data says what a payment can use:
 *   "giftCards": [{"cardNumber", "pin", "balanceInCents", "expiryDays" (from today; absent: none),
 *                  "blocked": true when the card may not be used}],
 *   "paymentCards": [{"cardNumber", "paymentErrorCode", "paymentErrorDescription"}]: cards the
 *                  bank declines (any other card number is charged),
 *   "paymentMethods": [{"id", "displayName", "cardType", "paymentTypeString", "cinemaIds"}]: the web
 *                  payment methods of the cinemas listed,
 *   "paymentGateways": [{"cinemaId", "paymentTokenType", "clientToken", "cardEnabled",
 *                  "threeDSecureEnabled", "threeDSecureVersion", "customFields": {...}}],
 *   "pointsCards": [{"cardNumber", "cardType", "points", "dollarsPerPoint", "minAmountInCents"}]:
 *                  cards whose points pay (Qantas points; a member's loyalty card pays with its balance),
 *   "cardWallets": {"<MemberId>": [{"CardHolderName", "MaskedCardNumber", "CardExpiry", "CardType",
 *                  "AccessToken"}]}: the members' saved cards.
 *
 * An open order (Orders) keeps what was applied to it before it is completed:
 *   "giftCardPayments": [{"cardIndex", "cardNumber", "amountInCents"}],
 *   "loyaltyPointsPayments": [{"cardNumber", "amountInCents"}].
 * What is still owed is the order's total less those. Completing the order takes the payments
 * sent with it; together with those applied they must pay the total, the gift cards' balances are
 * charged, and the order becomes a booking (kept under "bookings", as the mobile API returns it,
 * with the user session of a guest's order), whose seats stay taken: the completed order keeps
 * them, under the booking's id in "orders", so that the user session's next order starts anew.
 */
object Payments {

    const val COMPLETED = "completed"

    fun giftCard(data: JsonObject, cardNumber: String?): JsonObject? =
            Catalogue.list(data, "giftCards").firstOrNull { it.str("cardNumber") == cardNumber }

    fun giftCardExpiry(card: JsonObject): ZonedDateTime? =
            card["expiryDays"]?.asLong?.let { Catalogue.at(Catalogue.today().plusDays(it), "00:00") }

    fun giftCardPayments(order: JsonObject): List<JsonObject> = Catalogue.list(order, "giftCardPayments")

    fun pointsPayments(order: JsonObject): List<JsonObject> = Catalogue.list(order, "loyaltyPointsPayments")

    /** The order's total less the gift cards and points applied to it. */
    fun remaining(order: JsonObject): Int =
            Orders.total(order) - (giftCardPayments(order) + pointsPayments(order)).sumOf { it["amountInCents"].asInt }

    /**
     * The data's points card of that number, or a member's loyalty card: the member's first balance
     * that holds points pays, at its redemption rate.
     */
    fun pointsCard(data: JsonObject, cardNumber: String?): JsonObject? =
            Catalogue.list(data, "pointsCards").firstOrNull { it.str("cardNumber") == cardNumber }
                    ?: Catalogue.list(data, "members").firstOrNull { it.str("CardNumber") == cardNumber }?.let { member ->
                        Catalogue.list(member, "BalanceList").firstOrNull { it["PointsRemaining"].asDouble > 0 }
                    }

    /** What the card's points are worth, in cents. */
    fun pointsValue(card: JsonObject): Int = (points(card) * pointRate(card) * 100).toInt()

    private fun points(card: JsonObject) = (card["points"] ?: card["PointsRemaining"]).asDouble

    private fun pointRate(card: JsonObject) = (card["dollarsPerPoint"] ?: card["RedemptionRate"]).asDouble

    /** The reason the bank declines the card, if it does. */
    fun declined(data: JsonObject, cardNumber: String?): JsonObject? =
            Catalogue.list(data, "paymentCards").firstOrNull { it.str("cardNumber") == cardNumber }

    /** "xxxxxxxxxxxx1111" */
    fun masked(cardNumber: String?): String = cardNumber.orEmpty().let { "x".repeat(maxOf(it.length - 4, 0)) + it.takeLast(4) }

    fun brand(cardNumber: String?): String? = when (cardNumber?.firstOrNull()) {
        '4' -> "Visa"
        '5', '2' -> "MasterCard"
        '3' -> "American Express"
        else -> null
    }

    /**
     * Completes the order with the payments of the request (ConfirmOrderRequest's
     * paymentInfoCollection): the booking made, or the reason it is not, as ConfirmOrderErrorResponse.
     */
    fun complete(data: JsonObject, order: JsonObject, request: JsonObject, memberId: String?): Result {
        val payments = Catalogue.list(request, "paymentInfoCollection")
        if (Orders.tickets(order).isEmpty() && Orders.total(order) == 0) {
            return failure(1, "InvalidRequestData", "The order has nothing to pay for")
        }
        if (request.str("customerName").isNullOrBlank()) return failure(1, "InvalidRequestData", "The customer's name is missing")
        payments.firstOrNull { declined(data, it.str("cardNumber")) != null }?.let { payment ->
            val reason = declined(data, payment.str("cardNumber"))!!
            return Result(null, JsonObject().apply {
                addProperty("result", 12)
                add("vistaTransNumber", null)
                add("paymentInfoCollection", JsonArray().apply {
                    add(payment.deepCopy().apply {
                        addProperty("paymentStatus", "D")
                        addProperty("paymentErrorCode", reason.str("paymentErrorCode"))
                        addProperty("paymentErrorDescription", reason.str("paymentErrorDescription"))
                    })
                })
                addProperty("errorDescription", reason.str("paymentErrorDescription"))
            })
        }
        // a saved card pays only for its member: the booking shows the wallet's card
        val wallet = memberId?.let { data.getAsJsonObject("cardWallets")?.getAsJsonArray(it) }?.map { it.asJsonObject }.orEmpty()
        payments.filter { it.str("walletAccessToken") != null }.forEach { payment ->
            val card = wallet.firstOrNull { it.str("AccessToken") == payment.str("walletAccessToken") }
                    ?: return failure(1, "CardWalletAccessTokenInvalid", "The card is not in the member's wallet")
            payment.addProperty("cardNumber", card.str("MaskedCardNumber"))
            payment.addProperty("cardType", card.str("CardType"))
        }
        val owed = remaining(order)
        val paid = payments.sumOf { it["paymentValueCents"]?.asInt ?: 0 }
        if (paid != owed) return failure(1, "PaymentValueNotEqualOrderTotal", "Payments of $paid cents for $owed cents owed")
        giftCardPayments(order).forEach { applied ->
            val card = giftCard(data, applied.str("cardNumber"))!!
            card.addProperty("balanceInCents", card["balanceInCents"].asInt - applied["amountInCents"].asInt)
        }
        pointsPayments(order).forEach { applied ->
            val card = pointsCard(data, applied.str("cardNumber"))!!
            card.addProperty(if (card.has("points")) "points" else "PointsRemaining", points(card) - applied["amountInCents"].asInt / (pointRate(card) * 100))
        }
        val booking = booking(data, order, request, payments, memberId)
        bookings(data).add(booking)
        order.addProperty("status", COMPLETED)
        order.addProperty("bookingId", booking.str("bookingId"))
        Orders.all(data).remove(order.str("userSessionId"))
        Orders.all(data).add(booking.str("bookingId"), order)
        return Result(booking, null)
    }

    class Result(val booking: JsonObject?, val error: JsonObject?)

    fun failure(result: Int, extendedResultCode: String, message: String) = Result(null, JsonObject().apply {
        addProperty("result", result)
        add("vistaTransNumber", null)
        addProperty("extendedResultCode", extendedResultCode)
        addProperty("errorDescription", message)
    })

    fun bookings(data: JsonObject): JsonArray {
        if (!data.has("bookings")) data.add("bookings", JsonArray())
        return data.getAsJsonArray("bookings")
    }

    /** The booking the completed order makes, in the shape the data keeps bookings. */
    private fun booking(data: JsonObject, order: JsonObject, request: JsonObject, payments: List<JsonObject>, memberId: String?): JsonObject {
        val number = "21%04d".format(bookings(data).size() + 1)
        val cinemaId = order.str("cinemaId")!!
        val session = order.str("sessionId")?.let { Orders.session(data, cinemaId, it) }
        val seats = Orders.seats(order)
        return JsonObject().apply {
            addProperty("bookingId", "21%06d".format(bookings(data).size() + 1))
            addProperty("bookingNumber", number)
            addProperty("vistaTransNumber", number)
            addProperty("cinemaId", cinemaId)
            addProperty("loyaltyMemberId", memberId)
            addProperty("userSessionId", order.str("userSessionId"))
            addProperty("creationTime", Catalogue.iso(ZonedDateTime.now().withNano(0)))
            addProperty("barcode", "WSW$number")
            addProperty("isRefunded", false)
            addProperty("isRefundable", true)
            addProperty("canSwapSeats", seats.isNotEmpty())
            add("linkedBookingId", null)
            add("tags", JsonArray().apply { Catalogue.strings(request, "tags").forEach { add(it) } })
            add("sessions", JsonArray().apply {
                if (session != null) add(JsonObject().apply {
                    addProperty("sessionId", Orders.ticketingId(session))
                    addProperty("filmId", session.str("filmId"))
                    addProperty("filmTitle", Catalogue.film(data, session.str("filmId")!!)?.str("title"))
                    addProperty("showtime", session.str("showtime"))
                    addProperty("endTime", session.str("endTime"))
                    addProperty("screenName", session.str("screenName"))
                    add("seats", Catalogue.array(seats.mapIndexed { index, seat ->
                        JsonObject().apply {
                            listOf("areaCategoryCode", "rowId", "seatNumber").forEach { addProperty(it, seat.str(it)) }
                            listOf("areaNumber", "rowIndex", "columnIndex").forEach { addProperty(it, seat[it].asInt) }
                            addProperty("ticketSequenceNumber", index + 1)
                        }
                    }))
                    add("tickets", Catalogue.array(Orders.tickets(order).mapIndexed { index, ticket ->
                        JsonObject().apply {
                            addProperty("ticketTypeCode", ticket.str("ticketTypeCode"))
                            addProperty("description", ticket.str("description"))
                            addProperty("priceInCents", ticket["priceInCents"].asInt)
                            addProperty("bookingFeeCents", ticket["bookingFeeInCents"].asInt)
                            addProperty("quantity", 1)
                            addProperty("loyaltyPointsCost", 0)
                            addProperty("barcode", "WSW$number-${index + 1}")
                        }
                    }))
                })
            })
            // the order's food and drink, each line at its price with its modifiers and extras, and its tip
            add("concessions", Catalogue.array(Catalogue.list(order, "concessions").map { line ->
                JsonObject().apply {
                    addProperty("itemId", line.str("itemId"))
                    addProperty("description", line.str("description"))
                    addProperty("quantity", line["quantity"].asInt)
                    addProperty("quantityRefunded", 0)
                    addProperty("priceInCents", (line["finalPriceCents"] ?: line["priceInCents"]).asInt +
                            Catalogue.list(line, "modifiers").sumOf { it["priceInCents"].asInt * (it["quantity"]?.asInt ?: 1) } +
                            Catalogue.list(line, "smartModifierExtras").sumOf { it["priceInCents"].asInt })
                    addProperty("loyaltyPointsCost", 0)
                    addProperty("isDelivery", line["deliveryOption"]?.asInt == 1)
                }
            }))
            order["tipInCents"]?.takeIf { !it.isJsonNull && it.asInt > 0 }?.let { tip ->
                add("tip", JsonObject().apply {
                    addProperty("amountInCents", tip.asInt)
                    addProperty("taxAmountInCents", 0)
                })
            }
            add("payments", Catalogue.array(giftCardPayments(order).map { applied ->
                payment(applied["amountInCents"].asInt, null, masked(applied.str("cardNumber")), null, "SVS", null, null, number)
            } + pointsPayments(order).map { applied ->
                payment(applied["amountInCents"].asInt, null, masked(applied.str("cardNumber")), null, "LOYALTY", null, null, number)
            } + payments.map {
                payment(it["paymentValueCents"].asInt, request.str("customerName")?.uppercase(), masked(it.str("cardNumber")),
                        it.str("cardType") ?: brand(it.str("cardNumber")), it.str("paymentTenderCategory"),
                        it.str("cardExpiryMonth"), it.str("cardExpiryYear"), number)
            }))
        }
    }

    private fun payment(cents: Int, name: String?, masked: String, type: String?, tender: String?, month: String?, year: String?, number: String) =
            JsonObject().apply {
                addProperty("billingValueCents", cents)
                addProperty("orderPaymentAmount", cents)
                addProperty("cardName", name)
                addProperty("maskedCardNumber", masked)
                addProperty("cardType", type)
                addProperty("tenderCategory", tender)
                addProperty("bankReference", "TX$number")
                addProperty("cardExpiryMonth", month?.padStart(2, '0'))
                addProperty("cardExpiryYear", year)
            }

    /**
     * The booking as the mobile API returns it (BookingEntity): its totals (tickets with their
     * booking fees, food and drink, tip) and expiry (the end of its session) computed, less whose it is.
     */
    fun entity(booking: JsonObject): JsonObject = booking.deepCopy().apply {
        remove("userSessionId")
        val sessions = Catalogue.list(this, "sessions")
        val tickets = sessions.flatMap { Catalogue.list(it, "tickets") }
        val fees = tickets.sumOf { it["bookingFeeCents"].asInt * it["quantity"].asInt }
        addProperty("bookingFeeValueCents", fees)
        addProperty("totalValueCents", tickets.sumOf { it["priceInCents"].asInt * it["quantity"].asInt } + fees +
                Catalogue.list(this, "concessions").sumOf { it["priceInCents"].asInt * it["quantity"].asInt } +
                (getAsJsonObject("tip")?.get("amountInCents")?.asInt ?: 0))
        addProperty("expiryDate", sessions.mapNotNull { it.str("endTime") }.maxOrNull() ?: str("creationTime"))
    }

    private fun JsonObject.str(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString
}
