package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Ticket vouchers, kept in the data under "ticketVouchers": {"barcode", "cinemaIds": [...],
 * "tickets": [{"ticketTypeCode", "description", "areaCategoryCode", "priceInCents"}]}, and what a
 * voucher's barcode gives at a session (RestDataApiImpl.getTicketsForBarcode).
 */
object TicketVouchers {

    /**
     * GetTicketsForBarcodeResponse: the voucher's tickets (LoyaltyProduct) for the session, none
     * where its cinema takes no such voucher; an unknown barcode is not OK.
     */
    fun ticketsForBarcode(data: JsonObject, cinemaId: String, sessionId: String, barcode: String?): JsonObject {
        val voucher = Catalogue.list(data, "ticketVouchers").firstOrNull { it["barcode"].asString.equals(barcode, true) }
                ?: return JsonObject().apply {
                    addProperty("ResponseCode", 1)
                    addProperty("ErrorDescription", "Voucher $barcode is not valid")
                }
        val tickets = if (cinemaId !in Catalogue.strings(voucher, "cinemaIds")) emptyList() else Catalogue.list(voucher, "tickets")
        return JsonObject().apply {
            addProperty("ResponseCode", 0)
            add("Tickets", JsonArray().apply {
                tickets.forEach { ticket ->
                    add(JsonObject().apply {
                        addProperty("CinemaId", cinemaId)
                        addProperty("SessionId", sessionId)
                        addProperty("TicketTypeCode", ticket["ticketTypeCode"].asString)
                        addProperty("AreaCategoryCode", ticket["areaCategoryCode"].asString)
                        addProperty("Description", ticket["description"].asString)
                        addProperty("PriceInCents", ticket["priceInCents"].asInt)
                        addProperty("IsRedemptionTicket", true)
                        addProperty("OptionalBarcode", voucher["barcode"].asString)
                        addProperty("IsShowToNonLoyaltyMembers", true)
                    })
                }
            })
        }
    }
}
