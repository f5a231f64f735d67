/*
 * Replies with Bookings.markCollected's pickup number, or result 1 and an error when it returns
 * null.
 */
package server

import com.google.gson.JsonObject

/**
 * WSVistaWebClient's RESTBooking.svc (RestBookingApi): a booking's food and drink marked collected,
 * to be prepared, which gives its pickup number (Bookings.markCollected).
 */
class RestBookingHandler(server: CinemaServer) : ApiHandler(server, "/WSVistaWebClient/RESTBooking.svc") {

    init {
        route("POST", "/WSVistaWebClient/RESTBooking.svc/booking/markcollected") { request ->
            val body = request.json()
            val pickupNumber = Bookings.markCollected(data, body["CinemaId"]?.asString, body["BookingNumber"]?.asString)
            Reply.ok(JsonObject().apply {
                addProperty("Result", if (pickupNumber == null) RESULT_UNEXPECTED_ERROR else RESULT_OK)
                addProperty("PickupNumber", pickupNumber)
                addProperty("ErrorDescription", if (pickupNumber == null) "No food and drink to collect for this booking" else null)
            })
        }
    }

    companion object {
        const val RESULT_OK = 0
        const val RESULT_UNEXPECTED_ERROR = 1
    }
}
