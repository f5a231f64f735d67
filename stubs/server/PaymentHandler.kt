package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * The payment calls (Payments keeps the model): the mobile API's completeOrder
 * (/orders/{id}/pay), payment-methods and query-payment-parameters (MobileApiImpl); the payment
 * access token of PaymentApiImpl; RESTData v2's gift card balance (RestDataV2ApiImpl);
 * RESTTicketing's gift card and loyalty points payments, card wallet, external wallet payment and
 * external (web) payment (RestTicketingApiImpl), and the web payment page that the app opens. It
 * serves these paths only, under the prefixes of the groups that other handlers serve.
 *
 * Refusals answer as the app's callers read them: completeOrder with status 500 and a
 * ConfirmOrderErrorResponse; the gift card calls with the status GiftCardServiceImpl maps (401 a
 * blocked card, 10100 an amount not owed, 10101 a card that can't be validated, 10102 expired,
 * 10103 too little balance, 10104 nothing left to pay, any other an invalid card); the RESTTicketing
 * calls with their Result.
 */
class PaymentHandler(server: CinemaServer) : ApiHandler(server, *prefixes(server)) {

    init {
        route("POST", "/mobile/api/v1/orders/([^/]+)/pay") { request -> completeOrder(request.groups[0], request.json()) }
        route("GET", "/mobile/api/v1/payment-methods") { request ->
            val cinemaId = request.param("cinemaId")
            Reply.ok(Catalogue.array(Catalogue.list(data, "paymentMethods").filter { cinemaId in Catalogue.strings(it, "cinemaIds") }
                    .map { method -> JsonObject().apply { listOf("id", "displayName", "cardType", "paymentTypeString").forEach { add(it, method[it]) } } }))
        }
        route("POST", "/mobile/api/v1/cinema/([^/]+)/query-payment-parameters") { request -> queryPaymentParameters(request.json()) }
        route("GET", "/WSVistaWebClient/cinemas/([^/]+)/payment-access-tokens/([^/]+)") { request ->
            val (cinemaId, type) = request.groups
            val gateway = Catalogue.list(data, "paymentGateways").firstOrNull { it.str("cinemaId") == cinemaId && it.str("paymentTokenType") == type }
                    ?: return@route Reply.notFound("No $type payments at cinema $cinemaId")
            Reply.ok(JsonObject().apply {
                addProperty("CLIENT_TOKEN", gateway.str("clientToken"))
                addProperty("CARD_ENABLED", gateway["cardEnabled"]?.asBoolean ?: true)
                addProperty("3DS_ENABLED", gateway["threeDSecureEnabled"]?.asBoolean ?: false)
                addProperty("3DS_VERSION", gateway.str("threeDSecureVersion"))
                addProperty("CUSTOM_FIELDS", gateway.getAsJsonObject("customFields")?.toString())
            })
        }
        route("POST", "/WSVistaWebClient/gift-cards/check-balance") { request -> checkBalance(request.json()) }
        route("POST", "$TICKETING/order/gift-card") { request -> applyGiftCard(request.json()) }
        route("DELETE", "$TICKETING/order/gift-card") { request -> removeGiftCard(request.json()) }
        route("POST", "$TICKETING/order/loyalty-points-payment") { request -> applyPoints(request.json()) }
        route("DELETE", "$TICKETING/order/loyalty-points-payment") { request ->
            val order = openOrder(request.json().str("userSessionId")) ?: return@route Reply.notFound("No order")
            order.add("loyaltyPointsPayments", JsonArray())
            Reply.ok(pointsReply(order))
        }
        route("POST", "$TICKETING/wallet") { request -> Reply.ok(wallet(request.json())) }
        route("POST", "$TICKETING/order/externalwalletpayment") { request -> Reply.ok(externalWalletPayment(request.json())) }
        route("POST", "$TICKETING/order/startexternalpayment") { request -> Reply.ok(startExternalPayment(request.json())) }
        route("GET", "/payment/([^/]+)") { request ->
            val order = externalOrder(request) ?: return@route Reply.notFound("No payment ${request.param("token")}")
            page("<p>Pay NZ$%.2f</p><form method=\"post\"><input name=\"cardNumber\"><input name=\"cardHolder\"><button>Pay</button></form>"
                    .format(Payments.remaining(order) / 100.0))
        }
        route("POST", "/payment/([^/]+)") { request -> payOnPage(request) }
    }

