package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * WSVistaWebClient's RESTData.svc (RestDataApiImpl, and MobileApiImpl's discount availability):
 * a session's ticket types, its seat plan and the availability of its discounts (and a cinema's).
 * Result codes that the app reads as ExtendedResultCode through its GsonHolder are written by name.
 */
class RestDataHandler(server: CinemaServer) : ApiHandler(server, "/WSVistaWebClient/RESTData.svc") {

    init {
        route("GET", "/WSVistaWebClient/RESTData.svc/cinemas/([^/]+)/sessions/([^/]+)/tickets") { request ->
            val (cinemaId, sessionId) = request.groups
            val session = Orders.session(data, cinemaId, sessionId)
                    ?: return@route Reply.ok(JsonObject().apply {
                        addProperty("ResponseCode", "SessionUnavailable")
                        addProperty("ErrorDescription", "No session $sessionId at cinema $cinemaId")
                    })
            Reply.ok(JsonObject().apply {
                addProperty("ResponseCode", "OK")
                add("Tickets", Catalogue.array(Orders.ticketEntities(data, session, connect = true)))
            })
        }
        route("GET", "/WSVistaWebClient/RESTData.svc/cinemas/([^/]+)/sessions/([^/]+)/seat-plan") { request ->
            val (cinemaId, sessionId) = request.groups
            val session = Orders.session(data, cinemaId, sessionId)
                    ?: return@route Reply.ok(JsonObject().apply {
                        addProperty("Result", 1)
                        addProperty("ExtendedResultCode", "SessionUnavailable")
                        addProperty("ErrorDescription", "No session $sessionId at cinema $cinemaId")
                    })
            Reply.ok(JsonObject().apply {
                addProperty("Result", 0)
                if (Orders.soldOut(data, session)) {
                    addProperty("ExtendedResultCode", "SeatMapRequestedForSoldOutSession")
                } else {
                    addProperty("ExtendedResultCode", "OK")
                    add("SeatLayoutData", Orders.theatre(data, session, Orders.get(data, request.param("userSessionId"))))
                }
            })
        }
        route("GET", "/WSVistaWebClient/RESTData.svc/cinemas/([^/]+)/discount-availability") { request ->
            cinemaDiscountAvailability(request.groups[0])
        }
        route("GET", "/WSVistaWebClient/RESTData.svc/cinemas/([^/]+)/sessions/([^/]+)/discount-availability") { request ->
            val (cinemaId, sessionId) = request.groups
            // the session's id, or the user session whose order is for the session
            val session = Orders.session(data, cinemaId, sessionId)
                    ?: Orders.get(data, sessionId)?.let { order -> Orders.string(order, "sessionId")?.let { Orders.session(data, cinemaId, it) } }
                    ?: return@route Reply.ok(JsonObject().apply {
                        addProperty("ResponseCode", 50)
                        addProperty("ErrorDescription", "No session $sessionId at cinema $cinemaId")
                        add("DiscountAvailabilities", JsonArray())
                    })
            Reply.ok(JsonObject().apply {
                addProperty("ResponseCode", 0)
                add("DiscountAvailabilities", discountAvailability(session))
            })
        }
    }

    /** A cinema's discounts, as no session limits them yet; an unknown cinema has none (404). */
    private fun cinemaDiscountAvailability(cinemaId: String) = Reply.ok(JsonObject().apply {
        val discounts = Catalogue.list(data, "discounts").filter { it["cinemaId"].asString == cinemaId }
        addProperty("ResponseCode", if (Catalogue.cinema(data, cinemaId) == null) 404 else 0)
        add("DiscountAvailabilities", Catalogue.array(discounts.map {
            JsonObject().apply {
                addProperty("Code", it["code"].asString)
                addProperty("IsAvailable", true)
                addProperty("HOPK", it["hopk"].asString)
                addProperty("UnavailableReason", 0)
            }
        }))
    })

    /** Each of the data's discounts is available while the session's orders hold fewer than its limit. */
    private fun discountAvailability(session: JsonObject): JsonArray {
        val sessionId = Orders.ticketingId(session)
        val used = Orders.all(data).entrySet().map { it.value.asJsonObject }
                .filter { Orders.status(it) != Orders.CANCELLED && Orders.string(it, "sessionId") == sessionId }
                .flatMap { Orders.tickets(it) }
                .groupingBy { Orders.string(it, "discountCode") }.eachCount()
        return Catalogue.array(Catalogue.list(data, "discounts").filter { it["cinemaId"].asString == session["cinemaId"].asString }.map {
            val available = (used[it["code"].asString] ?: 0) < it["maxPerSession"].asInt
            JsonObject().apply {
                addProperty("Code", it["code"].asString)
                addProperty("IsAvailable", available)
                addProperty("HOPK", it["hopk"].asString)
                addProperty("UnavailableReason", if (available) 0 else 1)
            }
        })
    }
}
