package server

/**
 * WSVistaWebClient's v2 booking calls under <host>/WSVistaWebClient/cinemas (RestDataV2Api):
 * a booking's tickets moved to other seats (Bookings.swapSeats).
 */
class BookingSeatsHandler(server: CinemaServer) : ApiHandler(server, "/WSVistaWebClient/cinemas") {

    init {
        route("POST", "/WSVistaWebClient/cinemas/([^/]+)/bookings/([^/]+)/swap-seats") { request ->
            val (cinemaId, bookingId) = request.groups
            val booking = Bookings.find(data, bookingId)?.takeIf { it["cinemaId"].asString == cinemaId }
                    ?: return@route Reply.notFound("No booking $bookingId")
            val reason = Bookings.swapSeats(data, booking, Catalogue.list(request.json(), "swaps"))
            if (reason == null) Reply.empty() else Reply.badRequest(reason)
        }
    }
}