    // -- Completing the order --------------------------------------------------------------------

    /**
     * Completes the user session's open order with the payments of the request; with no request
     * (after an external payment that completed it), answers the booking that the order made.
     */
    private fun completeOrder(userSessionId: String, body: JsonObject): Reply {
        val request = body["paymentRequest"]?.takeIf { it.isJsonObject }?.asJsonObject
        val order = openOrder(userSessionId)
        if (request == null) {
            val booking = Payments.bookings(data).map { it.asJsonObject }.lastOrNull { it.str("userSessionId") == userSessionId }
            if (order != null || booking == null) {
                return error(Payments.failure(1, "CompleteOrderWithoutPerformingPaymentDisallowed", "The order has not been paid"))
            }
            return Reply.ok(confirmed(booking))
        }
        order ?: return error(Payments.failure(1, "OrderDoesNotExist", "No order $userSessionId"))
        val result = Payments.complete(data, order, request, member(userSessionId))
        return result.booking?.let { Reply.ok(confirmed(it)) } ?: error(result)
    }

    private fun confirmed(booking: JsonObject) = JsonObject().apply {
        add("loyaltyMember", null)
        add("passCollection", JsonArray())
        add("booking", Payments.entity(booking))
    }

    private fun error(result: Payments.Result) = Reply(500, Reply.GSON.toJson(result.error))

    // -- Gift cards ------------------------------------------------------------------------------

    /** The card's balance and expiry (GiftCard); a wrong PIN counts, three of them block the card. */
    private fun checkBalance(request: JsonObject): Reply {
        val card = Payments.giftCard(data, request.str("cardNumber")) ?: return Reply.notFound("No such gift card")
        if (card["blocked"]?.asBoolean == true) return Reply.unauthorized("The card is blocked")
        if ((card["failedPinAttempts"]?.asInt ?: 0) >= 3) return Reply(429, Reply.GSON.toJson(JsonObject().apply { addProperty("message", "Too many wrong PINs") }))
        if (card.str("pin") != null && card.str("pin") != request.str("cardPin")) {
            card.addProperty("failedPinAttempts", (card["failedPinAttempts"]?.asInt ?: 0) + 1)
            return Reply.badRequest("Wrong PIN")
        }
        card.remove("failedPinAttempts")
        return Reply.ok(JsonObject().apply {
            addProperty("responseCode", "OK")
            addProperty("cardNumber", card.str("cardNumber"))
            addProperty("cardExpiry", Payments.giftCardExpiry(card)?.let { Catalogue.iso(it) })
            addProperty("balanceInCents", card["balanceInCents"].asInt)
        })
    }

