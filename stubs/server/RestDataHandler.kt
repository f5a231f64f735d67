package server

/**
 * WSVistaWebClient's RESTData.svc (RestDataApiImpl).
 */
class RestDataHandler(server: CinemaServer) : ApiHandler(server, "/WSVistaWebClient/RESTData.svc") {

    init {
        // The tickets a voucher's barcode gives at a session (TicketVouchers)
        route("GET", "/WSVistaWebClient/RESTData.svc/cinemas/([^/]+)/sessions/([^/]+)/tickets-for-barcode") { request ->
            val (cinemaId, sessionId) = request.groups
            Reply.ok(TicketVouchers.ticketsForBarcode(data, cinemaId, sessionId, request.param("voucherBarcode")))
        }
    }
}
