package server

import com.google.gson.JsonObject

/**
 * WSVistaWebClient's RESTData.svc discounts of a cinema,
 * <host>/WSVistaWebClient/RESTData.svc/cinemas/{id}/discount-availability
 * (MobileApiImpl.getDiscountAvailabilityForCinema): each of the data's "discounts" of the cinema,
 * available as no session limits it yet. Served on one path for each of the data's cinemas, so
 * that the other RESTData.svc/cinemas/... calls reach their own handler.
 */
class CinemaDiscountsHandler(server: CinemaServer) : ApiHandler(server,
        *Catalogue.cinemas(server.data).map { "$PATH/${it["id"].asString}/discount-availability" }.toTypedArray()) {

    init {
        route("GET", "$PATH/([^/]+)/discount-availability") { request ->
            val cinemaId = request.groups[0]
            Reply.ok(JsonObject().apply {
                addProperty("ResponseCode", 0)
                add("DiscountAvailabilities", Catalogue.array(Catalogue.list(data, "discounts")
                        .filter { it["cinemaId"].asString == cinemaId }
                        .map { discount ->
                            JsonObject().apply {
                                addProperty("Code", discount["code"].asString)
                                addProperty("IsAvailable", true)
                                addProperty("HOPK", discount["hopk"].asString)
                                addProperty("UnavailableReason", 0)
                            }
                        }))
            })
        }
    }

    companion object {
        const val PATH = "/WSVistaWebClient/RESTData.svc/cinemas"
    }
}