    /** Pays part of the order (no more than is owed) with the card, while the card holds it. */
    private fun applyGiftCard(request: JsonObject): Reply {
        val order = openOrder(request.str("userSessionId")) ?: return Reply.notFound("No order")
        val card = Payments.giftCard(data, request.str("cardNumber")) ?: return Reply.notFound("No such gift card")
        val amount = request["amountInCents"]?.asInt ?: 0
        val owed = Payments.remaining(order)
        return when {
            card["blocked"]?.asBoolean == true -> Reply.unauthorized("The card is blocked")
            card.str("pin") != null && card.str("pin") != request.str("cardPin") -> status(10101, "Wrong PIN")
            Payments.giftCardPayments(order).any { it.str("cardNumber") == card.str("cardNumber") } -> status(10101, "The card pays for this order already")
            Payments.giftCardExpiry(card)?.isBefore(java.time.ZonedDateTime.now()) == true -> status(10102, "The card has expired")
            owed <= 0 -> status(10104, "Nothing is left to pay")
            amount <= 0 || amount > owed -> status(10100, "$amount cents is not owed")
            amount > card["balanceInCents"].asInt -> status(10103, "The card holds ${card["balanceInCents"].asInt} cents")
            else -> {
                val payments = order.getAsJsonArray("giftCardPayments") ?: JsonArray().also { order.add("giftCardPayments", it) }
                payments.add(JsonObject().apply {
                    addProperty("cardNumber", card.str("cardNumber"))
                    addProperty("amountInCents", amount)
                })
                Reply.ok(giftCardReply(order))
            }
        }
    }

    /** Takes the card at the index (in the order they were applied) off the order. */
    private fun removeGiftCard(request: JsonObject): Reply {
        val order = openOrder(request.str("userSessionId")) ?: return Reply.notFound("No order")
        val payments = order.getAsJsonArray("giftCardPayments") ?: JsonArray()
        val index = request["cardIndex"]?.asInt ?: -1
        if (index !in 0 until payments.size()) return status(10101, "No gift card $index on the order")
        payments.remove(index)
        return Reply.ok(giftCardReply(order))
    }

    private fun giftCardReply(order: JsonObject) = JsonObject().apply {
        addProperty("ResponseCode", 0)
        add("GiftCards", Catalogue.array(Payments.giftCardPayments(order).mapIndexed { index, payment ->
            JsonObject().apply {
                addProperty("CardIndex", index)
                addProperty("CardNumberMasked", Payments.masked(payment.str("cardNumber")))
                addProperty("AmountInCents", payment["amountInCents"].asInt)
            }
        }))
        addProperty("OrderValueRemaining", Payments.remaining(order))
    }

    private fun status(code: Int, message: String) = Reply(code, Reply.GSON.toJson(JsonObject().apply { addProperty("message", message) }))

    // -- Points ----------------------------------------------------------------------------------

