package server

/**
 * The v2 voucher calls under <host>/WSVistaWebClient/vouchers (RestDataV2ApiImpl): a deal
 * voucher's details and what a ticket voucher pays for at a session, from FoodAndDrink.
 */
class VoucherHandler(server: CinemaServer) : ApiHandler(server, "/WSVistaWebClient/vouchers") {

    init {
        route("POST", "/WSVistaWebClient/vouchers/validate-ticket-voucher-for-session") { request ->
            FoodAndDrink.validateTicketVoucher(data, request.json())
        }
        route("GET", "/WSVistaWebClient/vouchers/([^/]+)") { request -> FoodAndDrink.voucherDetails(data, request.groups[0]) }
    }
}