    /** Pays part of the order with the points of the card (loyalty or Qantas), as far as they go. */
    private fun applyPoints(request: JsonObject): Reply {
        val order = openOrder(request.str("userSessionId")) ?: return Reply.notFound("No order")
        val card = Payments.pointsCard(data, request.str("cardNumber")) ?: return Reply.notFound("No points card")
        val amount = request["amountInCents"]?.asInt ?: 0
        if (amount <= 0 || amount > Payments.remaining(order)) return Reply.badRequest("$amount cents is not owed")
        if (amount > Payments.pointsValue(card)) return Reply.badRequest("The card's points are worth ${Payments.pointsValue(card)} cents")
        order.add("loyaltyPointsPayments", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("cardNumber", request.str("cardNumber"))
                addProperty("amountInCents", amount)
            })
        })
        return Reply.ok(pointsReply(order))
    }

    private fun pointsReply(order: JsonObject) = JsonObject().apply {
        addProperty("ResponseCode", 0)
        add("LoyaltyPointsPayments", Catalogue.array(Payments.pointsPayments(order).map { payment ->
            JsonObject().apply {
                addProperty("AmountInCents", payment["amountInCents"].asInt)
                addProperty("CardNumber", payment.str("cardNumber"))
            }
        }))
        addProperty("OrderValueRemainingInCents", Payments.remaining(order))
    }

    /** How much of the amount the card's points may pay (QueryPaymentParametersResponse). */
    private fun queryPaymentParameters(request: JsonObject): Reply {
        val card = Payments.pointsCard(data, request.str("cardNumber"))?.takeIf { it.str("cardType") == request.str("cardType") }
                ?: return Reply.notFound("No points card")
        val worth = Payments.pointsValue(card)
        return Reply.ok(JsonObject().apply {
            addProperty("approvedAmount", minOf(request["amountInCents"]?.asInt ?: 0, worth))
            addProperty("minAmount", card["minAmountInCents"]?.asInt ?: 0)
            addProperty("maxAmount", worth)
            addProperty("dollarsPerPointRatio", card["dollarsPerPoint"].asDouble)
        })
    }

    // -- Wallet and external payments ------------------------------------------------------------

    /** The saved cards of the user session's member (GetCardWalletResponse). */
    private fun wallet(request: JsonObject): JsonObject {
        if (request["ExternalWallet"]?.isJsonObject == true) return result(RESULT_EXTERNAL_WALLET_UNAVAILABLE, "No external wallet here")
        val memberId = member(request.str("UserSessionId")) ?: return result(RESULT_NO_LOYALTY_MEMBER, "Sign in to use saved cards")
        return result(0, null).apply {
            add("Cards", data.getAsJsonObject("cardWallets")?.getAsJsonArray(memberId)?.deepCopy() ?: JsonArray())
            add("TransientData", JsonArray())
        }
    }

    /**
     * Pays what the order owes with a card of the member's wallet (CardId its access token) and
     * completes the order (ExternalWalletPaymentResponse).
     */
    private fun externalWalletPayment(request: JsonObject): JsonObject {
        val userSessionId = request.str("UserSessionId")
        val order = openOrder(userSessionId) ?: return result(1, "No order")
        val memberId = member(userSessionId)
        val card = memberId?.let { data.getAsJsonObject("cardWallets")?.getAsJsonArray(it) }?.map { it.asJsonObject }
                ?.firstOrNull { it.str("AccessToken") == request.str("CardId") } ?: return result(1, "No such card in the wallet")
        val customer = request.getAsJsonObject("OrderCompletionInfo")?.getAsJsonObject("CustomerInfo")
        val completion = JsonObject().apply {
            addProperty("customerName", customer?.str("Name"))
            add("paymentInfoCollection", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("paymentValueCents", Payments.remaining(order))
                    addProperty("cardNumber", card.str("MaskedCardNumber"))
                    addProperty("cardType", card.str("CardType"))
                    addProperty("paymentTenderCategory", "CREDIT")
                    addProperty("walletAccessToken", card.str("AccessToken"))
                })
            })
        }
        val done = Payments.complete(data, order, completion, memberId)
        done.error?.let { return result(it["result"].asInt, it.str("errorDescription")) }
        return result(0, null).apply {
            add("TransientData", JsonArray())
            add("PaymentRedirectUrl", null)
            addProperty("IsPaymentCompleted", true)
            addProperty("IsOrderCompleted", true)
        }
    }

    /**
     * An external payment of the order: the payment method (a method's card type, as the app sends
     * it) must be one of the cinema's; the page to pay on is the stand-in's own, which the app opens
     * (PaymentResponse).
     */
    private fun startExternalPayment(request: JsonObject): JsonObject {
        val order = openOrder(request.str("UserSessionId")) ?: return result(1, "No order")
        val info = request.getAsJsonObject("ExternalPaymentInfo")
        val method = Catalogue.list(data, "paymentMethods").firstOrNull {
            it.str("cardType") == info?.str("PaymentMethod") && order.str("cinemaId") in Catalogue.strings(it, "cinemaIds")
        } ?: return result(1, "The payment method is not offered here").apply { addProperty("ExtendedResultCode", "ExternalPaymentsDisabled") }
        val token = "${order.str("userSessionId")}-${method.str("id")}"
        order.addProperty("externalPaymentToken", token)
        order.add("externalPayment", JsonObject().apply {
            addProperty("returnUrl", info?.str("ReturnUrl"))
            addProperty("customerName", request.getAsJsonObject("OrderCompletionInfo")?.getAsJsonObject("CustomerInfo")?.str("Name"))
        })
        return result(0, null).apply {
            addProperty("PaymentRedirectUrl", "${server.url}/payment/${method.str("cardType")}?token=$token")
            addProperty("Token", token)
            addProperty("ExtendedResultCode", "OK")
            add("ApplicationLaunchData", JsonArray())
        }
    }

    /** The open order that the external payment of the request's token is for. */
    private fun externalOrder(request: Request): JsonObject? = Orders.all(data).entrySet().map { it.value.asJsonObject }
            .firstOrNull { Orders.status(it) == Orders.OPEN && it.str("externalPaymentToken") == request.param("token") }

    /**
     * The payment page's form: the card pays what is owed and, as the payment asked, completes the
     * order; the page then goes back to the app's return address. A card the bank declines is told
     * on the page, the order left open.
     */
    private fun payOnPage(request: Request): Reply {
        val order = externalOrder(request) ?: return Reply.notFound("No payment ${request.param("token")}")
        val form = request.body.split('&').associate { field ->
            field.substringBefore('=') to java.net.URLDecoder.decode(field.substringAfter('=', ""), "UTF-8")
        }
        Payments.declined(data, form["cardNumber"])?.let { return page("<p>${it.str("paymentErrorDescription")}</p>") }
        val completion = JsonObject().apply {
            addProperty("customerName", order.getAsJsonObject("externalPayment")?.str("customerName") ?: form["cardHolder"])
            add("paymentInfoCollection", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("paymentValueCents", Payments.remaining(order))
                    addProperty("cardNumber", form["cardNumber"])
                    addProperty("paymentTenderCategory", "CREDIT")
                })
            })
        }
        val done = Payments.complete(data, order, completion, member(order.str("userSessionId")))
        done.error?.let { return page("<p>${it.str("errorDescription")}</p>") }
        return Reply(302, "", mapOf("Location" to (order.getAsJsonObject("externalPayment")?.str("returnUrl") ?: "")))
    }

    private fun page(body: String) = Reply(200, "<html><body>$body</body></html>", mapOf("Content-Type" to "text/html; charset=utf-8"))

    private fun result(code: Int, message: String?) = JsonObject().apply {
        addProperty("Result", code)
        addProperty("ErrorDescription", message)
    }

    // -- Helpers ---------------------------------------------------------------------------------

    private fun openOrder(userSessionId: String?): JsonObject? = Orders.get(data, userSessionId)?.takeIf { Orders.status(it) == Orders.OPEN }

    /** The MemberId of the user session's member, unless it is the anonymous member. */
    private fun member(userSessionId: String?): String? {
        val memberId = userSessionId?.let { data.getAsJsonObject("memberSessions")?.get(it) }?.asString ?: return null
        val member = Catalogue.list(data, "members").firstOrNull { it.str("MemberId") == memberId } ?: return null
        return memberId.takeUnless { member["IsAnonymous"]?.asBoolean ?: false }
    }

    private fun JsonObject.str(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString

    companion object {
        private const val TICKETING = "/WSVistaWebClient/RESTTicketing.svc"
        const val RESULT_NO_LOYALTY_MEMBER = 34
        const val RESULT_EXTERNAL_WALLET_UNAVAILABLE = 98

        /**
         * Its paths: those of its own, and under the cinemas of the data the payment access tokens
         * (the other cinema calls are another handler's).
         */
        private fun prefixes(server: CinemaServer): Array<String> = (listOf(
                "/mobile/api/v1/orders/", "/mobile/api/v1/payment-methods", "/mobile/api/v1/cinema/",
                "/WSVistaWebClient/gift-cards/", "$TICKETING/order/gift-card", "$TICKETING/order/loyalty-points-payment",
                "$TICKETING/wallet", "$TICKETING/order/externalwalletpayment", "$TICKETING/order/startexternalpayment", "/payment/"
        ) + Catalogue.cinemas(server.data).map { "/WSVistaWebClient/cinemas/${it["id"].asString}/payment-access-tokens/" }).toTypedArray()
    }
}
